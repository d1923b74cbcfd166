// Stand-in for the javax.baja framework (see README): a window event.
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BWindowEvent extends BWidgetEvent
{
  public BWindowEvent(BWidget window) { super(201, window); }
}
