// Stand-in for the javax.baja framework (see README): a component with properties, topics and actions
// (declared by static fields and named after them), named children, subscribers, links and a lifecycle.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BComponent extends BValue
{
  private static final Map<Class<?>, Map<String, Slot>> slotsByClass = new HashMap<>();

  private final Map<Slot, Object> values = new HashMap<>();
  private final Map<String, BComponent> children = new LinkedHashMap<>();
  final List<Subscriber> subscribers = new ArrayList<>();
  private final List<BLink> outgoingLinks = new ArrayList<>();
  private BComponent parent;
  private String name;
  private boolean running;

  protected BComponent() { getSlot(""); }

  /**
   * Flags and facets are dropped here; real properties keep both.
   */
  public static Property newProperty(int flags, Object defaultValue, BFacets facets) { return new Property(defaultValue); }
  public static Topic newTopic(int flags, BFacets facets) { return new Topic(); }
  public static Action newAction(int flags, BFacets facets) { return new Action(); }

  /** The slot of that name; the first call for a class names its slots after their fields. */
  public Slot getSlot(String slotName)
  {
    Map<String, Slot> slots = slotsByClass.get(getClass());
    if (slots == null)
    {
      slots = new HashMap<>();
      for (Field f : getClass().getFields())
      {
        if (!Modifier.isStatic(f.getModifiers()) || !Slot.class.isAssignableFrom(f.getType())) continue;
        try
        {
          Slot slot = (Slot)f.get(null);
          slot.name = f.getName();
          slots.put(slot.name, slot);
        }
        catch (IllegalAccessException e)
        {
          throw new IllegalStateException(e);
        }
      }
      slotsByClass.put(getClass(), slots);
    }
    return slots.get(slotName);
  }

////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public Object get(Property p) { return values.containsKey(p) ? values.get(p) : p.getDefaultValue(); }

  /**
   * Subscribers hear nothing of this change, unlike the real BComponent, which sends them a
   * property-changed event.
   */
  public void set(Property p, Object value, Context cx)
  {
    values.put(p, value);
    changed(p, cx);
  }

  public String getString(Property p) { return (String)get(p); }
  public void setString(Property p, String v, Context cx) { set(p, v, cx); }
  public float getFloat(Property p) { return (Float)get(p); }
  public void setFloat(Property p, float v, Context cx) { set(p, v, cx); }
  public int getInt(Property p) { return (Integer)get(p); }
  public void setInt(Property p, int v, Context cx) { set(p, v, cx); }
  public boolean getBoolean(Property p) { return (Boolean)get(p); }
  public void setBoolean(Property p, boolean v, Context cx) { set(p, v, cx); }

  public void changed(Property p, Context cx) {}

////////////////////////////////////////////////////////////////
// Topics, actions and links
////////////////////////////////////////////////////////////////

  /** Hands the event to the subscribers, then passes the value on along the links from this topic. */
  public void fire(Topic topic, BValue value, Context cx)
  {
    BComponentEvent event = new BComponentEvent(topic.getName(), value, this);
    for (Subscriber s : new ArrayList<>(subscribers)) s.event(event);
    for (BLink link : new ArrayList<>(outgoingLinks))
    {
      if (link.sourceSlot != topic) continue;
      if (link.targetSlot instanceof Topic) link.getParent().fire((Topic)link.targetSlot, value, cx);
      else link.getParent().doInvoke((Action)link.targetSlot, value);
    }
  }

  /** Runs an action; each component with actions overrides this. */
  protected void doInvoke(Action action, BValue arg) {}

  public BLink linkTo(BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    BLink link = new BLink(source, sourceSlot, targetSlot);
    add(null, link);
    return link;
  }

  public BLink[] getLinks() { return getChildren(BLink.class); }

////////////////////////////////////////////////////////////////
// Children
////////////////////////////////////////////////////////////////

  public void add(String childName, BComponent child) { add(childName, child, 0); }

  /**
   * A name already in use silently replaces that child here, while the real add throws a
   * duplicate-slot exception.
   */
  public void add(String childName, BComponent child, int flags)
  {
    if (childName == null)
      for (int i = children.size(); childName == null || children.containsKey(childName); i++)
        childName = child.getClass().getSimpleName() + i;
    child.name = childName;
    child.parent = this;
    children.put(childName, child);
    if (child instanceof BLink) ((BLink)child).source.outgoingLinks.add((BLink)child);
    if (running) child.start();
  }

  public void remove(String childName)
  {
    BComponent child = children.remove(childName);
    if (child == null) return;
    if (child instanceof BLink) ((BLink)child).source.outgoingLinks.remove(child);
    child.stop();
    child.parent = null;
  }

  public BComponent get(String childName) { return children.get(childName); }
  public String getName() { return name; }
  public BComponent getParent() { return parent; }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls)
  {
    return children.values().stream().filter(cls::isInstance).toArray(n -> (T[])Array.newInstance(cls, n));
  }

////////////////////////////////////////////////////////////////
// Lifecycle
////////////////////////////////////////////////////////////////

  public void started() {}
  public void stopped() {}

  /** Starts this component and its children, as mounting in an open frame does. */
  protected void start()
  {
    if (running) return;
    running = true;
    started();
    for (BComponent c : getChildren(BComponent.class)) c.start();
  }

  protected void stop()
  {
    if (!running) return;
    running = false;
    for (BComponent c : getChildren(BComponent.class)) c.stop();
    stopped();
  }
}
