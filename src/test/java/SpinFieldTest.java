import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SpinFieldTest
{
	@Test
	public void buttonsStepAndReportOnReleaseAndBadEditsAreReverted() throws Exception
	{
		// Each key press, and the field's own reaction to it, is finished before the next key is
		// typed.
		SpinField field = new SpinField( 6 );
		List<String> commands = new ArrayList<>();
		field.addActionListener( e -> commands.add( e.getActionCommand() ) );
		Frame frame = GuiTestSupport.show( field );
		try
		{
			field.setValue( 5 );
			// Robot sends real key and mouse events, so this test needs a display and cannot run
			// headless.
			Robot robot = new Robot();
			// each key is handled, the field's own revert included, before the next is typed
			robot.setAutoWaitForIdle( true );
			Point at = field.numField.getLocationOnScreen();
			robot.mouseMove( at.x + 5, at.y + 5 );
			robot.mousePress( InputEvent.BUTTON1_DOWN_MASK );
			robot.mouseRelease( InputEvent.BUTTON1_DOWN_MASK );
			// The click is delivered asynchronously, and keys typed before the focus arrives would
			// be lost.
			assertTrue( GuiTestSupport.waitFor( field.numField::hasFocus ) );
			// The caret sits after the "5", so the 7 is appended, giving "57".
			field.numField.setCaretPosition( 1 );
			type( robot, KeyEvent.VK_7 );
			assertTrue( GuiTestSupport.waitFor( () -> field.numField.getText().equals( "57" ) ) );
			// the letter is taken out again and the caret stays where it was, before the 8
			type( robot, KeyEvent.VK_Q );
			type( robot, KeyEvent.VK_8 );
			assertTrue( GuiTestSupport.waitFor( () -> field.numField.getText().equals( "578" ) ) );
			assertEquals( 578, field.getValue() );

			// leaving the field reports its value; a press on a button takes the focus as well
			commands.clear();
			field.upButton.requestFocus();
			assertTrue( GuiTestSupport.waitFor( () -> commands.equals( List.of( "SpinField_Changed" ) ) ) );
			step( field, field.upButton, 579, commands );
			step( field, field.downButton, 578, commands );

			// held past the first delay, the button repeats until the release ends its thread
			GuiTestSupport.mouse( field.upButton, MouseEvent.MOUSE_PRESSED, 5, 5, 1 );
			// The press alone gives 579. Reaching 581 takes at least two repeated steps.
			assertTrue( GuiTestSupport.waitFor( () -> field.getValue() >= 581 ) );
			GuiTestSupport.mouse( field.upButton, MouseEvent.MOUSE_RELEASED, 5, 5, 1 );
			// The join has a timeout, so a repeat thread that never ends fails the assertion
			// instead of hanging the test.
			field.delayThread.join( 2000 );
			assertFalse( field.delayThread.isAlive() );
		}
		finally
		{
			frame.dispose();
		}
	}

	private static void step( SpinField field, SpinButton button, long expected, List<String> commands )
		throws InterruptedException
	{
		GuiTestSupport.mouse( button, MouseEvent.MOUSE_PRESSED, 5, 5, 1 );
		assertTrue( GuiTestSupport.waitFor( () -> field.getValue() == expected ) );
		// The list is cleared only after the step, so it holds just what the release reports.
		commands.clear();
		GuiTestSupport.mouse( button, MouseEvent.MOUSE_RELEASED, 5, 5, 1 );
		// the release ends the repeat thread, so the value stays
		field.delayThread.join( 2000 );
		assertFalse( field.delayThread.isAlive() );
		assertEquals( expected, field.getValue() );
		assertEquals( List.of( "SpinField_Changed" ), commands );
	}

	private static void type( Robot robot, int key )
	{
		robot.keyPress( key );
		robot.keyRelease( key );
	}
}
