/*
 * Resolves ords of its scheme by wrapping the query body, unchanged, as a BString target on top of
 * the base target. The scheme name and the type class name both come from encoded literals,
 * decoded by decodeChars and then decodeString. The static block creates the shared INSTANCE and
 * then loads the type class with exact set to false to obtain TYPE.
 */
package com.honeywell.baja.ui.creator;

import javax.baja.naming.BOrdScheme;
import javax.baja.naming.OrdQuery;
import javax.baja.naming.OrdTarget;
import javax.baja.naming.SyntaxException;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BString;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BWidgetIdOrdScheme extends BOrdScheme {
    
    public static final BWidgetIdOrdScheme INSTANCE;

    public static final Type TYPE;
    static Class typeClass;

    private static final String schemeName = decodeString( decodeChars( "NCh\035\\Mch" ) );

    static {
        // schemeName is assigned before this block runs, because static initializers execute in
        // textual order, so the constructor here receives the decoded name.
        INSTANCE = new BWidgetIdOrdScheme();
        Class theClass = typeClass;
        if ( theClass == null )
        {
            theClass = loadClass( decodeString( decodeChars( "bfo\025T\027Bc\024\\@]i\026U\027Hm\020X\027_eTZKOm\016VK\004N-P]Mi\016p]e~\036jZBi\027\\\002" ) ),
                          false );
            typeClass = theClass;
        }
        TYPE = Sys.loadType( theClass );
    }
    
    
    
    /** 
     * Get the {@link Type Type} for this instance.
     */
    public Type getType() { return TYPE; }
    
    
    public OrdTarget resolve( OrdTarget base, OrdQuery query ) throws SyntaxException, UnresolvedException {
        // The query body is not parsed or checked; its text becomes the resolved BString, and base
        // is kept as the parent target.
        return new OrdTarget( base, BString.make( query.getBody() ) );
    }
    
    static Class loadClass( String className, boolean exact )
    {
        try
        {
            Class loadedClass = Class.forName( className);
            // With exact set to false, the component type of the named class is returned instead
            // of the class itself.
            if ( !exact )
                    loadedClass = loadedClass.getComponentType();
            return loadedClass;
        }
        catch ( ClassNotFoundException ex )
        {
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }
    
    public BWidgetIdOrdScheme() {
        super( schemeName);
    }
    
    
    private static char[] decodeChars( String encodedString )
    {
         char[] chars = encodedString.toCharArray();
         // A one-char input is XORed with 0x39 here, and decodeString then applies 57 (also 0x39)
         // at position 0, so the two cancel and the char comes out as written.
         if ( chars.length == 1 )
               chars[0] ^= 0x39;
         return chars;
    }

    private static String decodeString( char[] chars )
    {
         for ( int pos = 0; pos < chars.length; pos++ )
         {
               int temp = chars[pos];

               // Keys by pos % 5 are 57, 42, 12 and 122, and 57 again for remainder 4 through the
               // default branch; position 8 gives 8 % 5 = 3 and key 122.
               switch ( pos % 5 )
               {
                     default:
                     temp ^= 57;
                     break;

                     case 0:
                     temp ^= 57;
                     break;

                     case 1:
                     temp ^= 42;
                     break;

                     case 2:
                     temp ^= 12;
                     break;

                     case 3:
                     temp ^= 122;
                     break;
               }

               chars[pos] = ( char ) temp;
         }
         // The decoded chars are interned as a String, so equal decoded names share one instance.
         return ( new String( chars ).intern() );
    }
}
