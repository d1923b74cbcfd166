// Stand-in for the javax.baja framework (see README): a scroll bar; moveTo() is a person moving it.
package javax.baja.ui;

import javax.baja.sys.Topic;
import javax.baja.ui.event.BWidgetEvent;

public class BScrollBar extends BWidget
{
  public static final Topic positionChanged = newTopic(0, null);

  private int position;

  public int getPosition() { return position; }

  public void moveTo(int position)
  {
    this.position = position;
    fire(positionChanged, new BWidgetEvent(BWidgetEvent.MODIFIED, this), null);
  }
}
