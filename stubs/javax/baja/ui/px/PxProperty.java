// Stand-in for the javax.baja framework (see README): a named property of a Px file.
package javax.baja.ui.px;

import javax.baja.sys.BValue;

public final class PxProperty
{
  private final String name;
  private final BValue value;

  PxProperty(String name, BValue value)
  {
    this.name = name;
    this.value = value;
  }

  public String getName() { return name; }
  public BValue getValue() { return value; }
}
