// Stand-in for the javax.baja framework (see README): the root of all Baja objects.
package javax.baja.sys;

public abstract class BObject
{
}
