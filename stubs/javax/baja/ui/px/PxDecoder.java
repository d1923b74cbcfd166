// Stand-in for the javax.baja framework (see README): reads a Px file, plain XML:
//   <px> <property name="..." value="..."/>...  one widget element </px>
// An element is named by its class; its attributes set properties by name, decoded by the property's
// type, but for "name", its slot name in the parent; nested elements are its children.
package javax.baja.ui.px;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.BString;
import javax.baja.sys.Property;
import javax.baja.ui.BWidget;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PxDecoder
{
  private final BIFile file;
  private final List<PxProperty> properties = new ArrayList<>();

  public PxDecoder(BIFile file) { this.file = file; }

  public BWidget decodeDocument(boolean started) throws Exception
  {
    Element px;
    try (InputStream in = file.getInputStream())
    {
      px = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    }
    BWidget root = null;
    for (Element e : elements(px))
    {
      if (e.getTagName().equals("property")) properties.add(new PxProperty(e.getAttribute("name"), BString.make(e.getAttribute("value"))));
      else root = (BWidget)decode(e);
    }
    return root;
  }

  public PxProperty[] getPxProperties() { return properties.toArray(new PxProperty[0]); }

  private static BComponent decode(Element e) throws Exception
  {
    BComponent c = (BComponent)Class.forName(e.getTagName()).getDeclaredConstructor().newInstance();
    NamedNodeMap attributes = e.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Node a = attributes.item(i);
      if (a.getNodeName().equals("name")) continue;
      Property p = (Property)c.getSlot(a.getNodeName());
      c.set(p, value(p.getDefaultValue(), a.getNodeValue()), null);
    }
    for (Element child : elements(e))
      c.add(child.hasAttribute("name") ? child.getAttribute("name") : null, decode(child));
    return c;
  }

  private static Object value(Object type, String s)
  {
    if (type instanceof Boolean) return Boolean.valueOf(s);
    if (type instanceof Integer) return Integer.valueOf(s);
    if (type instanceof Float) return Float.valueOf(s);
    if (type instanceof BOrd) return BOrd.make(s);
    if (type instanceof BFacets) return BFacets.make(s);
    if (type instanceof BFrozenEnum) return ((BFrozenEnum)type).getRange().get(s);
    return s;
  }

  private static List<Element> elements(Element parent)
  {
    List<Element> list = new ArrayList<>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) list.add((Element)n);
    return list;
  }
}
