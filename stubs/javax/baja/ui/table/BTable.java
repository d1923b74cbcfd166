// Stand-in for the javax.baja framework (see README): a table with its scroll bars.
package javax.baja.ui.table;

import javax.baja.sys.Action;
import javax.baja.sys.BValue;
import javax.baja.ui.BScrollBar;
import javax.baja.ui.BWidget;

public class BTable extends BWidget
{
  public static final Action hscroll = newAction(0, null);
  public static final Action vscroll = newAction(0, null);

  private final BScrollBar hscrollBar = new BScrollBar();
  private final BScrollBar vscrollBar = new BScrollBar();
  private DefaultTableModel model = new DefaultTableModel(new String[0]);
  private int x, y;

  public BScrollBar getHscrollBar() { return hscrollBar; }
  public BScrollBar getVscrollBar() { return vscrollBar; }
  public void setModel(DefaultTableModel model) { this.model = model; }

  protected void doInvoke(Action action, BValue arg)
  {
    if (action == hscroll) x = hscrollBar.getPosition();
    if (action == vscroll) y = vscrollBar.getPosition();
  }

  /** The columns and rows, and where the table is scrolled to. */
  public String toString() { return model + " @" + x + "," + y; }
}
