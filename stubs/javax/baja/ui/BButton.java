// Stand-in for the javax.baja framework (see README): a button; press() is a person pressing it.
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Topic;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;

public class BButton extends BWidget
{
  public static final Property text = newProperty(0, "", null);
  public static final Topic mousePressed = newTopic(0, null);
  public static final Topic actionPerformed = newTopic(0, null);

  public String getText() { return getString(text); }

  public void press()
  {
    fire(mousePressed, new BMouseEvent(this), null);
    fire(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this), null);
  }

  public String toString() { return getText(); }
}
