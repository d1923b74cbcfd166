/*
 * Text field that draws its text through a PasswordRenderer and has copying turned off. Its TYPE
 * is resolved through classForName and the class's own decode when the class loads.
 */
package com.honeywell.baja.ui.creator.lib.widgets;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.text.PasswordRenderer;

public class BPasswordField
  extends BTextField
{

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  public static final Type TYPE = Sys.loadType(classForName(decode("ikadU\034Ome]KPggT\034EcaY\034Rk%[@Bc\177W@\011nbZ\034Pko_WSq%zbFqxO]UfMQWKf0".toCharArray()), false));

  public Type getType() { return TYPE; }

////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////

  public BPasswordField()
  {
    // Set in the constructor, so every instance gets the renderer and the copy setting without the
    // caller configuring them.
    setRenderer(new PasswordRenderer());
    setAllowCopying(false);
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
        // With exact false the decoded name must denote an array class; its element class is what
        // Sys.loadType receives for TYPE.
        cls = cls.getComponentType();
      }
      return cls;
    }
    catch (ClassNotFoundException e)
    {
      // Turning the checked failure into an Error lets it escape the static TYPE initialiser
      // without a throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Decodes an encoded string literal
  private static String decode(char[] chars)
  {
    int i = 0;
    do
    {
      int key;
      switch (i % 5)
      {
        // The key cycles over five values by position: index 6 uses 6 % 5 = 1, giving key 39. XOR
        // is its own inverse, so applying this cycle to the stored literal recovers the text.
        case 0: key = 50; break;
        case 1: key = 39; break;
        case 2: key = 2; break;
        case 3: key = 11; break;
        default: key = 56; break;
      }
      chars[i] ^= key;
      i++;
    }
    while (i < chars.length);
    // Interned, so equal decoded strings share one instance.
    return new String(chars).intern();
  }
}
