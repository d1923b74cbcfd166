// Stand-in for the javax.baja framework (see README): a named log that writes errors to standard error.
package javax.baja.log;

public final class Log
{
  private final String name;

  private Log(String name) { this.name = name; }

  public static Log getLog(String name) { return new Log(name); }

  public void error(String message) { System.err.println(name + ": " + message); }
}
