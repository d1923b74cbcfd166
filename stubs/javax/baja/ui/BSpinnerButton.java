// Stand-in for the javax.baja framework (see README): up and down arrows; pressUp() and pressDown() are a
// person pressing them.
package javax.baja.ui;

import javax.baja.sys.Topic;
import javax.baja.ui.event.BWidgetEvent;

public class BSpinnerButton extends BWidget
{
  public static final Topic increment = newTopic(0, null);
  public static final Topic decrement = newTopic(0, null);

  public void pressUp() { fire(increment, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this), null); }
  public void pressDown() { fire(decrement, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this), null); }
}
