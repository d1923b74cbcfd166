// Stand-in for the javax.baja framework (see README): what an ord resolved to.
package javax.baja.naming;

import javax.baja.sys.BObject;

public class OrdTarget
{
  private final BObject object;

  public OrdTarget(OrdTarget base, BObject object) { this.object = object; }

  public BObject get() { return object; }
}
