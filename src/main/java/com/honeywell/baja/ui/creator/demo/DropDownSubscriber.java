/*
 * Prints one fixed message to standard output whenever a subscribed drop-down reports a
 * modification; BDemo subscribes it to both of its drop-downs.
 */
package com.honeywell.baja.ui.creator.demo;

import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.event.WidgetSubscriber;

  final class DropDownSubscriber
  extends WidgetSubscriber
{
  public final void modified(final BWidgetEvent event)
  {
    System.out.println(text);
  }

DropDownSubscriber(final BDemo demo)
  {
    super();
    this.demo = demo;
  }

  final BDemo demo;
  
  /**
   * Decoded once when the class initialises; the same text is printed for every modification,
   * whichever drop-down sent it.
   */
  private static final String text = decode("VF_\177ov[GabdU\\z'2Y_k+t]Uk".toCharArray());

  // Decodes an encoded string literal
  private static String decode(char[] chars)
  {
    int i = 0;
    do
    {
      int key;
      switch (i % 5)
      {
        case 0: key = 18; break;
        case 1: key = 52; break;
        case 2: key = 48; break;
        case 3: key = 15; break;
        default: key = 66; break;
      }
      chars[i] ^= key;
      i++;
    }
    while (i < chars.length);
    return new String(chars).intern();
  }
}
