/*
 * Opens the BDemo frame, captures what opening prints, and checks each named widget under its
 * content child against that picture. It then presses the home and reset buttons, whose handlers
 * print one line each. Each press of reset swaps the selection between the yes and no radio
 * buttons. Finally it chooses and types in the drop-downs, expecting both to print the same single
 * line, and removes the content child.
 */
package com.honeywell.baja.ui.creator.demo;

import static org.junit.Assert.*;

import javax.baja.ui.BButton;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextDropDown;
import javax.baja.ui.BWidget;

import org.junit.Test;

import com.honeywell.baja.ui.creator.Frames;

public class BDemoTest
{
  @Test
  public void demoShowsItsWidgetsAndAnswersTheButtonsAndDropDowns()
  {
    BDemo demo = new BDemo();
    demo.setScreenSizeToPreferredSize();
    demo.doLayout();
    demo.setVisible(true);
    String picture = Frames.printed(() -> demo.open(0, 0, 800, 600));
    BWidget content = (BWidget)demo.get("content");
    for (String name : new String[] { "userNameLabel", "userName", "passwordLabel", "password", "table" })
    {
      BWidget w = (BWidget)content.get(name);
      assertFalse(name, w.toString().isEmpty());
      // Each widget appears in the picture as its class name, its name and its string.
      assertTrue(name, picture.contains(w.getClass().getSimpleName() + " " + name + " " + w));
    }
    // The table string holds nine opening brackets: one for the columns and one for each of eight
    // rows.
    assertEquals("columns and eight rows", 9, content.get("table").toString().split("\\[").length - 1);
    BRadioButton yes = (BRadioButton)content.get("yes");
    BRadioButton no = (BRadioButton)content.get("no");
    assertTrue(no.isSelected());

    String home = Frames.printed(((BButton)content.get("home"))::press).trim();
    assertTrue(home.startsWith("actionPerformed") && home.endsWith("home") && !home.contains("\n"));
    BButton reset = (BButton)content.get("reset");
    assertTrue(Frames.printed(reset::press).trim().endsWith("reset"));
    assertTrue(yes.isSelected() && !no.isSelected());
    Frames.printed(reset::press);
    assertTrue(no.isSelected() && !yes.isSelected());

    BListDropDown list = (BListDropDown)content.get("listDropDown");
    BTextDropDown text = (BTextDropDown)content.get("textDropDown");
    assertTrue(picture.contains(list.getList().toString()));
    assertEquals(4, text.getList().toString().split(",").length);
    String chosen = Frames.printed(() -> list.getList().choose(2));
    assertEquals(1, chosen.split("\\R").length);
    assertEquals(chosen, Frames.printed(() -> text.getDisplayWidget().type("x")));

    demo.remove("content");
  }
}
