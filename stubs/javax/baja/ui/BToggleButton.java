// Stand-in for the javax.baja framework (see README): a toggle button, selected through its command's
// group once it has one; pressing it selects it.
package javax.baja.ui;

import javax.baja.sys.Property;

public class BToggleButton extends BButton
{
  public static final Property selected = newProperty(0, false, null);

  private ToggleCommand command;

  public boolean getSelected() { return getBoolean(selected); }
  public boolean isSelected() { return getSelected(); }

  public void setSelected(boolean v)
  {
    if (command != null) command.setSelected(v);
    else setBoolean(selected, v, null);
  }

  /** The button takes the command's selection. */
  public void setCommand(ToggleCommand command, boolean applyText, boolean applyIcon)
  {
    this.command = command;
    setBoolean(selected, command.selected, null);
  }

  public void press()
  {
    setSelected(true);
    super.press();
  }

  public String toString() { return (getSelected() ? "(x) " : "( ) ") + getText(); }
}
