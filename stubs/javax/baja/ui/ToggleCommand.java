// Stand-in for the javax.baja framework (see README): the command of a toggle button.
package javax.baja.ui;

public class ToggleCommand
{
  private final BToggleButton owner;
  private boolean enabled = true;
  boolean selected;
  ToggleCommandGroup group;

  public ToggleCommand(BWidget owner, String label) { this.owner = (BToggleButton)owner; }

  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  public void setSelected(boolean v)
  {
    if (v && group != null) group.deselectAllBut(this);
    selected = v;
    owner.setBoolean(BToggleButton.selected, v, null);
  }
}
