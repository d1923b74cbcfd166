// Stand-in for the javax.baja framework (see README): a property slot and its default value.
package javax.baja.sys;

public final class Property extends Slot
{
  private final Object defaultValue;

  Property(Object defaultValue) { this.defaultValue = defaultValue; }

  public Object getDefaultValue() { return defaultValue; }
}
