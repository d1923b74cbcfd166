// Stand-in for the javax.baja framework (see README): an enum value with its range.
package javax.baja.sys;

public abstract class BEnum extends BValue
{
  public abstract BEnumRange getRange();
}
