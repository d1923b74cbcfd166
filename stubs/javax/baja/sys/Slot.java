// Stand-in for the javax.baja framework (see README): a slot, named after its static field.
package javax.baja.sys;

public abstract class Slot
{
  String name;

  public String getName() { return name; }
}
