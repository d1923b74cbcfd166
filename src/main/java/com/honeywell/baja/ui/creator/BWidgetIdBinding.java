/*
 * When started, the binding inspects its widget and rebuilds internal links according to its kind.
 * A BListDropDown or BTextDropDown gets its list, and for text drop downs also its display widget,
 * linked to the drop down's handler slots, plus an item-select controller. A BTable gets its
 * scroll bars linked to its scroll slots, and a BTextField gets the sampleData string as its text.
 * Each relinking step first removes matching links that already exist, then adds the new ones.
 * Drop-down lists are filled with the display tags of an enum whose type spec is sampleData. Both
 * the list filling and the sample text run only when a system property check built from the
 * decoded names array passes.
 */
package com.honeywell.baja.ui.creator;

import javax.baja.sys.BEnum;
import javax.baja.sys.BFacets;
import javax.baja.sys.BLink;
import javax.baja.sys.BObject;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BScrollBar;
import javax.baja.ui.BTextDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.list.BList;
import javax.baja.ui.table.BTable;

/**
 * BWidgetIdBinding.
 *
 * This binding sets sample text on text fields and restores the internal
 * links of list drop downs, text drop downs and tables.
 */
public class BWidgetIdBinding
    extends BBinding
{
    // ------------------------------------------------------------------------
    // Declare Properties
    // ------------------------------------------------------------------------

    public static final Property sampleData  = newProperty(0, "", null);
    public static final Property facets      = newProperty(0, BFacets.DEFAULT, null);

    // ------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------
    
    public String getSampleData()
    {
        return getString(sampleData);
    }
    public void setSampleData(String v)
    {
        setString(sampleData, v, null);
    }

    public BFacets getFacets()
    {
        return (BFacets)get(facets);
    }
    public void setFacets(BFacets v)
    {
        set(facets, v, null);
    }
    
    public Type getType()
    {
        return TYPE;
    }

    // ------------------------------------------------------------------------
    // Component bound methods.
    // ------------------------------------------------------------------------

    public void started()
    {
        super.started();
    	
        // Each link step returns at once unless the widget is of its kind; setSampleText runs last
        // and only changes a text field.
        linkListDropDown();
        linkTextDropDown();
        linkTableScrollBars();
        
        setSampleText();
    }
    
    private final void linkTableScrollBars()
    {
        BWidget w = getWidget();
        if(!(w instanceof BTable))
        {
            // get out
            return;
        }
        
        //---------------------------------------------------------------------------------------------------------
        // Link the table's scroll bars to its "hscroll"/"vscroll" slots, removing any existing scroll bar links first.
        //---------------------------------------------------------------------------------------------------------
        BTable table = (BTable) w;
        BLink[] links = table.getLinks();
        // A null links array is treated as no links by the loop condition.
        for ( int i = 0; (links != null) && (i < links.length); ++i )
        {
            BLink link = links[i];
            // Only links into hscroll or vscroll whose source is a BScrollBar are removed, so any
            // other link into the table survives.
            if ( ( link.getTargetSlot().equals( BTable.hscroll ) || link.getTargetSlot().equals( BTable.vscroll ) ) &&
                 ( link.getSourceComponent() instanceof BScrollBar ) )
            {
                // remove existing links
                table.remove( link.getName() );
            }
        }

        // create a new link
        table.linkTo( table.getVscrollBar(), BScrollBar.positionChanged, BTable.vscroll );
        // Because the old scroll bar links were removed above, starting again does not leave
        // earlier positionChanged links beside the new ones.
        table.linkTo( table.getHscrollBar(), BScrollBar.positionChanged, BTable.hscroll );
    }   
      
    private final void linkListDropDown()
    {
        //---------------------------------------------------------------------------------------------------------
        // Link the list's action and cancel events to the BListDropDown, replacing any existing list links.
        //---------------------------------------------------------------------------------------------------------
        BWidget w = getWidget();
        if(!(w instanceof BListDropDown))
        {
            // get out
            return;
        }

        // check for existing links
        BListDropDown drop = (BListDropDown) w;
        BLink[] links = drop.getLinks();
        for ( int i = 0; (links != null) && (i < links.length); ++i )
        {
            BLink link = links[i];
            // Only links that target listActionPerformed or closeDropDown and come from a BList
            // are removed; links from other sources are kept.
            if ( ( link.getTargetSlot().equals( BListDropDown.listActionPerformed ) || link.getTargetSlot().equals( BListDropDown.closeDropDown ) ) &&
                 ( link.getSourceComponent() instanceof BList ) )
            {
                // remove existing links
                drop.remove( link.getName() );
            }
        }

        // create a new link
        drop.linkTo( drop.getList(), BList.actionPerformed, BListDropDown.listActionPerformed );
        drop.linkTo( drop.getList(), BList.cancelled, BListDropDown.closeDropDown );
        // A new ListDropDownItemSelectController, given this binding, replaces the list's
        // controller on every start.
        drop.getList().setController( new ListDropDownItemSelectController( this ) );

        // populate items
        populateEnumItems( drop.getList() );
    }   

    private final void linkTextDropDown()
    {
        //---------------------------------------------------------------------------------------------------------
        // Link the display widget's and list's events to the BTextDropDown, replacing any existing links from them.
        //---------------------------------------------------------------------------------------------------------
        BWidget w = getWidget();
        if(!(w instanceof BTextDropDown))
        {
            // get out
            return;
        }

         // check for existing links
        BTextDropDown drop = (BTextDropDown) w;
        BLink[] links = drop.getLinks();
        for ( int i = 0; (links != null) && (i < links.length); ++i )
        {
            BLink link = links[i];
            // A link is removed when it targets any of the four handler slots and comes from a
            // BList or BTextField, which are the source kinds of the four links made below.
            if ( ( link.getTargetSlot().equals( BTextDropDown.listActionPerformed ) || link.getTargetSlot().equals( BTextDropDown.closeDropDown ) ||
            	   link.getTargetSlot().equals( BTextDropDown.actionPerformed ) || link.getTargetSlot().equals( BTextDropDown.valueModified ) ) &&
                 ( link.getSourceComponent() instanceof BList || link.getSourceComponent() instanceof BTextField ) )
            {
                // remove existing links
            	drop.remove( link.getName() );
            }
        }

        // create a new link
        drop.linkTo( drop.getDisplayWidget(), BTextField.actionPerformed, BTextDropDown.actionPerformed );
        drop.linkTo( drop.getDisplayWidget(), BTextField.textModified, BTextDropDown.valueModified );
        drop.linkTo( drop.getList(), BList.actionPerformed, BTextDropDown.listActionPerformed );
        drop.linkTo( drop.getList(), BList.cancelled, BTextDropDown.closeDropDown );
        // As for list drop downs, a fresh controller that holds this binding is set on the list
        // each time the binding starts.
        drop.getList().setController( new TextDropDownItemSelectController( this ));
        
        // populate enum items
        populateEnumItems( drop.getList() );
    }   

    /**
     * Adds one item per ordinal of the enum named by sampleData and selects the first. Nothing is
     * added when the property check fails, when resolving or instantiating the type throws, or
     * when the instance is not a BEnum.
     */
    private final void populateEnumItems( BList list )
    {
        // only when the system property matches
        if ( !( System.getProperty( names[2], names[0]).equalsIgnoreCase( names[1] ) ) )
            return;
        
        // add enum items to list
        BObject sampObj;
        try
        {
            // Any RuntimeException from resolving the type spec or creating its instance ends the
            // method, with the list left untouched.
            sampObj = Sys.getType(getSampleData()).getInstance();
        }
        catch ( RuntimeException e )
        {
            // the sample data names no type
            return;
        }
        if(sampObj instanceof BEnum)
        {
            BEnum enm = (BEnum) sampObj;
            int[]range = enm.getRange().getOrdinals();
            for (int i=0;i<range.length;i++)
            {
                // Items follow the order of the range's ordinals and use display tags fetched with
                // a null context; a range with ordinals 0, 1 and 2 yields three items in that
                // order.
                list.addItem(enm.getRange().getDisplayTag(range[i], null));
            }

            // The guard keeps setSelectedIndex(0) from running on an empty range, where index 0
            // would not exist.
            if (range.length > 0)
            {
                // select the first item
               list.setSelectedIndex(0);
            }
        }
    }        

    /**
     * Only a BTextField receives text, and only when the same property check used by
     * populateEnumItems passes; the sampleData string is copied as it is.
     */
    private final void setSampleText()
    {
        // only when the system property matches
        if ( !( System.getProperty( names[2], names[0] ).equalsIgnoreCase( names[1] ) ) )
            return;
        // Set default text (sample text) based on the sample property.
        BWidget w = getWidget();
        if ( w instanceof BTextField )
        {
            ( (BTextField) w ).setText( getSampleData() );
        }
    }

    // ------------------------------------------------------------------------
    // Type
    // ------------------------------------------------------------------------

    public static final Type TYPE;
    static Class typeClass;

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
            // The class name passes through decodeChars and then decodeString, is loaded with
            // exact set to false, and is cached in typeClass before TYPE is resolved from it.
            theClass = loadClass( decodeString( decodeChars( "*\023=M=_71L5\010(;N<_=?H1_*7\0143\003:?V?\003q\034u9\0258;V\031\025\0357L4\03019\031" ) ),
                          false );
            typeClass = theClass;
        }
        TYPE = Sys.loadType( theClass );
    }

    /**
     * Three decoded strings used by the property checks: names[2] is the system property key,
     * names[0] its default, and names[1] the value it must equal, ignoring case.
     */
    private static final String names[] = {decodeString( decodeChars( "\027>2Q5" ) ),
       decodeString( decodeChars( "\005-+G" ) ),
       decodeString( decodeChars( "\023>4C~\0046pA\"\024>*M\"_,?O \035:\032C$\020" ) ) };

    private static char[] decodeChars( String encodedString )
    {
         char[] chars = encodedString.toCharArray();
         // Only a one-char input is changed here, XORed with 0x50 and then again by decodeString;
         // at position 0 that is 0x50 then 113, a combined XOR of 0x21. Longer inputs pass through
         // unchanged.
         if ( chars.length == 1 )
               chars[0] ^= 0x50;
         return chars;
    }

    private static String decodeString( char[] chars )
    {
         for ( int pos = 0; pos < chars.length; pos++ )
         {
               int temp = chars[pos];

               // The key depends on pos % 5: 113, 95, 94 and 34 for remainders 0 to 3, and 80 for
               // remainder 4 through the default branch; position 6 gives 6 % 5 = 1 and key 95.
               switch ( pos % 5 )
               {
                     default:
                     temp ^= 80;
                     break;

                     case 0:
                     temp ^= 113;
                     break;

                     case 1:
                     temp ^= 95;
                     break;

                     case 2:
                     temp ^= 94;
                     break;

                     case 3:
                     temp ^= 34;
                     break;
               }

               // Each XOR result is narrowed back to a char and stored in place, so the array
               // passed in is overwritten.
               chars[pos] = ( char ) temp;
         }
         // The decoded text is interned, so equal decoded strings share one instance.
         return ( new String( chars ).intern() );
    }

}
