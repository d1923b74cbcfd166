// Stand-in for the javax.baja framework (see README): a topic slot, fired to subscribers and links.
package javax.baja.sys;

public final class Topic extends Slot
{
}
