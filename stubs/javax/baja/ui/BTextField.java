// Stand-in for the javax.baja framework (see README): a text field. type(), pressEnter(), loseFocus()
// and copy() are a person's input.
package javax.baja.ui;

import javax.baja.sys.Property;
import javax.baja.sys.Topic;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.text.PasswordRenderer;

public class BTextField extends BWidget
{
  public static final Property text = newProperty(0, "", null);
  public static final Property editable = newProperty(0, true, null);
  public static final Property visibleColumns = newProperty(0, 20, null);
  public static final Topic actionPerformed = newTopic(0, null);
  public static final Topic textModified = newTopic(0, null);
  public static final Topic focusEvent = newTopic(0, null);

  private PasswordRenderer renderer;
  private boolean allowCopying = true;

  public String getText() { return getString(text); }
  public void setText(String v) { setString(text, v, null); }
  public void setEditable(boolean v) { setBoolean(editable, v, null); }
  public void setVisibleColumns(int v) { setInt(visibleColumns, v, null); }
  public void setRenderer(PasswordRenderer renderer) { this.renderer = renderer; }
  public void setAllowCopying(boolean allowCopying) { this.allowCopying = allowCopying; }

  /** A person types s over the field's text; a field that is not editable takes nothing. */
  public void type(String s)
  {
    if (!getBoolean(editable)) return;
    setText(s);
    fire(textModified, new BWidgetEvent(BWidgetEvent.MODIFIED, this), null);
  }

  public void pressEnter() { fire(actionPerformed, new BWidgetEvent(BWidgetEvent.ACTION_PERFORMED, this), null); }

  public void loseFocus() { fire(focusEvent, new BFocusEvent(BFocusEvent.FOCUS_LOST, this), null); }

  /** The text a person copies, or null where copying is refused. */
  public String copy() { return allowCopying ? getText() : null; }

  public String toString() { return renderer == null ? getText() : renderer.render(getText()); }
}
