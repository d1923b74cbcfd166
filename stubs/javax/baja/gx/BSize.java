// Stand-in for the javax.baja framework (see README): a width and height.
package javax.baja.gx;

import javax.baja.sys.BValue;

public final class BSize extends BValue
{
  private final double width;
  private final double height;

  private BSize(double width, double height)
  {
    this.width = width;
    this.height = height;
  }

  public static BSize make(double width, double height) { return new BSize(width, height); }
}
