// Stand-in for the javax.baja framework (see README): an ord that resolves to nothing.
package javax.baja.naming;

public class UnresolvedException extends RuntimeException
{
  public UnresolvedException(String message) { super(message); }
}
