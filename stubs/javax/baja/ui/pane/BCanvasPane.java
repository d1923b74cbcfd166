// Stand-in for the javax.baja framework (see README): a pane that places its children freely; it draws nothing.
package javax.baja.ui.pane;

import javax.baja.gx.BSize;
import javax.baja.ui.BWidget;

public class BCanvasPane extends BWidget
{
  public void setViewSize(BSize size) {}
}
