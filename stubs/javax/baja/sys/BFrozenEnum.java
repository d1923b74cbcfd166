// Stand-in for the javax.baja framework (see README): an enum whose range is its class's static fields.
package javax.baja.sys;

public abstract class BFrozenEnum extends BEnum
{
  private final int ordinal;
  private BEnumRange range;

  protected BFrozenEnum(int ordinal) { this.ordinal = ordinal; }

  public int getOrdinal() { return ordinal; }

  public BEnumRange getRange()
  {
    if (range == null) range = new BEnumRange(getClass());
    return range;
  }

  public String toString() { return getRange().getTag(ordinal); }
}
