// Stand-in for the javax.baja framework (see README): a window. open() starts its content and prints a
// plain text picture of it, a line a widget; close() is a person closing it.
package javax.baja.ui;

import javax.baja.ui.event.BWindowEvent;

public class BFrame extends BWidget
{
  public void setContent(BWidget content) { add("content", content); }
  public void setScreenSizeToPreferredSize() {}
  public void setVisible(boolean visible) {}

  public void open(int x, int y, int width, int height)
  {
    start();
    print(this, "");
  }

  public void close()
  {
    stop();
    windowClosing(new BWindowEvent(this));
  }

  public void windowClosing(BWindowEvent e) {}

  private static void print(BWidget w, String indent)
  {
    System.out.println((indent + w.getClass().getSimpleName() + " " + (w.getName() == null ? "" : w.getName()) + " " + w).stripTrailing());
    for (BWidget child : w.getChildren(BWidget.class)) print(child, indent + "  ");
  }
}
