// Stand-in for the javax.baja framework (see README): handles a person's input on a list.
package javax.baja.ui.list;

import javax.baja.ui.event.BMouseEvent;

public class ListController
{
  BList list;

  public ListSelection getSelection() { return list.getSelection(); }

  /** The mouse moved over the item at index. */
  protected void itemEntered(BMouseEvent event, int index) {}
}
