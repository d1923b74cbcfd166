// Stand-in for the javax.baja framework (see README): a widget. The stand-in draws nothing: layout calls
// are kept for the callers, and toString() gives what the widget shows.
package javax.baja.ui;

import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BWidget extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);

  public boolean getEnabled() { return getBoolean(enabled); }

  public void setPreferredSize(double width, double height) {}
  public void setSize(double width, double height) {}
  public void setLayout(BLayout layout) {}
  public void relayout() {}

  public String toString() { return ""; }
}
