// Stand-in for the javax.baja framework (see README): a widget's place in its parent.
package javax.baja.ui;

import javax.baja.sys.BValue;

public final class BLayout extends BValue
{
  private final double x, y, width, height;

  private BLayout(double x, double y, double width, double height)
  {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public static BLayout makeAbs(double x, double y, double width, double height) { return new BLayout(x, y, width, height); }
}
