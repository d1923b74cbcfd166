// Stand-in for the javax.baja framework (see README): a label.
package javax.baja.ui;

import javax.baja.sys.Property;

public class BLabel extends BWidget
{
  public static final Property text = newProperty(0, "", null);

  public void setText(String v) { setString(text, v, null); }

  public String toString() { return getString(text); }
}
