import java.awt.AWTEventMulticaster;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Links one menu item and one image button so that a change in either is mirrored in the other and
 * reported once to listeners.
 */
public class RadioControl
{
	CheckboxMenuItemControl	cmiRadioControl;
	ImageButtonControl	ibRadioControl;

	ActionListener	actionListener;

	public void add( CheckboxMenuItemControl cmi )
	{
		cmiRadioControl = cmi;
		cmiRadioControl.setRadioControl( this );
	}

	public void add( ImageButtonControl ib )
	{
		ibRadioControl = ib;
		ibRadioControl.setRadioControl( this );
	}

	public synchronized void addActionListener( ActionListener l )
	{
		actionListener = AWTEventMulticaster.add( actionListener, l );
	}

	/**
	 * Removes the specified action listener so it no longer receives action events from this radio control.
	 * 
	 * @param l
	 *            the action listener
	 */
	public synchronized void removeActionListener( ActionListener l )
	{
		actionListener = AWTEventMulticaster.remove( actionListener, l );
	}

	/**
	 * Assumes a menu item was added first; without it this throws before any listener is told.
	 */
	public void ImageButtonChanged( String cmdString )
	{
		cmiRadioControl.selectMenuItem( cmdString );
		if ( actionListener != null )
			actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, cmdString ) );
	}

	/**
	 * Assumes an image button was added first; without it this throws before any listener is told.
	 * The button's press comes back through ImageButtonChanged, which tells the listeners once.
	 */
	public void MenuItemChanged( String cmdString )
	{
		ibRadioControl.selectImageButton( cmdString );
	}
}
