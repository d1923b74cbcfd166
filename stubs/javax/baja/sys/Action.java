// Stand-in for the javax.baja framework (see README): an action slot, run through a link.
package javax.baja.sys;

public final class Action extends Slot
{
}
