// Stand-in for the javax.baja framework (see README): toggle commands of which one at most is selected.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.List;

public class ToggleCommandGroup
{
  private final List<ToggleCommand> commands = new ArrayList<>();

  public void add(ToggleCommand command)
  {
    command.group = this;
    commands.add(command);
  }

  public void remove(ToggleCommand command)
  {
    if (commands.remove(command)) command.group = null;
  }

  public int size() { return commands.size(); }

  void deselectAllBut(ToggleCommand command)
  {
    for (ToggleCommand c : commands)
      if (c != command) c.setSelected(false);
  }
}
