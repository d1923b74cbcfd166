// Stand-in for the javax.baja framework (see README): the ordinals and tags of a frozen enum,
// taken from its class's public static fields of its own type (DEFAULT aside).
package javax.baja.sys;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BEnumRange
{
  private final Map<String, BFrozenEnum> byTag = new LinkedHashMap<>();

  BEnumRange(Class<?> cls)
  {
    try
    {
      for (Field f : cls.getFields())
        if (f.getType() == cls && !f.getName().equals("DEFAULT")) byTag.put(f.getName(), (BFrozenEnum)f.get(null));
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public BEnum get(int ordinal, boolean dynamic)
  {
    for (BFrozenEnum e : byTag.values())
      if (e.getOrdinal() == ordinal) return e;
    return null;
  }

  public BEnum get(String tag) { return byTag.get(tag); }

  public int[] getOrdinals() { return byTag.values().stream().mapToInt(BFrozenEnum::getOrdinal).toArray(); }

  String getTag(int ordinal)
  {
    for (Map.Entry<String, BFrozenEnum> e : byTag.entrySet())
      if (e.getValue().getOrdinal() == ordinal) return e.getKey();
    return null;
  }

  /** The tag in words: "localToPx" shows as "Local To Px". */
  public String getDisplayTag(int ordinal, Context cx)
  {
    StringBuilder s = new StringBuilder();
    for (char c : getTag(ordinal).toCharArray())
    {
      if (Character.isUpperCase(c)) s.append(' ');
      s.append(s.length() == 0 ? Character.toUpperCase(c) : c);
    }
    return s.toString();
  }
}
