/*
 * Checks three things about ImageButton: its size in a Toolbar, its action firing for the push and
 * toggle kinds, and the timing and placement of its tooltip window. Mouse events are dispatched
 * directly, so the firing checks need no shown window. The tooltip check shows a frame because the
 * tip is a window owned by that frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ImageButtonTest
{
	@Test
	public void buttonsAreLaidOutAtTheImageSizePlusFour()
	{
		Toolbar bar = new Toolbar( Toolbar.HORIZONTAL );
		ImageButton button = new ImageButton( new BufferedImage( 20, 16, BufferedImage.TYPE_INT_RGB ), null );
		ImageButton blank = new ImageButton( null, null );
		bar.add( button );
		bar.add( blank );
		Frame frame = GuiTestSupport.show( bar );
		try
		{
			// A 20 by 16 image gives 24 by 20 bounds, and a button without an image is 25 by 25.
			// The second button starts at 6 + 24 + 2 = 32.
			assertEquals( new Rectangle( 6, 6, 24, 20 ), button.getBounds() );
			assertEquals( new Rectangle( 32, 6, 25, 25 ), blank.getBounds() );
		}
		finally
		{
			frame.dispose();
		}
	}

	@Test
	public void pushFiresOnReleaseUnlessLeftAndToggleFiresOncePerRelease()
	{
		List<String> fired = new ArrayList<>();
		ImageButton push = new ImageButton( null, ImageButton.PUSH_BUTTON, null, null );
		push.setActionCommand( "push" );
		push.addActionListener( e -> fired.add( e.getActionCommand() ) );

		GuiTestSupport.mouse( push, MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		assertEquals( List.of(), fired );
		// A push button fires on release, not on press. Leaving it before the release cancels the
		// action.
		GuiTestSupport.mouse( push, MouseEvent.MOUSE_RELEASED, 3, 3, 1 );
		assertEquals( List.of( "push" ), fired );
		GuiTestSupport.mouse( push, MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		GuiTestSupport.mouse( push, MouseEvent.MOUSE_EXITED, 30, 3, 0 );
		GuiTestSupport.mouse( push, MouseEvent.MOUSE_RELEASED, 30, 3, 1 );
		assertEquals( List.of( "push" ), fired );

		ImageButton toggle = new ImageButton( null, ImageButton.TOGGLE_BUTTON, null, null );
		toggle.setActionCommand( "toggle" );
		toggle.addActionListener( e -> fired.add( e.getActionCommand() ) );
		fired.clear();
		GuiTestSupport.mouse( toggle, MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		GuiTestSupport.mouse( toggle, MouseEvent.MOUSE_RELEASED, 3, 3, 1 );
		GuiTestSupport.mouse( toggle, MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		// The first press and release latch the toggle and fire once. A second press while it is
		// down fires nothing.
		assertEquals( List.of( "toggle" ), fired );
		toggle.release();
		GuiTestSupport.mouse( toggle, MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		toggle.press();
		// After release(), a mouse press fires again, and press() fires a third time without any
		// mouse event.
		assertEquals( List.of( "toggle", "toggle", "toggle" ), fired );
	}

	@Test
	public void tooltipShowsBelowAfterTheDelayAndHidesOnLeavingOrAPress() throws InterruptedException
	{
		Frame frame = new Frame();
		frame.setLayout( new FlowLayout() );
		ImageButton button = new ImageButton( null, ImageButton.PUSH_BUTTON, "Tip", frame );
		GuiTestSupport.show( frame, button );
		try
		{
			// The button creates its tooltip as a window owned by the given frame.
			ToolTipWindow tip = (ToolTipWindow) frame.getOwnedWindows()[0];
			long entered = System.currentTimeMillis();
			GuiTestSupport.mouse( button, MouseEvent.MOUSE_ENTERED, 3, 3, 0 );
			assertFalse( tip.isShowing() );
			assertTrue( GuiTestSupport.waitFor( tip::isShowing ) );
			// The tip appears no sooner than 1100 ms after the mouse enters.
			assertTrue( System.currentTimeMillis() - entered >= 1100 );
			Point at = button.getLocationOnScreen();
			// The tip is placed 12 pixels right of the button and 10 pixels below the bottom of
			// its 25-pixel height.
			assertEquals( new Point( at.x + 12, at.y + 25 + 10 ), tip.getLocation() );

			GuiTestSupport.mouse( button, MouseEvent.MOUSE_EXITED, 30, 3, 0 );
			assertTrue( GuiTestSupport.waitFor( () -> !tip.isShowing() ) );

			GuiTestSupport.mouse( button, MouseEvent.MOUSE_ENTERED, 3, 3, 0 );
			assertTrue( GuiTestSupport.waitFor( tip::isShowing ) );
			GuiTestSupport.mouse( button, MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
			assertTrue( GuiTestSupport.waitFor( () -> !tip.isShowing() ) );

			// leaving before the delay is over cancels the tip
			GuiTestSupport.mouse( button, MouseEvent.MOUSE_ENTERED, 3, 3, 0 );
			GuiTestSupport.mouse( button, MouseEvent.MOUSE_EXITED, 30, 3, 0 );
			// Sleeping past the delay shows that the exit cancelled the pending tip.
			Thread.sleep( 1500 );
			assertFalse( tip.isShowing() );
		}
		finally
		{
			frame.dispose();
		}
	}
}
