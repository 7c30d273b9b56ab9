/*
 * Builds a fixed-size modal dialog that shows a registration message and three buttons, and it
 * centres itself on the screen. Each button records its choice and disposes the dialog. The caller
 * then reads that choice through getButtonPressed.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class RegDialog extends Dialog
{
	/**
	 * Holds 1 for on-line, 2 for fax, mail or e-mail, and 3 for cancel. It stays 0 until a button
	 * is pressed.
	 */
	int	buttonPressed;

	public RegDialog( Frame parent )
	{
		super( parent, "Register Advanced Imagemap Designer" );
		add( "Center", new MultiLineLabel( "In order to be able to publish your Imagemap over the\n"
		    + "Internet you have to register the product. The registration\n" + "fee for a single license is $25. You can either register\n"
		    + "on-line by pointing your browser at http://order.kagi.com/?STORE_ID\n" + "or register by fax, mail or e-mail." ) );

		Panel p = new Panel();
		Button b = new Button( "Register on-line" );
		p.add( b );
		b.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent event )
			{
				buttonPressed = 1;
				dispose();
			}
		} );

		b = new Button( "Register by fax, mail or e-mail" );
		p.add( b );
		b.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent event )
			{
				buttonPressed = 2;
				dispose();
			}
		} );

		b = new Button( "  Cancel  " );
		p.add( b );
		b.addActionListener( new ActionListener()
		{
			public void actionPerformed( ActionEvent event )
			{
				buttonPressed = 3;
				dispose();
			}
		} );

		add( "South", p );
		setResizable( false );
		// The dialog is made modal before it is shown, so showing it blocks the caller until one
		// of the buttons disposes it.
		setModal( true );
		pack();

		// Computed after pack so that getSize returns the real laid-out size used for centring.
		Dimension screenSize = getToolkit().getScreenSize();
		Dimension size = getSize();
		setLocation( ( screenSize.width - size.width ) / 2, ( screenSize.height - size.height ) / 2 );
	}

	public int getButtonPressed()
	{
		return buttonPressed;
	}
}
