// Stand-in for the javax.baja framework (see README): a binding, the child of the widget it binds.
package javax.baja.ui;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public class BBinding extends BComponent
{
  public static final Property ord = newProperty(0, BOrd.NULL, null);

  public BOrd getOrd() { return (BOrd)get(ord); }

  public BWidget getWidget() { return (BWidget)getParent(); }
}
