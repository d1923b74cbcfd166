/*
 * When started, the binding looks up a ToggleCommandGroup in a static map keyed by the group name,
 * and creates and stores one if there is none. It then wraps its BToggleButton widget in a new
 * ToggleCommand and adds that command to the group. When stopped, it removes the command and drops
 * the group from the map once the group is empty. The map is static, so every binding whose group
 * name is equal shares one group. started must run before stopped, because stopped removes the
 * command that started created. The widget must be a BToggleButton, or the cast in started throws
 * ClassCastException.
 */
package com.honeywell.baja.ui.creator;

import java.util.HashMap;

import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBinding;
import javax.baja.ui.BToggleButton;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;

/**
 * BRadioButtonGroupBinding puts its toggle button into a shared
 * toggle command group selected by group name.
 */
public class BRadioButtonGroupBinding
extends BBinding
{
    // ------------------------------------------------------------------------
    // Declare Properties
    // ------------------------------------------------------------------------

    public static final Property groupName = newProperty(0, "",
          null);
    public static final Property groupScope = newProperty(0,
          BToggleButtonGroupScopeEnum.universal, null);

    // ------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------

    /**
     * The ToggleGroup name.
     */
    public String getGroupName()
    {
        return getString(groupName);
    }

    /**
     * The ToggleGroup name.
     */
    public void setGroupName(String v)
    {
        setString(groupName, v, null);
    }

    /**
     * The ToggleGroup scope.
     */
    public BToggleButtonGroupScopeEnum getGroupScope()
    {
        return (BToggleButtonGroupScopeEnum) get(groupScope);
    }

    /**
     * The ToggleGroup scope.
     */
    public void setGroupScope(BToggleButtonGroupScopeEnum v)
    {
        set(groupScope, v, null);
    }

    // ------------------------------------------------------------------------
    // Variables
    // ------------------------------------------------------------------------

    /** Toggle command groups by group name. */
    private static HashMap groups = new HashMap();

    /** This button's command in its group. */
    private ToggleCommand toggleCommand;

    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------
    public BRadioButtonGroupBinding()
    {
    }

    public Type getType()
    {
        return TYPE;
    }

    // ------------------------------------------------------------------------
    // BComponent Overrides
    // ------------------------------------------------------------------------

    public void started()
    {
        super.started();

        // get the group
        ToggleCommandGroup group = (ToggleCommandGroup) groups.get(getGroupName());
        // A missing entry means no started binding currently holds this name, so a fresh group is
        // created and registered for later bindings to find.
        if(group == null)
        {
            group = new ToggleCommandGroup();
            groups.put(getGroupName(), group);
        }

        // put this toggle button into the group
        BToggleButton button = (BToggleButton) getWidget();
        // The selection is captured before the command and group are attached and written back at
        // the end, so the button keeps the selected state it had before.
        boolean selected = button.getSelected();
        // The command is built from the widget and the button's current text, and it takes over
        // the button's enabled state on the next line.
        toggleCommand = new ToggleCommand(getWidget(), button.getText());
        toggleCommand.setEnabled(button.getEnabled());
        button.setCommand(toggleCommand, false, false);
        group.add(toggleCommand);
        button.setSelected(selected);
    }

    public void stopped()
    {
        super.stopped();

        // take this button out of its group; drop the group when no button is left in it
        ToggleCommandGroup group = (ToggleCommandGroup) groups.get(getGroupName());
        // The group is looked up by the name current at stop time, which is the one started used
        // as long as groupName has not changed in between.
        if(group != null)
        {
            group.remove(toggleCommand);
            // Dropping an empty group stops the static map from holding groups that no button
            // uses, and lets the next start with this name create a fresh one.
            if(group.size() == 0)
                groups.remove(getGroupName());
        }
    }

    // ------------------------------------------------------------------------
    // Type
    // ------------------------------------------------------------------------

    public static final Type TYPE;
    static Class typeClass;

    static
    {
        // The cached typeClass is used if set; while it is still null, the class name is rebuilt
        // from the encoded literal.
        Class theClass = typeClass;
        if ( theClass == null )
        {
            // decode the type class name
            char[] chars = "\005!D\"~p\005H#v'\032B!\177p\017F'rp\030Ncp,\010F9|,Ce\037r:\004H\017f*\031H#T,\002R=Q7\003C$}9V".toCharArray();
            // Each char is XORed with a key chosen by its position modulo 5, so positions 0, 5 and
            // 10 use 94, and position 7 (7 % 5 = 2) uses 39.
            for ( int pos = 0; pos < chars.length; pos++ )
            {
                int key;
                switch ( pos % 5 )
                {
                    case 0:
                        key = 94;
                        break;
                    case 1:
                        key = 109;
                        break;
                    case 2:
                        key = 39;
                        break;
                    case 3:
                        key = 77;
                        break;
                    default:
                        key = 19;
                        break;
                }
                chars[pos] = ( char ) ( chars[pos] ^ key );
            }
            // The rebuilt name is interned and loaded with exact set to false, and the result is
            // cached in typeClass.
            theClass = loadClass( new String( chars ).intern(), false );
            typeClass = theClass;
        }
        // TYPE is the framework Type that Sys.loadType gives for the loaded class, and getType
        // returns it.
        TYPE = Sys.loadType( theClass );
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
            // A ClassNotFoundException is rethrown as NoClassDefFoundError with the same message;
            // during static initialization this makes initialization of the class fail.
            throw new NoClassDefFoundError( ex.getMessage() );
        }
    }

}
