// Stand-in for the javax.baja framework (see README): the base of the drop-downs. open() is a person
// opening the list; the list's own inputs choose, cancel or point at an item.
package javax.baja.ui;

import javax.baja.sys.Action;
import javax.baja.sys.BValue;
import javax.baja.sys.Topic;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;

public abstract class BDropDown extends BWidget
{
  public static final Action listActionPerformed = newAction(0, null);
  public static final Action closeDropDown = newAction(0, null);
  public static final Topic valueModified = newTopic(0, null);

  private final BList list = new BList();
  private boolean open;

  public BList getList() { return list; }

  public void open() { open = true; }

  /** Takes the item chosen in the list as the drop-down's value. */
  abstract void setValue(Object item);

  protected void doInvoke(Action action, BValue arg)
  {
    open = false;
    if (action != listActionPerformed) return;
    setValue(list.getSelectedItem());
    fire(valueModified, new BWidgetEvent(BWidgetEvent.MODIFIED, this), null);
  }

  public String toString() { return (open ? "[open] " : "") + list; }
}
