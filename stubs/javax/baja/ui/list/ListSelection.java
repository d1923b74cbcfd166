// Stand-in for the javax.baja framework (see README): the selected items of a list.
package javax.baja.ui.list;

import java.util.BitSet;

public class ListSelection
{
  private final BitSet selected = new BitSet();

  public void select(int index) { selected.set(index); }
  public void deselectAll() { selected.clear(); }
  public boolean isSelected(int index) { return selected.get(index); }
}
