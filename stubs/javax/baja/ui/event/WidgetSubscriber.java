// Stand-in for the javax.baja framework (see README): hands each widget event to actionPerformed or
// modified by its kind.
package javax.baja.ui.event;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

public class WidgetSubscriber extends Subscriber
{
  public void event(BComponentEvent event)
  {
    if (!(event.getValue() instanceof BWidgetEvent)) return;
    BWidgetEvent e = (BWidgetEvent)event.getValue();
    if (e.getId() == BWidgetEvent.ACTION_PERFORMED) actionPerformed(e);
    else if (e.getId() == BWidgetEvent.MODIFIED) modified(e);
  }

  public void actionPerformed(BWidgetEvent event) {}
  public void modified(BWidgetEvent event) {}
}
