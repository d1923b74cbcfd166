/*
 * Builds a demo window whose widget tree comes from a document loaded by BajaUICreator, then wires
 * behaviour onto widgets it finds by id. main creates the frame, sizes it, calls doLayout to build
 * the content, and opens it; closing the window ends the process. doLayout fills in labels, text
 * fields, both drop-downs and a table model. It also attaches three subscribers:
 * EventLogSubscriber logs non-mouse events from the home and reset buttons, DropDownSubscriber
 * prints a message when either drop-down is modified, and RadioGroupSubscriber switches the radio
 * selection on reset-button actions. The literal strings that doLayout uses come from the static
 * strings table, which is decoded once when the class loads.
 */
package com.honeywell.baja.ui.creator.demo;

import com.honeywell.baja.ui.creator.BajaUICreator;

import javax.baja.naming.BOrd;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BFrame;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.event.BWindowEvent;
import javax.baja.ui.event.WidgetSubscriber;
import javax.baja.ui.table.BTable;
import javax.baja.ui.table.DefaultTableModel;

public class BDemo extends BFrame
{
  /**
   * doLayout picks entries by index, so inserting or reordering entries silently changes which
   * widget id or caption each lookup uses; each entry goes through prepare and then decode once,
   * when the class initialises.
   */
  private static final String[] strings = {
    decode(prepare("v\"6\021|q")), decode(prepare("p40\021Wd*0")), decode(prepare("m(8\006")), decode(prepare("b20\020m")),
    decode(prepare("u&&\020nj51/xg\"9")), decode(prepare("i.&\027]w(%'vr)")), decode(prepare("k(")), decode(prepare("q&7\017|")),
    decode(prepare("q\"-\027]w(%'vr)")), decode(prepare("B50\006w")), decode(prepare("G+ \006")), decode(prepare("K&8\006")),
    decode(prepare("|\"&")), decode(prepare("w\"&\006m")), decode(prepare("\\\"9\017vr")), decode(prepare("Q>%\006")),
    decode(prepare("W\"1")), decode(prepare("U&&\020nj51Y")), decode(prepare("p40\021Wd*0/xg\"9")), decode(prepare("f+4\020ju&!\013#f(8Lqj)0\032n`+9L{d-4Lllh6\021|d3:\0216a\"8\0146A\"8\0147u?")),
    decode(prepare("u&&\020nj51")), decode(prepare("P40\0219k&8\006#")), decode(prepare("S&9\026|"))
  };

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(classForName(decode(prepare("^\0136\014t+/:\015||00\017u+%4\011x+2<Mzw\"4\027vwi1\006tji\027'|h(n")), false));

  public Type getType() { return TYPE; }

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  public void doLayout()
  {  
    // Every later getWidgetById call resolves ids within the tree this creator built from the ORD,
    // which is why the same creator is handed to EventLogSubscriber for its reverse lookups.
    BajaUICreator uicreator = new BajaUICreator(BOrd.make(strings[19]  ));
    setContent(uicreator.getRootWidget());
    
    // Each lookup is cast to the widget class the code expects; if the document gives that id a
    // different kind of widget, the cast throws ClassCastException and doLayout stops part-way.
    BLabel usernameLabel = (BLabel)uicreator.getWidgetById(strings[18]  );
    BLabel passwordLabel = (BLabel)uicreator.getWidgetById(strings[4]  );
    BTextField usernameText = (BTextField)uicreator.getWidgetById(strings[1]  );
    BTextField passwordText = (BTextField)uicreator.getWidgetById(strings[20]  );    
    
    passwordText.setText(strings[0]  );
    passwordLabel.setText(strings[17]  );
    usernameText.setText(strings[3]  );
    usernameLabel.setText(strings[21]  );
    
    BButton homeButton = (BButton)uicreator.getWidgetById(strings[2]  );
    BButton resetButton = (BButton)uicreator.getWidgetById(strings[13]  );
    // One subscriber instance serves both buttons; it asks uicreator for each widget's id, so it
    // must share the creator that built them.
    Subscriber eventLogSubscriber = new EventLogSubscriber(this, uicreator);
    eventLogSubscriber.subscribe(resetButton);
    eventLogSubscriber.subscribe(homeButton);
    
    BRadioButton yesRB = (BRadioButton)uicreator.getWidgetById(strings[12]  );
    BRadioButton noRB = (BRadioButton)uicreator.getWidgetById(strings[6]  );
    // The second radio button starts selected, so the first reset action handled by
    // RadioGroupSubscriber selects the first button.
    noRB.setSelected(true); 
    
    BListDropDown dropDown = (BListDropDown)uicreator.getWidgetById(strings[5]  );
    // Both drop-downs receive the same four entries in the same order.
    dropDown.getList().addItem(strings[16]  );
    dropDown.getList().addItem(strings[9]  );
    dropDown.getList().addItem(strings[10]  );
    dropDown.getList().addItem(strings[14]  );
    
    BTextDropDown textdd = (BTextDropDown)uicreator.getWidgetById(strings[8]  );
    textdd.getList().addItem(strings[16]  );
    textdd.getList().addItem(strings[9]  );
    textdd.getList().addItem(strings[10]  );
    textdd.getList().addItem(strings[14]  );
    
    WidgetSubscriber dropDownSubscriber = new DropDownSubscriber(this);
    dropDownSubscriber.subscribe(dropDown);
    dropDownSubscriber.subscribe(textdd);
    
    // The reset button now has two subscribers: its events are logged and also used to switch the
    // radio selection.
    new RadioGroupSubscriber(this, yesRB, noRB).subscribe(resetButton);
    
    BTable table = (BTable)uicreator.getWidgetById(strings[7]  );
    // Three column headers; the eight all-empty rows that follow give the table blank cells to
    // show.
    DefaultTableModel tm = new DefaultTableModel(new String[] { strings[11]  , strings[15]  , strings[22]  });
    tm.addRow(new Object[] { "", "", "" });
    tm.addRow(new Object[] { "", "", "" });
    tm.addRow(new Object[] { "", "", "" });
    tm.addRow(new Object[] { "", "", "" });
    tm.addRow(new Object[] { "", "", "" });
    tm.addRow(new Object[] { "", "", "" });
    tm.addRow(new Object[] { "", "", "" });
    tm.addRow(new Object[] { "", "", "" });
    
    table.setModel(tm);
  }

  /**
   * Callback when the window is closing.
   */
  public void windowClosing(final BWindowEvent e)
  {
    // Ends the whole JVM with status 0, so closing this frame also stops any other code running in
    // the process.
    System.exit(0);
  }
  
  public static void main(String[] args)
  {    
    // doLayout runs before the frame is shown because the content exists only once it has built
    // the widget tree; open then places the window at the origin at 800 by 600.
    BDemo frame = new BDemo();
    frame.setScreenSizeToPreferredSize();    
    frame.doLayout();
    frame.setVisible(true);
    frame.open(0, 0, 800, 600);
  }

////////////////////////////////////////////////////////////////
// Support
////////////////////////////////////////////////////////////////

  /**
   * Loads a class by name; unless exact, the name denotes an array
   * class and its component type is returned.
   */
  static Class classForName(String name, boolean exact)
  {
    try
    {
      Class cls = Class.forName(name);
      if (!exact)
      {
        // With exact false the name must denote an array class; getComponentType returns its
        // element class, or null if the class is not an array.
        cls = cls.getComponentType();
      }
      return cls;
    }
    catch (ClassNotFoundException e)
    {
      // The checked lookup failure becomes an unchecked Error, so it can escape the static TYPE
      // initialiser without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // First step of decoding an encoded string literal
  private static char[] prepare(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
    {
      // Only one-character strings get this extra XOR with 0x19, so their first char is XORed
      // twice once decode applies its own key.
      chars[0] ^= 0x19;
    }
    return chars;
  }

  // Second step of decoding an encoded string literal
  private static String decode(char[] chars)
  {
    int i = 0;
    do
    {
      int key;
      // The key cycles over five values by position: index 7 uses 7 % 5 = 2, giving key 85. XOR is
      // its own inverse, so the same cycle both encodes and decodes.
      switch (i % 5)
      {
        case 0: key = 5; break;
        case 1: key = 71; break;
        case 2: key = 85; break;
        case 3: key = 99; break;
        default: key = 25; break;
      }
      chars[i] ^= key;
      i++;
    }
    while (i < chars.length);
    // Interned, so equal decoded strings share one instance.
    return new String(chars).intern();
  }
}
