// Stand-in for the javax.baja framework (see README): a list. choose(), cancel() and pointAt() are a
// person choosing an item, cancelling and moving the mouse over an item.
package javax.baja.ui.list;

import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import javax.baja.sys.Topic;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;

public class BList extends BWidget
{
  public static final Topic actionPerformed = newTopic(0, null);
  public static final Topic cancelled = newTopic(0, null);

  private final List<Object> items = new ArrayList<>();
  private final ListSelection selection = new ListSelection();
  private ListController controller;

  public BList() { setController(new ListController()); }

  public void addItem(Object item) { items.add(item); }

  public ListSelection getSelection() { return selection; }

  public void setController(ListController controller)
  {
    controller.list = this;
    this.controller = controller;
  }

  public void setSelectedIndex(int index)
  {
    selection.deselectAll();
    selection.select(index);
  }

  public Object getSelectedItem()
  {
    for (int i = 0; i < items.size(); i++)
      if (selection.isSelected(i)) return items.get(i);
    return null;
  }

  public void choose(int index)
  {
    setSelectedIndex(index);
    fire(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this), null);
  }

  public void cancel() { fire(cancelled, null, null); }

  public void pointAt(int index) { controller.itemEntered(new BMouseEvent(this), index); }

  /** The items, a selected one marked with '*'. */
  public String toString()
  {
    StringJoiner s = new StringJoiner(", ", "[", "]");
    for (int i = 0; i < items.size(); i++) s.add((selection.isSelected(i) ? "*" : "") + items.get(i));
    return s.toString();
  }
}
