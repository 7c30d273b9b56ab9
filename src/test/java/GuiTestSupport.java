import java.awt.AWTException;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

/**
 * Shows components in a Frame on the X display and hands them mouse events as the toolkit would.
 */
class GuiTestSupport
{
	static Frame show( Component c )
	{
		return show( new Frame(), c );
	}

	static Frame show( Frame frame, Component c )
	{
		frame.add( c );
		frame.pack();
		frame.setVisible( true );
		// The frame is shown asynchronously; tests that read sizes need the component on screen.
		waitFor( c::isShowing );
		// lets the window settle where the X server puts it before the test reads positions
		try
		{
			new Robot().waitForIdle();
		}
		catch ( AWTException e )
		{
			throw new RuntimeException( e );
		}
		return frame;
	}

	static void mouse( Component c, int id, int x, int y, int clicks )
	{
		// The event goes straight to the component on the calling thread, with button 1 and no
		// modifiers. It does not go through the event queue.
		c.dispatchEvent( new MouseEvent( c, id, System.currentTimeMillis(), 0, x, y, clicks, false, MouseEvent.BUTTON1 ) );
	}

	/** Waits at most five seconds for the condition, after the events already queued. */
	static boolean waitFor( BooleanSupplier condition )
	{
		// Each round drains the events queued so far. invokeAndWait throws if called on the event
		// thread, so this must not run there. The final check counts a condition that turns true
		// at the deadline.
		long end = System.currentTimeMillis() + 5000;
		while ( !condition.getAsBoolean() && System.currentTimeMillis() < end )
			try
			{
				EventQueue.invokeAndWait( () -> {} );
				Thread.sleep( 10 );
			}
			catch ( Exception e )
			{
				throw new RuntimeException( e );
			}
		return condition.getAsBoolean();
	}
}
