// Stand-in for the javax.baja framework (see README): a text field with a drop-down list.
package javax.baja.ui;

import javax.baja.sys.Topic;

public class BTextDropDown extends BDropDown
{
  public static final Topic actionPerformed = newTopic(0, null);

  private final BTextField display = new BTextField();

  public BTextField getDisplayWidget() { return display; }

  void setValue(Object item) { display.setText(String.valueOf(item)); }

  public String toString() { return display.getText() + " " + super.toString(); }
}
