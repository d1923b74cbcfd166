// Stand-in for the javax.baja framework (see README): a widget that shows another Px file, named by its
// ord; computePreferredSize() loads it and adds its root widget as this widget's child.
package javax.baja.ui.px;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.Property;
import javax.baja.ui.BWidget;

public class BPxInclude extends BWidget
{
  public static final Property ord = newProperty(0, BOrd.NULL, null);

  private BWidget rootWidget;

  public BWidget getRootWidget() { return rootWidget; }

  public void computePreferredSize()
  {
    if (rootWidget != null) return;
    try
    {
      BWidget root = new PxDecoder((BIFile)((BOrd)get(ord)).resolve().get()).decodeDocument(true);
      add(null, root);
      rootWidget = root;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  public String toString() { return get(ord).toString(); }
}
