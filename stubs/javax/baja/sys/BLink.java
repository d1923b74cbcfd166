// Stand-in for the javax.baja framework (see README): a link, a child of its target component.
package javax.baja.sys;

public final class BLink extends BComponent
{
  final BComponent source;
  final Slot sourceSlot;
  final Slot targetSlot;

  BLink(BComponent source, Slot sourceSlot, Slot targetSlot)
  {
    this.source = source;
    this.sourceSlot = sourceSlot;
    this.targetSlot = targetSlot;
  }

  public BComponent getSourceComponent() { return source; }
  public Slot getTargetSlot() { return targetSlot; }
}
