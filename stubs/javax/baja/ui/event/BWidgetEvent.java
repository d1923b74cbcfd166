// Stand-in for the javax.baja framework (see README): an event of a widget; its id tells its kind.
package javax.baja.ui.event;

import javax.baja.sys.BValue;
import javax.baja.ui.BWidget;

public class BWidgetEvent extends BValue
{
  public static final int ACTION_PERFORMED = 1001;
  public static final int MODIFIED = 900;

  private final int id;
  private final BWidget widget;

  public BWidgetEvent(int id, BWidget widget)
  {
    this.id = id;
    this.widget = widget;
  }

  public int getId() { return id; }
  public BWidget getWidget() { return widget; }
}
