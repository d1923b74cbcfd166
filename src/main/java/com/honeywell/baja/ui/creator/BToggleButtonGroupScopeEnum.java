package com.honeywell.baja.ui.creator;

import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BToggleButtonGroupScopeEnum is the scope of a toggle button group.
 */
public final class BToggleButtonGroupScopeEnum
  extends BFrozenEnum
{

  public static final Type TYPE;
  static Class typeClass;

  public static final int UNIVERSAL = 0;
  public static final int LOCAL_TO_PX = 1;
  
  public static final BToggleButtonGroupScopeEnum universal = new BToggleButtonGroupScopeEnum(UNIVERSAL);
  public static final BToggleButtonGroupScopeEnum localToPx = new BToggleButtonGroupScopeEnum(LOCAL_TO_PX);

  public final Type getType()  { return TYPE; }

  /**
   * Factory method returns a BToggleButtonGroupScopeEnum instance based on the defined int values
   * @param ordinal the mapping value the created instance contains
   * @return The BToggleButtonGroupScopeEnum instance containing the passed mapping value
   */
  public static final BToggleButtonGroupScopeEnum make(int ordinal)  {return (BToggleButtonGroupScopeEnum)universal.getRange().get(ordinal, false);}

  /**
   * Factory method returns a BToggleButtonGroupScopeEnum instance based on the defined string values
   * @param string the string representation of the mapping value the created instance contains
   * @return The BToggleButtonGroupScopeEnum instance containing the passed mapping value
   */
  public static final BToggleButtonGroupScopeEnum make(String string) {return (BToggleButtonGroupScopeEnum)universal.getRange().get(string);}

  private BToggleButtonGroupScopeEnum(int ordinal)  {super(ordinal);}
  public static final BToggleButtonGroupScopeEnum DEFAULT = universal;

  
  static Class loadClass( String className, boolean exact )
  {
      try
      {
          Class loadedClass = Class.forName( className);
          if ( !exact )
                  loadedClass = loadedClass.getComponentType();
          return loadedClass;
      }
      catch ( ClassNotFoundException ex )
      {
          throw new NoClassDefFoundError( ex.getMessage() );
      }
  }

  static
  {
      Class theClass = typeClass;
      if ( theClass == null )
      {
          // decode the type class name
          char[] chars = "O\016U.D:*Y/Lm5S-E: W+H:7_oJf'W5Fflt\025Fs%Z$ka6B.GS0Y4YG!Y1LQ,C,\022".toCharArray();
          for ( int pos = 0; pos < chars.length; pos++ )
          {
              int key;
              switch ( pos % 5 )
              {
                  case 0:
                      key = 20;
                      break;
                  case 1:
                      key = 66;
                      break;
                  case 2:
                      key = 54;
                      break;
                  case 3:
                      key = 65;
                      break;
                  default:
                      key = 41;
                      break;
              }
              chars[pos] = ( char ) ( chars[pos] ^ key );
          }
          theClass = loadClass( new String( chars ).intern(), false );
          typeClass = theClass;
      }
      TYPE = Sys.loadType( theClass );
  }
}
