// Stand-in for the javax.baja framework (see README): shows a text field's text masked.
package javax.baja.ui.text;

public class PasswordRenderer
{
  public String render(String text) { return "*".repeat(text.length()); }
}
