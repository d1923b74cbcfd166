// Stand-in for the javax.baja framework (see README): facets, made from and written as "key=value|key=value".
package javax.baja.sys;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public final class BFacets extends BValue
{
  public static final BFacets DEFAULT = make("");

  private final Map<String, String> map = new LinkedHashMap<>();

  /**
   * Values stay plain strings here; real facets hold typed values.
   */
  public static BFacets make(String s)
  {
    BFacets facets = new BFacets();
    for (String pair : s.split("\\|"))
    {
      int eq = pair.indexOf('=');
      if (eq > 0) facets.map.put(pair.substring(0, eq), pair.substring(eq + 1));
    }
    return facets;
  }

  public String toString()
  {
    StringJoiner s = new StringJoiner("|");
    map.forEach((k, v) -> s.add(k + "=" + v));
    return s.toString();
  }

  public boolean equals(Object o) { return o instanceof BFacets && map.equals(((BFacets)o).map); }

  public int hashCode() { return map.hashCode(); }
}
