// Stand-in for the javax.baja framework (see README): a mouse event.
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BMouseEvent extends BWidgetEvent
{
  public BMouseEvent(BWidget widget) { super(500, widget); }
}
