// Stand-in for the javax.baja framework (see README): a focus event.
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BFocusEvent extends BWidgetEvent
{
  public static final int FOCUS_LOST = 1005;

  public BFocusEvent(int id, BWidget widget) { super(id, widget); }
}
