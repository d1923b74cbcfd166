// Stand-in for the javax.baja framework (see README): a topic fired on a component.
package javax.baja.sys;

public final class BComponentEvent
{
  private final String slotName;
  private final BValue value;
  private final BComponent source;

  BComponentEvent(String slotName, BValue value, BComponent source)
  {
    this.slotName = slotName;
    this.value = value;
    this.source = source;
  }

  public String getSlotName() { return slotName; }
  public BValue getValue() { return value; }
  public BComponent getSourceComponent() { return source; }
}
