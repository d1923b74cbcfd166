/*
 * Logs button activity to standard output. event receives each component event from the subscribed
 * widgets, keeps only widget events that are not mouse events, and prints the slot name, a fixed
 * separator text and the widget's id. The id is looked up through the BajaUICreator given to the
 * constructor, so it must be the creator that built the subscribed widgets.
 */
package com.honeywell.baja.ui.creator.demo;

import com.honeywell.baja.ui.creator.BajaUICreator;

import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.event.BWidgetEvent;

final class EventLogSubscriber
  extends Subscriber
{    
  /**
   * Prints the slot name and the id of the widget for every
   * non-mouse widget event.
   */
  public final void event(final BComponentEvent event)
  {
    // Events whose value is not a widget event are skipped here, which also makes the cast below
    // unable to fail.
    if (!(event.getValue() instanceof BWidgetEvent))
    {
      return;
    }

    final BWidgetEvent e = (BWidgetEvent)event.getValue();

    if (e instanceof BMouseEvent)
    {
      return;
    }

    // The id is resolved through the creator at print time rather than stored, so one subscriber
    // serves any number of widgets.
    System.out.println( event.getSlotName()  + text + creator.getWidgetId(e.getWidget()));
  }
  
  EventLogSubscriber(final BDemo demo, final BajaUICreator creator)
  {
    super();
    this.demo = demo;
    this.creator = creator;
  }
  
  final BDemo demo;
  final BajaUICreator creator;
  
  private static final String text = decode("qcC'r5%H,7&lN2r%%".toCharArray());

  // Decodes an encoded string literal
  private static String decode(char[] chars)
  {
    int i = 0;
    do
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 81; break;
        case 1: key = 5; break;
        case 2: key = 42; break;
        case 3: key = 85; break;
        default: key = 23; break;
      }
      chars[i] ^= key;
      i++;
    }
    while (i < chars.length);
    return new String(chars).intern();
  }
}
