// Stand-in for the javax.baja framework (see README): the part of an ord after its scheme's colon.
package javax.baja.naming;

public final class OrdQuery
{
  private final String body;

  OrdQuery(String body) { this.body = body; }

  public String getBody() { return body; }
}
