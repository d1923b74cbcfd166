/*
 * Tests the password field and the spin control of Demo.px, opened in a frame for each test. The
 * spin control's text field and arrows are found among its children, the arrows inside a canvas
 * pane. Each test drives them and reads back the value and the text.
 */
package com.honeywell.baja.ui.creator.lib.widgets;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BFloat;
import javax.baja.sys.Subscriber;
import javax.baja.ui.BSpinnerButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.pane.BCanvasPane;

import org.junit.After;
import org.junit.Test;

import com.honeywell.baja.ui.creator.BajaUICreator;
import com.honeywell.baja.ui.creator.Frames;

public class WidgetsTest
{
  // Demo.px's spin control: min 0, max 10, step 0.5, precision 1
  private final BajaUICreator creator = Frames.open(Frames.DEMO);
  private final BSpinControl spin = (BSpinControl)creator.getWidgetByPath("spinControl");
  private final BTextField field = spin.getChildren(BTextField.class)[0];
  private final BSpinnerButton arrows = spin.getChildren(BCanvasPane.class)[0].getChildren(BSpinnerButton.class)[0];

  @After
  public void closeFrames() { Frames.closeAll(); }

  @Test
  public void passwordFieldShowsMaskedTextAndRefusesCopying()
  {
    BPasswordField password = (BPasswordField)creator.getWidgetById("password");
    password.setText("abc");
    assertEquals("***", password.toString());
    assertNull(password.copy());
  }

  @Test
  public void arrowsStepStopAtTheBoundsOrWrap()
  {
    List<Float> values = new ArrayList<>();
    new Subscriber()
    {
      public void event(BComponentEvent e) { values.add(((BFloat)e.getValue()).getFloat()); }
    }.subscribe(spin);

    arrows.pressUp();
    assertEquals("0.5", field.toString());
    arrows.pressDown();
    arrows.pressDown();
    // Up from 0 gives 0.5. Two downs give 0 and then 0 again, since the minimum stops the value
    // but each press still fires.
    assertEquals(List.of(0.5f, 0f, 0f), values);
    spin.setValue(10);
    arrows.pressUp();
    assertEquals(10, spin.getValue(), 0);

    spin.setRotate(true);
    arrows.pressUp();
    // With rotate on, up from 10 wraps to the minimum 0, and down from 0 wraps to the maximum 10.
    assertEquals(0, spin.getValue(), 0);
    arrows.pressDown();
    assertEquals(10, spin.getValue(), 0);
  }

  @Test
  public void typedTextIsClampedAndKeptOnlyOnAStep()
  {
    field.type("3");
    assertEquals(3, spin.getValue(), 0);
    field.type("42");
    assertEquals(10, spin.getValue(), 0);
    // 3.3 is not on the 0.5 step and abc is not a number, so neither changes the value from 10.
    field.type("3.3");
    field.type("abc");
    assertEquals(10, spin.getValue(), 0);
    field.type(" ");
    assertEquals(" ", field.toString());
    field.loseFocus();
    // Blank text stays as typed until focus is lost; then the field shows the value again.
    assertEquals("10", field.toString());
    spin.setStep(0.1f);
    field.type("0.3");
    assertEquals(0.3f, spin.getValue(), 0);
  }

  @Test
  public void precisionAndEditableTextField()
  {
    spin.setValue(1.25f);
    // With precision 1 the text for 1.25 is 1.2.
    assertEquals("1.2", field.toString());
    spin.setPrecision(2);
    spin.setValue(1.25f);
    assertEquals("1.25", field.toString());

    spin.setEditableTextField(false);
    field.type("2");
    assertEquals(1.25f, spin.getValue(), 0);
  }
}
