// Stand-in for the javax.baja framework (see README): a radio button.
package javax.baja.ui;

public class BRadioButton extends BToggleButton
{
}
