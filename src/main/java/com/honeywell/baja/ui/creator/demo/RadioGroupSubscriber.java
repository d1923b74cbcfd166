/*
 * Switches the selection between two radio buttons each time a subscribed widget fires an action;
 * BDemo attaches it to its reset button.
 */
package com.honeywell.baja.ui.creator.demo;

import javax.baja.ui.BRadioButton;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

  final class RadioGroupSubscriber
  extends WidgetSubscriber
{
  // Selects the first button if it is not selected, otherwise the second one
  public final void actionPerformed(final BWidgetEvent event)
  {
    // Trace: with only the second selected, a call selects the first and returns; once the first
    // is selected, a call selects the second only if it is not already selected, and with both
    // selected nothing changes.
    if (!first.isSelected())
    {
      first.setSelected(true);
      return;
    }
    
    if (!second.isSelected())
    {
      second.setSelected(true);
    }
  }

RadioGroupSubscriber(final BDemo demo, BRadioButton first, BRadioButton second)
  {
    super();
    this.demo = demo;
    this.first = first;
    this.second = second;
  }

  final BDemo demo;
  final BRadioButton first;
  final BRadioButton second;
}
