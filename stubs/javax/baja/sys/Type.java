// Stand-in for the javax.baja framework (see README): the type of a Baja class.
package javax.baja.sys;

public final class Type
{
  private final Class<?> cls;

  Type(Class<?> cls) { this.cls = cls; }

  /** The type's DEFAULT (a frozen enum's default), else a new instance. */
  public BObject getInstance()
  {
    try
    {
      try
      {
        return (BObject)cls.getField("DEFAULT").get(null);
      }
      catch (NoSuchFieldException e)
      {
        return (BObject)cls.getDeclaredConstructor().newInstance();
      }
    }
    catch (ReflectiveOperationException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
