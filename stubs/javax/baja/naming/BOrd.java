// Stand-in for the javax.baja framework (see README): an ord, "scheme:body", resolved by its scheme.
package javax.baja.naming;

import javax.baja.sys.BValue;

public final class BOrd extends BValue
{
  public static final BOrd NULL = new BOrd("null");

  private final String ord;

  private BOrd(String ord) { this.ord = ord; }

  public static BOrd make(String ord) { return new BOrd(ord); }

  /**
   * Unlike real ords, there is no '|' chaining: everything after the first colon is one query.
   */
  public OrdTarget resolve()
  {
    int colon = ord.indexOf(':');
    BOrdScheme scheme = BOrdScheme.lookup(colon < 0 ? ord : ord.substring(0, colon));
    return scheme.resolve(new OrdTarget(null, null), new OrdQuery(ord.substring(colon + 1)));
  }

  public String toString() { return ord; }

  public boolean equals(Object o) { return o instanceof BOrd && ord.equals(((BOrd)o).ord); }

  public int hashCode() { return ord.hashCode(); }
}
