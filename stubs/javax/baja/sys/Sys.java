// Stand-in for the javax.baja framework (see README): the type registry.
package javax.baja.sys;

public final class Sys
{
  public static Type loadType(Class<?> cls) { return new Type(cls); }

  /** The type of the class of that name. */
  public static Type getType(String name)
  {
    try
    {
      // Takes a Java class name, unlike Niagara, whose type specs read module:TypeName.
      return new Type(Class.forName(name));
    }
    catch (ClassNotFoundException e)
    {
      throw new IllegalArgumentException(name, e);
    }
  }
}
