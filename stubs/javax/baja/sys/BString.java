// Stand-in for the javax.baja framework (see README): a string value.
package javax.baja.sys;

public final class BString extends BValue
{
  private final String s;

  private BString(String s) { this.s = s; }

  public static BString make(String s) { return new BString(s); }

  public String toString() { return s; }
}
