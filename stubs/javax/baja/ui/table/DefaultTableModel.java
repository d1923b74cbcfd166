// Stand-in for the javax.baja framework (see README): a table's columns and rows.
package javax.baja.ui.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DefaultTableModel
{
  private final String[] columns;
  private final List<Object[]> rows = new ArrayList<>();

  public DefaultTableModel(String[] columns) { this.columns = columns; }

  public void addRow(Object[] row) { rows.add(row); }

  public String toString()
  {
    StringBuilder s = new StringBuilder(Arrays.toString(columns));
    for (Object[] row : rows) s.append(' ').append(Arrays.toString(row));
    return s.toString();
  }
}
