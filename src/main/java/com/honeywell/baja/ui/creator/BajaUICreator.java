/*
 * Builds a widget tree from the Px file named by an ord and keeps lookups into it. The constructor
 * gives each instance a number and calls recreateUI. recreateUI decodes the file, walks the tree
 * through registerWidget to fill the id-to-widget map, and copies the file's Px properties into a
 * name-to-value map. Widgets can then be found by registered id or by a slash-separated name path
 * from the root, and getWidgetPath builds such a path back. reloadWidgetIdRefs rebuilds only the
 * id map over the current tree. Class handles used for child lookups are cached in static fields
 * shared by all instances.
 */
package com.honeywell.baja.ui.creator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.baja.file.BIFile;
import javax.baja.log.Log;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BFacets;
import javax.baja.sys.BValue;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.px.BPxInclude;
import javax.baja.ui.px.PxDecoder;
import javax.baja.ui.px.PxProperty;

/**
 * This class is used internally to create UI based on a Px file.
 */
public class BajaUICreator
{
  /**
   * The id map is cleared first, so a failure while decoding or registering leaves it empty or
   * partial; any exception comes back wrapped in a RuntimeException.
   */
  public void recreateUI()
  {
    try
    {
      widgetsById.clear();
      PxDecoder pxDecoder = new PxDecoder((BIFile)pxOrd.resolve().get());
      rootWidget = pxDecoder.decodeDocument(true);
      registerWidget(rootWidget);
      registerProperties(pxDecoder);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * Replaces the property map on each call, so properties gone from the file do not linger; a
   * later duplicate name overwrites an earlier one.
   */
  private final void registerProperties(PxDecoder pxDecoder)
  {
    properties = new HashMap();
    PxProperty[] pxProperties = pxDecoder.getPxProperties();
    for (int i = 0; i < pxProperties.length; i++) {
      PxProperty pxProperty = pxProperties[i];
      properties.put(pxProperty.getName(), pxProperty.getValue());
    }
  }

  /**
   * Returns null when no property has this name.
   */
  public BValue getProperty(String name)
  {
    return (BValue)properties.get(name);
  }

  /**
   * Hands out a separate map, so callers can change it without touching this object's own map; the
   * values themselves are shared.
   */
  public Map getPropertyMap()
  {
    Map pMap = new HashMap();
    for (Iterator iter = properties.keySet().iterator(); iter.hasNext(); ) {
      String key = (String)iter.next();
      pMap.put(key, properties.get(key));
    }

    return pMap;
  }

  /**
   * Rescans the current root without decoding the file again.
   */
  public void reloadWidgetIdRefs()
  {
    widgetsById.clear();
    registerWidget(rootWidget);
  }

  /**
   * Depth-first walk: records this widget's id, if it has one, then recurses into its child
   * widgets.
   */
  private final void registerWidget(BWidget widget)
  {
    if (widget instanceof BPxInclude)
    {
      BPxInclude pxInclude = (BPxInclude)widget;

      // Wait until the included Px has loaded its root widget.
      pxInclude.computePreferredSize();
      // Polls every 50 ms with no time limit, so the calling thread blocks until the include has a
      // root; an interrupt does not end the loop.
      while (pxInclude.getRootWidget() == null)
      {
        try
        {
          Thread.sleep(50L);
        } catch (InterruptedException e) {
        }
      }
    }

    String id = getWidgetId(widget);

    if (id != null) {
      // Ids must be unique across the whole walk; a second widget with the same id stops it with a
      // RuntimeException.
      if (widgetsById.containsKey(id)) {
        throw new RuntimeException(strings[9] + id + strings[7]);
      }

      widgetsById.put(id, widget);
    }

    if (widget instanceof BToggleButton) {
      // Looked up on first use and then cached in a static field shared by all instances.
      Class radioBindingClass = radioGroupBindingClass;
      if (radioBindingClass == null)
        radioBindingClass = radioGroupBindingClass = loadClass(strings[8], false);
      Object[] radioButtonBindings = widget.getChildren(radioBindingClass);

      if ((radioButtonBindings != null) && (radioButtonBindings.length > 0)) {
        BRadioButtonGroupBinding radioButtonBinding = (BRadioButtonGroupBinding)radioButtonBindings[0];
        // Only the first binding counts. For local scope, prefixing the group name with this
        // instance's number keeps groups of separate instances apart: instance 3 turns group "g"
        // into "3.g", and the startsWith check stops a later pass from making "3.3.g".
        if (radioButtonBinding.getGroupScope().equals(BToggleButtonGroupScopeEnum.localToPx)
          && !radioButtonBinding.getGroupName().startsWith(instanceId + "."))
        {
          radioButtonBinding.setGroupName(instanceId + "." + radioButtonBinding.getGroupName());
        }

      }

    }

    Class childClass = childWidgetClass;
    if (childClass == null)
      childClass = childWidgetClass = loadClass(strings[1], false);
    Object[] children = widget.getChildren(childClass);

    for (int i = 0; i < children.length; i++)
      registerWidget((BWidget)children[i]);
  }

  /**
   * Order follows the hash map's key order, not tree order.
   */
  public String[] getAllWidgetIds()
  {
    Object[] keySet = widgetsById.keySet().toArray();
    if (keySet == null)
      return new String[0];

    String[] stringKeys = new String[keySet.length];
    for (int i = 0; i < keySet.length; i++) {
      stringKeys[i] = ((String)keySet[i]);
    }

    return stringKeys;
  }

  /**
   * Only the first id binding counts; its ord must be non-null and start with a fixed prefix, and
   * the id is the string form of whatever that ord resolves to. Otherwise the result is null.
   */
  public String getWidgetId(BWidget widget)
  {
    String id = null;

    Class bindingClass = widgetIdBindingClass;
    if (bindingClass == null)
      bindingClass = widgetIdBindingClass = loadClass(strings[0], false);
    Object[] widgetIdBindings = widget.getChildren(bindingClass);

    if ((widgetIdBindings != null) && (widgetIdBindings.length > 0)) {
      BWidgetIdBinding binding = (BWidgetIdBinding)widgetIdBindings[0];

      if ((!binding.getOrd().equals(BOrd.NULL)) && (binding.getOrd().toString().startsWith(strings[3]))) {
        Object key = binding.getOrd().resolve().get();
        id = key.toString();
      }
    }
    return id;
  }

  /**
   * An unknown id is logged as an error and yields null.
   */
  public BWidget getWidgetById(String id)
  {
    if (!widgetsById.containsKey(id)) {
      log.error(strings[4] + id);
      return (BWidget)widgetsById.get(id);
    }

    if (widgetsById.get(id) == null) {
      log.error(strings[6] + id + strings[5]);
    }

    return (BWidget)widgetsById.get(id);
  }

  public BOrd getPxOrd()
  {
    return pxOrd;
  }

  public BWidget getRootWidget() {
    return rootWidget;
  }

  /**
   * Each token names a slot of the previous widget. StringTokenizer skips empty tokens, so "a//b/"
   * and "a/b" both reach child b of child a, and an empty path returns the root. A step that
   * yields null throws UnresolvedException.
   */
  public BWidget getWidgetByPath(String path) {
    BWidget currentWidget = rootWidget;
    StringTokenizer tokenizer = new StringTokenizer(path, "/");

    while (tokenizer.hasMoreTokens()) {
      String widgetName = tokenizer.nextToken();

      currentWidget = (BWidget)currentWidget.get(widgetName);

      if (currentWidget == null)
      {
        throw new UnresolvedException(strings[2] + path);
      }

    }

    return currentWidget;
  }

  /**
   * Climbs parents up to the root or the first unnamed widget, prepending each name and a slash.
   * For b inside a inside the root the buffer goes "/", "b/", "/b/", "a/b/", which getWidgetByPath
   * accepts; the root itself gives "".
   */
  public String getWidgetPath(BWidget widget) {
    StringBuffer result = new StringBuffer();

    while (widget != null) {
      String name = widget.getName();

      if ((name == null) || (widget == rootWidget)) {
        break;
      }
      result.insert(0, '/');
      result.insert(0, name);
      widget = (BWidget)widget.getParent();
    }

    return result.toString();
  }

  /**
   * Returns null for an unknown id; a widget that was registered had an id binding at that time,
   * and its first one supplies the facets.
   */
  public BFacets getWidgetFacetsById(String widgetId) {
    BWidget widget = getWidgetById(widgetId);

    if (widget == null) {
      return null;
    }

    Class bindingClass = widgetIdBindingClass;
    if (bindingClass == null)
      bindingClass = widgetIdBindingClass = loadClass(strings[0], false);
    Object[] widgetIdBindings = widget.getChildren(bindingClass);

    return ((BWidgetIdBinding)widgetIdBindings[0]).getFacets();
  }

  /**
   * A widget found by path may have no id binding, so an empty binding list yields null; a bad
   * path throws from getWidgetByPath rather than returning null.
   */
  public BFacets getWidgetFacetsByPath(String path) {
    BWidget widget = getWidgetByPath(path);

    if (widget == null) {
      return null;
    }

    Class bindingClass = widgetIdBindingClass;
    if (bindingClass == null)
      bindingClass = widgetIdBindingClass = loadClass(strings[0], false);
    Object[] widgetIdBindings = widget.getChildren(bindingClass);

    return widgetIdBindings.length > 0 ? ((BWidgetIdBinding)widgetIdBindings[0]).getFacets() : null;
  }

  /**
   * Prints one line per widget, indented one tab per level, with each name followed by '/'; an
   * unnamed widget prints an empty name.
   */
  private final void printTree(BWidget root, String space)
  {
    if (space == null) {
      space = "";
    }
    String rootName = root.getName();
    if (rootName == null) {
      rootName = "";
    } else {
      rootName = rootName + '/';
    }

    System.out.println(space + rootName);

    Class childClass = childWidgetClass;
    if (childClass == null)
      childClass = childWidgetClass = loadClass(strings[1], false);
    Object[] children = root.getChildren(childClass);

    for (int i = 0; i < children.length; i++)
      printTree((BWidget)children[i], space + '\t');
  }

  /**
   * Expects the Px ord text as the first argument; with none it prints usage text and returns.
   * Building the creator decodes the file before the tree is printed.
   */
  public static void main(String[] args)
  {
    if (args.length < 1) {
      System.out.println();
      System.out.println();
      System.out.println(strings[10]);
      System.out.println(strings[11]);
      return;
    }

    BajaUICreator creator = new BajaUICreator(BOrd.make(args[0]));

    creator.printTree(creator.getRootWidget(), "");
  }

  // Loads the named class; unless exact is set, returns its component type.
  static Class loadClass(String className, boolean exact)
  {
    try
    {
      Class cls = Class.forName(className);
      if (!exact)
        cls = cls.getComponentType();
      return cls;
    } catch (ClassNotFoundException e) {
      // Turns the checked lookup failure into an Error, so callers need not declare it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * The number is taken under the class lock, so concurrent constructors get distinct values; the
   * map must exist before recreateUI clears it.
   */
  public BajaUICreator(BOrd pxOrd)
  {
    synchronized (BajaUICreator.class) {
      instanceId = instanceCount++;
    }
    widgetsById = new HashMap();

    this.pxOrd = pxOrd;

    recreateUI();
  }

  /**
   * Only a one-character string is changed, by XOR with 0x6A; longer strings pass through
   * unchanged.
   */
  private static char[] xorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
      chars[0] = (char)(chars[0] ^ 0x6A);
    return chars;
  }

  /**
   * XORs each character in place with a key that repeats every five positions, chosen by index mod
   * 5, then interns the result; index 7, for example, uses the key for position 2.
   */
  private static String charsToString(char[] c)
  {
    for (int i = 0; i < c.length; i++) {
      int key;
      switch (i % 5) { case 0:
        key = 9; break;
      case 1:
        key = 101; break;
      case 2:
        key = 99; break;
      case 3:
        key = 46;
        break;

      default:
        key = 106;
      }
      c[i] = (char)(c[i] ^ key);
    }
    return new String(c).intern();
  }

  /**
   * Built once at class load through charsToString; other methods use entries only by index, so
   * reordering them changes messages and looked-up class names.
   */
  private static final String[] strings = { charsToString(xorChars("R)\000A\007'\015\014@\017p\022\006B\006'\007\002D\013'\020\012\000\011{\000\002Z\005{K!y\003m\002\006Z#m'\012@\016`\013\004\025")), charsToString(xorChars("R)\011O\034h\035ML\013c\004M[\003''4G\016n\000\027\025")), charsToString(xorChars("\\\013\021K\031f\011\025K\016)\022\012J\015l\021C^\013}\015Y\016")), charsToString(xorChars("~\014\007I\017},\007\024")), charsToString(xorChars("G\012CY\003m\002\006ZJ~\014\027FJ`\001Y\016")), charsToString(xorChars(")\014\020\016\004|\011\017")), charsToString(xorChars("^\014\007I\017}E\024G\036aE\012JJ"))
    , charsToString(xorChars(")\014\015\016:qE\005G\006l")), charsToString(xorChars("R)\000A\007'\015\014@\017p\022\006B\006'\007\002D\013'\020\012\000\011{\000\002Z\005{K!|\013m\014\014l\037}\021\014@-{\012\026^(`\013\007G\004n^")), charsToString(xorChars("M\020\023B\003j\004\027KJ~\014\007I\017}E\012JJ")), charsToString(xorChars("\\\026\002I\0173E!O\000h0*m\030l\004\027A\030)Y\014\\\0167")), charsToString(xorChars("Y\027\012@\036zE\027F\017)\022\012J\015l\021CZ\030l\000CA\014)\021\013KJY\035CH\003e\000CZ\002h\021C\022\005{\001]\016\004h\010\006]D")) };
  /**
   * Maps id to widget; filled by registerWidget and cleared before each full scan.
   */
  private Map widgetsById;
  private Map properties;
  /**
   * Per-instance number from instanceCount, used to prefix local radio group names.
   */
  private int instanceId;
  static Class radioGroupBindingClass;
  static Class childWidgetClass;
  static Class widgetIdBindingClass;
  public static Log log = Log.getLog(charsToString(xorChars("K\004\011O?@&\021K\013}\012\021")));

  /**
   * Changed only under the class lock in the constructor.
   */
  private static int instanceCount = 0;
  private BOrd pxOrd;
  private BWidget rootWidget;
}
