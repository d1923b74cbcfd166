/*
 * Numeric spinner made of a text field and a spinner button laid out side by side in a two-column
 * grid. The current value lives in the value field: setValue writes it formatted into the text
 * field and fires valueChanged. SpinnerSubscriber turns button presses and text edits into
 * setValue calls, clamping or wrapping at min and max according to rotate. The updating flag,
 * raised while setValue writes the text, makes SpinnerSubscriber ignore the edit event that write
 * causes, so a value change does not feed back into itself.
 */
package com.honeywell.baja.ui.creator.lib.widgets;

import java.text.DecimalFormat;

import javax.baja.gx.BSize;
import javax.baja.sys.BFloat;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.ui.BLayout;
import javax.baja.ui.BSpinnerButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.pane.BCanvasPane;
import javax.baja.ui.pane.BGridPane;

public class BSpinControl extends BGridPane
{                                                                     
  ////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////

  public float getMin() { return getFloat(min); }
  public void setMin(float v) { setFloat(min, v, null); }
  /**
   * The default range is 0 to 9999 with step 1; the constructor starts the value at min.
   */
  public static final Property min = newProperty(0, (float) 0, null);

  public float getMax() { return getFloat(max); }
  public void setMax(float v) { setFloat(max, v, null); }
  public static final Property max = newProperty(0, (float) 9999, null);

  public float getStep() { return getFloat(step); }
  public void setStep(float v) { setFloat(step, v, null); }
  public static final Property step = newProperty(0, (float) 1, null);

  public int getPrecision() { return getInt(precision); }
  public void setPrecision(int v) { setInt(precision, v, null); }
  /**
   * Number of '#' fraction digits in the display pattern built by updateFormat; precision 2 shows
   * at most two decimals.
   */
  public static final Property precision = newProperty(0, 1, null);
  
  public boolean getRotate() { return getBoolean(rotate); }
  public void setRotate(boolean v) { setBoolean(rotate, v, null); }
  /**
   * When true, stepping past one bound jumps to the other; otherwise the value stops at the bound.
   * Example: value 9999, step 1, increment gives 10000 > max, so the value becomes 0 with rotate
   * or stays 9999 without.
   */
  public static final Property rotate = newProperty(0, false, null);
  
  public boolean getEditableTextField() { return getBoolean(editableTextField); }
  public void setEditableTextField(boolean v) { setBoolean(editableTextField, v, null); }
  /**
   * Kept in step with the text field by changed; when false, the value changes only through the
   * spinner button or setValue.
   */
  public static final Property editableTextField = newProperty(0, true, null);

////////////////////////////////////////////////////////////////
// Topics
////////////////////////////////////////////////////////////////

  public void fireValueChanged(BFloat v) { fire(valueChanged, v, null); }
  /**
   * Fired by every setValue, including the constructor's initial setValue(getMin()) and calls that
   * leave the value unchanged.
   */
  public static final Topic valueChanged    = newTopic(0, null);

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(classForName(decode(prepare("h\004nX7\035 bY?J?h[6\035*l];\035=d\0319A-lC5Afa^8\035?dS=V<~\031\030`8dY\031\\&yE5_s")), false));

  public Type getType() { return TYPE; }

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  public BSpinControl()
  {
    super();
    
    // Must run before the final setValue, which formats with the format field; here it sees the
    // default precision.
    updateFormat();
    
    updating = false;
    
    // Create the components
    spinnerButton = new BSpinnerButton();
    textField = new BTextField();
    BCanvasPane pane = new BCanvasPane();
    
    // Setup the default layout configuration
    setColumnCount(2);
    setColumnGap(0.0);
    setRowGap(0.0);
    // The control occupies 60 by 20: a text field beside a 20 by 20 pane holding the spinner
    // button.
    setPreferredSize(60, 20);
    setSize(60, 20);
    setLayout( BLayout.makeAbs(0, 0, 60, 20) );

    // Setup the children
    textField.setVisibleColumns(5);
    // Reads the property once here; later changes reach the field through changed.
    textField.setEditable(getEditableTextField());

    spinnerButton.setLayout( BLayout.makeAbs(0, 0, 20, 20) );
    
    pane.setPreferredSize(20, 20);
    pane.setViewSize(BSize.make(20, 20));
    pane.add(null, spinnerButton);
    
    // Add the children
    add(null, textField, 2);
    add(null, pane, 2);
    
    // Subscribe the spinnerSubscriber to the proper components
    SpinnerSubscriber spinnerSubscriber = new SpinnerSubscriber(this);
    spinnerSubscriber.subscribe(spinnerButton);
    spinnerSubscriber.subscribe(textField);
    
    // Lay out the child components
    relayout();
    
    // Set the initial value to the min
    setValue(getMin());
  }

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  /**
   * Rebuilds the number format from the precision property.
   */
  private final void updateFormat()
  {
    String pattern = basePattern;
    // Worked example: precision 3 appends ".###" to the base pattern; precision 0 or less adds no
    // fraction part, so values display rounded to whole numbers.
    if( getPrecision() > 0 )
    {
      pattern += '.';
    }
    
    for(int i=0; i<(getPrecision()); i++)
    {
      pattern += '#';
    }
    
    // '#' fraction digits are optional in DecimalFormat, so trailing fraction zeros are not
    // displayed.
    format = new DecimalFormat(pattern);
  }
  
  public float getValue() { return value; }
  
  
  public void setValue( float newValue )
  {
      // No clamping here; SpinnerSubscriber keeps values within min and max before calling.
      value = newValue;
      // SpinnerSubscriber returns at once while isUpdating is true, so the textModified event
      // caused by this setText is not parsed back into the value.
      updating = true;
      textField.setText( format.format(value) );
      
      updating = false;
      // Fired only after the text is written and the flag cleared.
      fireValueChanged(BFloat.make(value));
  }
  
  public void changed( Property p, Context c )
  {
    super.changed( p, c );
    
    // Bind the editableTextField property to the textField component
    if( p.equals(editableTextField) ) 
      textField.setEditable( getEditableTextField() );
    
    // Used to update the format pattern
    if( p.equals(precision) ) updateFormat();
    
  }
  
  /**
   * Package-level access for SpinnerSubscriber, which checks this before handling any event.
   */
  static boolean isUpdating( BSpinControl comp ){ return comp.updating; }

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
        cls = cls.getComponentType();
      }
      return cls;
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // First step of decoding an encoded string literal
  private static char[] prepare(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2)
    {
      // basePattern's one-character literal takes this path, so its char is XORed here and again
      // by decode.
      chars[0] ^= 0x5a;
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
      switch (i % 5)
      {
        // The key cycles over five values by position: index 0 uses key 51 and index 5 uses it
        // again.
        case 0: key = 51; break;
        case 1: key = 72; break;
        case 2: key = 13; break;
        case 3: key = 55; break;
        default: key = 90; break;
      }
      chars[i] ^= key;
      i++;
    }
    while (i < chars.length);
    return new String(chars).intern();
  }
  
  
  // Member variables
  private BSpinnerButton spinnerButton;
  private BTextField textField;
  /**
   * Held apart from the text field's contents; applyText falls back to it when the typed text is
   * not a number or not on a step.
   */
  private float value;
  /**
   * True only for the span of setText inside setValue.
   */
  private boolean updating;
  private DecimalFormat format;

  /**
   * Start of every display pattern; updateFormat appends the fraction part to it.
   */
  private static final String basePattern = decode(prepare("Y"));
}
