// Stand-in for the javax.baja framework (see README): an ord that can't be parsed.
package javax.baja.naming;

public class SyntaxException extends RuntimeException
{
  public SyntaxException(String message) { super(message); }
}
