// Stand-in for the javax.baja framework (see README): a pane laid out in a grid; it draws nothing.
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

public class BGridPane extends BWidget
{
  public void setColumnCount(int count) {}
  public void setColumnGap(double gap) {}
  public void setRowGap(double gap) {}
}
