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

		public ChangeFieldMouseAdapter( SpinField owner, int increment, SpinField spinComp )
		{
			this.owner = owner;
			this.increment = increment;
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

		public NumericalField( SpinField comp, int columns )
		{
			super( columns );
			owner = comp;
			value = "0";
			setText( "0" );

			addTextListener( this );
			addFocusListener( this );
		}

		/**
		 * An empty field counts as 0 before stepping. Long overflow wraps silently.
		 */
		public synchronized void increment( int step )
		{
			if ( value.equals( "" ) )
				value = "0";
			value = String.valueOf( Long.parseLong( value ) + step );
			setText( value );
		}

		/**
		 * Accepts only text that parses as a long; any other edit is reverted to the last valid
		 * value. Emptying the field is allowed and stored as "".
		 */
		public synchronized void textValueChanged( TextEvent ev )
		{

			boolean valid = true;
			int caret = getCaretPosition();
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
			catch ( NumberFormatException e )
			{
				valid = false;
			}
			if ( valid )
				value = String.valueOf( valueNum );
			else
			{
				// restore the last valid text
				setText( value );
				// Move the caret back one place because the rejected edit usually inserted a
				// single character.
				setCaretPosition( caret - 1 );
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

	public SpinField( int columns )
	{
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout( gb );

		numField = new NumericalField( this, columns );
		upButton = new SpinButton( 0 );
		upButton.addMouseListener( new ChangeFieldMouseAdapter( this, 1, this ) );
		downButton = new SpinButton( 1 );
		downButton.addMouseListener( new ChangeFieldMouseAdapter( this, -1, this ) );

		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1.0;
		gbc.insets = new Insets( 0, 0, 0, 1 );
		gb.setConstraints( numField, gbc );
		add( numField );

		gbc.insets = new Insets( 0, 0, 0, 0 );
		gbc.gridx = 2;
		gbc.gridy = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.weightx = 0.0;
		gbc.weighty = 0.5;
		gb.setConstraints( upButton, gbc );
		add( upButton );

		gbc.gridx = 2;
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.weightx = 0.0;
		gbc.weighty = 0.5;
		gb.setConstraints( downButton, gbc );
		add( downButton );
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
		catch ( InterruptedException e )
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
			catch ( InterruptedException e )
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

	SpinButton		upButton, downButton;

	Thread			delayThread;

	int				currentInc;
}
