/*
 * Exercises the bindings behind the drop-downs, table scroll bars and radio buttons of Demo.px.
 * Frames are opened through Frames and closed after each test. A shared WidgetSubscriber counts
 * action and modified events in one-element arrays, which the anonymous class can change. Several
 * tests close a frame and open it again, to check that starting a second time doubles neither
 * links nor events.
 */
package com.honeywell.baja.ui.creator;

import static com.honeywell.baja.ui.creator.Frames.DEMO;
import static org.junit.Assert.*;

import javax.baja.naming.BOrd;
import javax.baja.ui.BFrame;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.list.BList;
import javax.baja.ui.table.BTable;

import org.junit.After;
import org.junit.Test;

public class BindingsTest
{
  private final int[] actions = new int[1];
  private final int[] modifications = new int[1];
  private final WidgetSubscriber counter = new WidgetSubscriber()
  {
    public void actionPerformed(BWidgetEvent e) { actions[0]++; }
    public void modified(BWidgetEvent e) { modifications[0]++; }
  };

  @After
  public void closeFrames() { Frames.closeAll(); }

  private static BRadioButton radio(BajaUICreator creator, String path) { return (BRadioButton)creator.getWidgetByPath(path); }

  @Test
  public void listDropDownTakesTheChosenItemOnceAfterARestartToo()
  {
    BajaUICreator creator = Frames.open(DEMO);
    BListDropDown drop = (BListDropDown)creator.getWidgetById("listDropDown");
    BList list = drop.getList();
    list.addItem("x");
    list.addItem("y");
    list.addItem("z");
    counter.subscribe(drop);

    drop.open();
    list.choose(1);
    // toString shows the drop-down's value, then the list items with a star on the one pointed at:
    // choosing index 1 gives value y and stars y.
    assertEquals("y [x, *y, z]", drop.toString());
    assertEquals(1, modifications[0]);
    drop.open();
    list.cancel();
    list.pointAt(2);
    assertEquals("y [x, y, *z]", drop.toString());

    BFrame frame = (BFrame)creator.getRootWidget().getParent();
    frame.close();
    // After reopening, the drop-down still holds two links, and choosing adds one modification,
    // not two.
    Frames.printed(() -> frame.open(0, 0, 800, 600));
    assertEquals(2, drop.getLinks().length);
    list.choose(0);
    assertEquals(2, modifications[0]);
  }

  @Test
  public void textDropDownTakesTypedTextEnterAndTheChosenItemOnceAfterARestart()
  {
    BajaUICreator creator = Frames.open(DEMO);
    BTextDropDown drop = (BTextDropDown)creator.getWidgetById("textDropDown");
    BFrame frame = (BFrame)creator.getRootWidget().getParent();
    // The frame is restarted before the items are added and the subscriber attached, so the events
    // counted below come from a second start.
    frame.close();
    Frames.printed(() -> frame.open(0, 0, 800, 600));
    BTextField field = drop.getDisplayWidget();
    BList list = drop.getList();
    list.addItem("x");
    list.addItem("y");
    counter.subscribe(drop);

    field.type("typed");
    field.pressEnter();
    assertEquals(1, modifications[0]);
    assertEquals(1, actions[0]);
    drop.open();
    list.choose(1);
    list.pointAt(0);
    assertEquals("y [*x, y]", drop.toString());
  }

  @Test
  public void scrollBarsScrollTheTable()
  {
    BTable table = (BTable)Frames.open(DEMO).getWidgetById("table");
    table.getHscrollBar().moveTo(3);
    table.getVscrollBar().moveTo(5);
    // The table's string ends with its horizontal and vertical scroll offsets, here 3 and 5.
    assertTrue(table.toString().endsWith("@3,5"));
  }

  @Test
  public void sampleDataOnlyWithTheSystemProperty()
  {
    BajaUICreator plain = Frames.open(DEMO);
    assertEquals("", plain.getWidgetById("userName").toString());
    assertEquals("null []", plain.getWidgetById("listDropDown").toString());

    System.setProperty("baja.ui.creator.sampleData", "true");
    try
    {
      BajaUICreator sample = Frames.open(DEMO);
      assertEquals("jsmith", sample.getWidgetById("userName").toString());
      // With sample data the list drop-down gets two items, the first pointed at and none chosen,
      // while Test.px's drop stays empty.
      assertEquals("null [*Universal, Local To Px]", sample.getWidgetById("listDropDown").toString());
      BajaUICreator noEnum = Frames.open("classpath:creator/Test.px");
      assertEquals("null []", noEnum.getWidgetByPath("drop").toString());
    }
    finally
    {
      System.clearProperty("baja.ui.creator.sampleData");
    }
  }

  @Test
  public void radioButtonsOfAGroupAreExclusiveAndKeepTheirSelection()
  {
    BajaUICreator creator = new BajaUICreator(BOrd.make(DEMO));
    // The selection is made before the frame opens and must survive the opening.
    radio(creator, "no").setSelected(true);
    Frames.open(creator);
    assertTrue(radio(creator, "no").isSelected());
    radio(creator, "yes").press();
    assertFalse(radio(creator, "no").isSelected());
  }

  @Test
  public void groupScopes()
  {
    BajaUICreator local1 = new BajaUICreator(BOrd.make("classpath:creator/Radio.px"));
    BRadioButtonGroupBinding binding = radio(local1, "first").getChildren(BRadioButtonGroupBinding.class)[0];
    String localName = binding.getGroupName();
    local1.reloadWidgetIdRefs();
    // The group name read before and after reloadWidgetIdRefs must match.
    assertEquals(localName, binding.getGroupName());
    Frames.open(local1);
    BajaUICreator local2 = Frames.open("classpath:creator/Radio.px");
    radio(local1, "first").press();
    radio(local2, "second").press();
    // Two frames of Radio.px keep separate groups, so pressing second in the other copy leaves
    // first selected.
    assertTrue(radio(local1, "first").isSelected());

    BajaUICreator universal1 = Frames.open(DEMO);
    BajaUICreator universal2 = Frames.open(DEMO);
    radio(universal1, "yes").press();
    radio(universal2, "no").press();
    // Demo.px's group spans frames, so pressing no in the second frame clears yes in the first.
    assertFalse(radio(universal1, "yes").isSelected());

    ((BFrame)universal1.getRootWidget().getParent()).close();
    radio(Frames.open(DEMO), "yes").press();
    assertFalse("the group stays while it has buttons", radio(universal2, "no").isSelected());
  }

  @Test
  public void scopeEnumMakesItsConstants()
  {
    // make takes an ordinal, where 1 gives localToPx, or a tag, and returns the shared constant.
    assertSame(BToggleButtonGroupScopeEnum.localToPx, BToggleButtonGroupScopeEnum.make(1));
    assertSame(BToggleButtonGroupScopeEnum.universal, BToggleButtonGroupScopeEnum.make("universal"));
  }
}
