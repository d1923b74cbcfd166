package com.honeywell.baja.ui.creator.lib.widgets;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;
import javax.baja.ui.BSpinnerButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.event.BFocusEvent;

class SpinnerSubscriber extends Subscriber
{

////////////////////////////////////////////////////////////////
// Invoke
////////////////////////////////////////////////////////////////

  public void event(BComponentEvent event)
  {
    if( BSpinControl.isUpdating(spinControl) ) return;
    
    // Functionality when either of the buttons are pressed:
    // Increment
    if( event.getSlotName().equals(BSpinnerButton.increment.getName()) )
    {
      float newVal = spinControl.getValue() + spinControl.getStep();
      if( newVal > spinControl.getMax() )
      {
        if( spinControl.getRotate() )
        {
          // Wrap to the beginning
          newVal = spinControl.getMin();
        }
        else
        {
          // Stay within boundary if not allowing wrapping
          newVal = spinControl.getMax();
        }
      }
      
      spinControl.setValue(newVal);
    }
    
    // Decrement
    if( event.getSlotName().equals(BSpinnerButton.decrement.getName()) )
    {
      float newVal = spinControl.getValue() - spinControl.getStep();
      if( newVal < spinControl.getMin() )
      {
        if( spinControl.getRotate() )
        {
          // Wrap to the end
          newVal = spinControl.getMax();
        }
        else
        {
          // Stay within boundary if not allowing wrapping
          newVal = spinControl.getMin();
        }
      }
      
      spinControl.setValue(newVal);
    }
    
    // Functionality when the text field is used:
    // The text field lost the focus
    if( event.getSlotName().equals(BTextField.focusEvent.getName()) 
        && ((BFocusEvent)event.getValue()).getId() == BFocusEvent.FOCUS_LOST )
    {
      applyText((BTextField)event.getSourceComponent());
    }
    
    // Text was modified
    if( event.getSlotName().equals(BTextField.textModified.getName()) )
    {
      BTextField tf = (BTextField)event.getSourceComponent();
      if( tf.getText().trim().length() > 0 )
      {
        applyText(tf);
      }
    }
    
  }

////////////////////////////////////////////////////////////////
// Methods
////////////////////////////////////////////////////////////////

  private final void applyText( BTextField tf )
  {
    float newVal = spinControl.getValue();
    try
    {
      // Try converting to a float
      newVal = Float.parseFloat(tf.getText());
      
      // Fix the value if out of bounds
      if( newVal < spinControl.getMin() )
      {
        newVal = spinControl.getMin();
      }
      if( newVal > spinControl.getMax() )
      {
        newVal = spinControl.getMax();
      }
      
      // Keep the current value if the input is not on a step
      float steps = (newVal - spinControl.getMin()) / spinControl.getStep();
      if( Math.abs(steps - Math.round(steps)) > 0.001f )
      {
        newVal = spinControl.getValue();
      }
      
      spinControl.setValue(newVal);
      
    }
    catch ( NumberFormatException e )
    {
      spinControl.setValue(newVal);
    }
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  private BSpinControl spinControl;

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  public SpinnerSubscriber(BSpinControl spinControl)
  {
    this.spinControl = spinControl;
  }
}
