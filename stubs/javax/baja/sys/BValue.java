// Stand-in for the javax.baja framework (see README): a value that a slot can hold.
package javax.baja.sys;

public abstract class BValue extends BObject
{
}
