// Stand-in for the javax.baja framework (see README): a float value.
package javax.baja.sys;

public final class BFloat extends BValue
{
  private final float f;

  private BFloat(float f) { this.f = f; }

  public static BFloat make(float f) { return new BFloat(f); }

  public float getFloat() { return f; }
}
