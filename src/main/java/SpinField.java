import java.awt.AWTEventMulticaster;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Numeric text field with up and down buttons; holding a button repeats the step on a background
 * thread.
 */
public class SpinField extends Panel implements Runnable
{

	static class ChangeFieldMouseAdapter extends MouseAdapter
	{

		int			increment;

		SpinField	spinComp;

		public ChangeFieldMouseAdapter( SpinField sc, int i, SpinField spinComp )
		{
			owner = sc;
			increment = i;
			this.spinComp = spinComp;
		}

		/**
		 * Each press starts a new repeat thread, and the release interrupts it, which ends it. The
		 * listener is notified only on release, not on every step.
		 */
		public void mousePressed( MouseEvent ev )
		{
			owner.currentInc = increment;
			owner.delayThread = new Thread( spinComp );
			owner.delayThread.start();
		}

		public void mouseReleased( MouseEvent ev )
		{
			if ( owner.delayThread != null )
				owner.delayThread.interrupt();
			owner.sendMessage();
		}

		private SpinField	owner;
	}

	static class NumericalField extends TextField implements TextListener, FocusListener
	{

		public NumericalField( SpinField comp, int i )
		{
			super( i );
			owner = comp;
			value = "0";
			setText( "0" );

			addTextListener( this );
			addFocusListener( this );
		}

		/**
		 * An empty field counts as 0 before stepping. Long overflow wraps silently.
		 */
		public synchronized void increment( int i )
		{
			if ( value.equals( "" ) )
				value = "0";
			value = String.valueOf( Long.parseLong( value ) + i );
			setText( value );
		}

		/**
		 * Accepts only text that parses as a long; any other edit is reverted to the last valid
		 * value. Emptying the field is allowed and stored as "".
		 */
		public synchronized void textValueChanged( TextEvent ev )
		{

			boolean flag = true;
			int j = getCaretPosition();
			if ( getText().equals( "" ) )
			{
				valueNum = 0;
				value = "";
				return;
			}
			try
			{
				valueNum = Long.parseLong( getText() );
			}
			catch ( NumberFormatException numberformatexception )
			{
				flag = false;
			}
			if ( flag )
				value = String.valueOf( valueNum );
			else
			{
				// restore the last valid text
				setText( value );
				// Move the caret back one place because the rejected edit usually inserted a
				// single character.
				setCaretPosition( j - 1 );
			}
		}

		public void focusGained( FocusEvent ev )
		{}

		/**
		 * Losing focus reports the typed value to listeners.
		 */
		public void focusLost( FocusEvent ev )
		{
			owner.sendMessage();
		}

		long			valueNum;

		String			value;

		private SpinField	owner;
	}

	public SpinField( int i )
	{
		GridBagLayout gridbaglayout = new GridBagLayout();
		GridBagConstraints gridbagconstraints = new GridBagConstraints();
		setLayout( gridbaglayout );

		numField = new NumericalField( this, i );
		sb1 = new SpinButton( 0 );
		sb1.addMouseListener( new ChangeFieldMouseAdapter( this, 1, this ) );
		sb2 = new SpinButton( 1 );
		sb2.addMouseListener( new ChangeFieldMouseAdapter( this, -1, this ) );

		gridbagconstraints.gridx = 1;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 2;
		gridbagconstraints.anchor = 10;
		gridbagconstraints.fill = 1;
		gridbagconstraints.weightx = 1.0;
		gridbagconstraints.insets = new Insets( 0, 0, 0, 1 );
		gridbaglayout.setConstraints( numField, gridbagconstraints );
		add( numField );

		gridbagconstraints.insets = new Insets( 0, 0, 0, 0 );
		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 1;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.anchor = 18;
		gridbagconstraints.fill = 3;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 0.5;
		gridbaglayout.setConstraints( sb1, gridbagconstraints );
		add( sb1 );

		gridbagconstraints.gridx = 2;
		gridbagconstraints.gridy = 2;
		gridbagconstraints.gridwidth = 1;
		gridbagconstraints.gridheight = 1;
		gridbagconstraints.anchor = 16;
		gridbagconstraints.fill = 3;
		gridbagconstraints.weightx = 0.0;
		gridbagconstraints.weighty = 0.5;
		gridbaglayout.setConstraints( sb2, gridbagconstraints );
		add( sb2 );
	}

	/**
	 * Throws NumberFormatException if the field is empty.
	 */
	public long getValue()
	{
		return Long.parseLong( numField.getText() );
	}

	public void setValue( long l )
	{
		numField.setText( String.valueOf( l ) );
		// Runs the validation directly so the cached value matches the new text.
		numField.textValueChanged( null );
	}

	/**
	 * Runs until the thread is interrupted from mouseReleased; the loop never ends on its own.
	 */
	public void run()
	{
		// one step at once, then repeat quickly after an initial delay until stopped
		numField.increment( currentInc );
		try
		{
			Thread.sleep( 600L );
		}
		catch ( InterruptedException interruptedexception )
		{
			return;
		}
		do
		{
			numField.increment( currentInc );
			try
			{
				Thread.sleep( 20L );
			}
			catch ( InterruptedException interruptedexception1 )
			{
				return;
			}
		}
		while ( true );
	}

	public void sendMessage()
	{
		if ( actionListener != null )
			actionListener.actionPerformed( new ActionEvent( this, ActionEvent.ACTION_PERFORMED, actionCommand ) );
	}

	/** Returns the action command for the ActionEvent sent on changes. */
	public String getActionCommand()
	{
		return actionCommand;
	}

	/**
	 * Sets the action command for an ActionEvent.
	 * 
	 * @param actionCommand
	 *            the action command
	 */
	public void setActionCommand( String actionCommand )
	{
		this.actionCommand = actionCommand;
	}

	/**
	 * Adds the specified action listener to get action events from this spin field.
	 * 
	 * @param l
	 *            the action listener
	 */
	public synchronized void addActionListener( ActionListener l )
	{
		actionListener = AWTEventMulticaster.add( actionListener, l );
	}

	/**
	 * Removes the specified action listener so it no longer receives action events from this spin field.
	 * 
	 * @param l
	 *            the action listener
	 */
	public synchronized void removeActionListener( ActionListener l )
	{
		actionListener = AWTEventMulticaster.remove( actionListener, l );
	}

	private String	actionCommand	= "SpinField_Changed";

	ActionListener	actionListener;

	NumericalField	numField;

	SpinButton		sb1, sb2;

	Thread			delayThread;

	int				currentInc;
}
