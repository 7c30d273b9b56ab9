/*
 * Checks MessageDialog, LocateDialog and RegDialog without showing them. It finds their Buttons by
 * walking the component tree and dispatches ActionEvents to them. It then checks getButtonPressed,
 * that the dialog has been disposed, and the listener calls, which are recorded as the method name
 * plus the event ID. Only the LocateDialog browse step needs a real window: a FileDialog that the
 * test finds, fills in and hides.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class DialogTest
{
	Frame owner = new Frame();
	List<String> told = new ArrayList<>();

	@After
	public void close()
	{
		owner.dispose();
	}

	@Test
	public void messageDialogKeepsAndTellsTheButtonPressedThenCloses()
	{
		// The three arrays run in parallel: the button labels in layout order, the dialog type,
		// and the answer expected from pressing the last button.
		String[][] labels = { { "Ok" }, { "Ok", "Cancel" }, { "Yes", "No" }, { "Yes", "No", "Cancel" } };
		int[] types = { MessageDialog.OK, MessageDialog.OK_CANCEL, MessageDialog.YES_NO, MessageDialog.YES_NO_CANCEL };
		int[] answers = { MessageDialog.OK, MessageDialog.CANCEL, MessageDialog.NO, MessageDialog.CANCEL };
		for ( int i = 0; i < types.length; i++ )
		{
			MessageDialog dialog = new MessageDialog( owner, "Title", "Line one\nLine two", types[i] );
			dialog.addDialogAnswerListener( listener() );
			List<Button> buttons = buttons( dialog );
			assertEquals( List.of( labels[i] ).toString(), labels( buttons ).toString() );
			told.clear();
			press( buttons.get( buttons.size() - 1 ) );
			assertEquals( answers[i], dialog.getButtonPressed() );
			// The recorded entry is the lower-cased last label plus the event ID, and the ID must
			// equal the answer constant. For YES_NO this is "no " followed by MessageDialog.NO.
			assertEquals( List.of( labels[i][labels[i].length - 1].toLowerCase() + " " + answers[i] ), told );
			// Answering disposes the dialog, so it is no longer displayable.
			assertFalse( dialog.isDisplayable() );
		}
		MessageDialog dialog = new MessageDialog( owner, "Title", "Sure?", MessageDialog.YES_NO );
		dialog.addDialogAnswerListener( listener() );
		told.clear();
		press( buttons( dialog ).get( 0 ) );
		assertEquals( MessageDialog.YES, dialog.getButtonPressed() );
		// The first button of YES_NO answers YES, and its event ID is 2.
		assertEquals( List.of( "yes 2" ), told );
	}

	@Test
	public void locateDialogWantsTextForOkBrowsesForItAndTellsOkOrCancel() throws Exception
	{
		LocateDialog dialog = new LocateDialog( owner );
		dialog.addDialogAnswerListener( listener() );
		List<Button> buttons = buttons( dialog );
		Button ok = buttons.get( 0 );
		// OK stays disabled while the location text is empty. waitFor is used because enabling
		// happens through queued events.
		assertFalse( ok.isEnabled() );
		dialog.setLocationText( "/usr/bin/browser" );
		assertTrue( GuiTestSupport.waitFor( ok::isEnabled ) );
		dialog.setLocationText( "" );
		assertTrue( GuiTestSupport.waitFor( () -> !ok.isEnabled() ) );

		// A FileDialog is modal, so showing it blocks the thread that shows it. Pressing Browse on
		// the event thread leaves the test thread free to find the chooser.
		EventQueue.invokeLater( () -> press( buttons.get( 2 ) ) );
		FileDialog[] chooser = new FileDialog[1];
		assertTrue( GuiTestSupport.waitFor( () -> ( chooser[0] = fileDialog() ) != null ) );
		chooser[0].setDirectory( "/opt/" );
		chooser[0].setFile( "browser" );
		chooser[0].setVisible( false );
		// The location is expected to be the chooser's directory followed by its file, "/opt/"
		// plus "browser".
		assertTrue( GuiTestSupport.waitFor( () -> dialog.getLocationText().equals( "/opt/browser" ) ) );
		assertTrue( dialog.isDisplayable() );
		assertTrue( GuiTestSupport.waitFor( ok::isEnabled ) );
		// Browsing neither closes the dialog nor tells any listener.
		assertEquals( List.of(), told );

		press( ok );
		assertEquals( LocateDialog.OK, dialog.getButtonPressed() );
		assertEquals( List.of( "ok 0" ), told );
		assertFalse( dialog.isDisplayable() );

		LocateDialog cancelled = new LocateDialog( owner );
		cancelled.addDialogAnswerListener( listener() );
		press( buttons( cancelled ).get( 1 ) );
		assertEquals( LocateDialog.CANCEL, cancelled.getButtonPressed() );
		// The event IDs used are 0 for OK and 1 for cancel.
		assertEquals( List.of( "ok 0", "cancel 1" ), told );
	}

	@Test
	public void regDialogAnswersOneTwoOrThreeByItsButtonsAndZeroOtherwise()
	{
		for ( int i = 0; i < 3; i++ )
		{
			RegDialog dialog = new RegDialog( owner );
			press( buttons( dialog ).get( i ) );
			// The three buttons answer 1, 2 and 3, and each one disposes the dialog.
			assertEquals( i + 1, dialog.getButtonPressed() );
			assertFalse( dialog.isDisplayable() );
		}
		RegDialog dialog = new RegDialog( owner );
		dialog.dispose();
		// Disposing without pressing a button leaves the answer at 0.
		assertEquals( 0, dialog.getButtonPressed() );
	}

	private DialogAnswerListener listener()
	{
		return new DialogAnswerListener()
		{
			public void ok( DialogAnswerEvent e )
			{
				told.add( "ok " + e.getID() );
			}

			public void cancel( DialogAnswerEvent e )
			{
				told.add( "cancel " + e.getID() );
			}

			public void yes( DialogAnswerEvent e )
			{
				told.add( "yes " + e.getID() );
			}

			public void no( DialogAnswerEvent e )
			{
				told.add( "no " + e.getID() );
			}
		};
	}

	private static void press( Button button )
	{
		// dispatchEvent delivers the ActionEvent to the button's listeners on this thread, with no
		// visible window needed.
		button.dispatchEvent( new ActionEvent( button, ActionEvent.ACTION_PERFORMED, button.getActionCommand() ) );
	}

	private static FileDialog fileDialog()
	{
		// Returns the first showing FileDialog, or null while none is up yet; waitFor keeps
		// calling until one appears.
		for ( Window window : Window.getWindows() )
			if ( window instanceof FileDialog && window.isShowing() )
				return (FileDialog) window;
		return null;
	}

	private static List<Button> buttons( Container container )
	{
		List<Button> found = new ArrayList<>();
		// Depth first in component order, so buttons nested inside panels keep their layout order.
		for ( Component c : container.getComponents() )
			if ( c instanceof Button )
				found.add( (Button) c );
			else if ( c instanceof Container )
				found.addAll( buttons( (Container) c ) );
		return found;
	}

	private static List<String> labels( List<Button> buttons )
	{
		List<String> labels = new ArrayList<>();
		for ( Button b : buttons )
			labels.add( b.getLabel().trim() );
		return labels;
	}
}
