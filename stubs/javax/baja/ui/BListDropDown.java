// Stand-in for the javax.baja framework (see README): a drop-down of list items.
package javax.baja.ui;

public class BListDropDown extends BDropDown
{
  private Object value;

  void setValue(Object item) { value = item; }

  public String toString() { return value + " " + super.toString(); }
}
