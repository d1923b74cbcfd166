// Stand-in for the javax.baja framework (see README): the context of a call; unused here.
package javax.baja.sys;

public interface Context
{
}
