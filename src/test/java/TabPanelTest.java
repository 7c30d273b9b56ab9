/*
 * Builds a two-card TabPanel in a shown frame and checks the starting state: tab boxes side by
 * side, first card visible and raised. It then sends synthetic mouse presses. A press outside any
 * tab must report nothing. A press inside the second tab must switch cards, select index 1, fire
 * one "Tab_Changed" command and raise that tab instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TabPanelTest
{
	@Test
	public void clickingATabShowsItsCardRaisesItAndTellsTheListeners()
	{
		TabPanel tabs = new TabPanel();
		Label first = new Label( "first card" );
		Label second = new Label( "second card" );
		tabs.add( "One", first );
		tabs.add( "Two", second );
		List<String> told = new ArrayList<>();
		tabs.addActionListener( e -> told.add( e.getActionCommand() ) );
		Frame frame = GuiTestSupport.show( tabs );
		try
		{
			Rectangle one = (Rectangle) tabs.tabBoxes.elementAt( 0 );
			Rectangle two = (Rectangle) tabs.tabBoxes.elementAt( 1 );
			// The second tab box starts exactly where the first ends, so tabs are laid out edge to
			// edge.
			assertEquals( one.x + one.width, two.x );
			assertTrue( first.isVisible() );
			assertTrue( raised( tabs, one ) );
			assertFalse( raised( tabs, two ) );

			// Three pixels in from the bottom-right corner lies below the tab row, outside every
			// tab box.
			GuiTestSupport.mouse( tabs, MouseEvent.MOUSE_PRESSED, tabs.getWidth() - 3, tabs.getHeight() - 3, 1 );
			assertEquals( List.of(), told );

			GuiTestSupport.mouse( tabs, MouseEvent.MOUSE_PRESSED, two.x + 3, two.y + 3, 1 );
			assertTrue( second.isVisible() );
			assertFalse( first.isVisible() );
			assertEquals( 1, tabs.getSelected() );
			assertEquals( List.of( "Tab_Changed" ), told );
			assertTrue( raised( tabs, two ) );
			assertFalse( raised( tabs, one ) );
		}
		finally
		{
			frame.dispose();
		}
	}

	// A raised tab has its top edge on the panel's first row; the others start a row lower.
	private static boolean raised( TabPanel tabs, Rectangle box )
	{
		BufferedImage image = new BufferedImage( tabs.getWidth(), tabs.getHeight(), BufferedImage.TYPE_INT_RGB );
		Graphics g = image.getGraphics();
		g.setColor( tabs.getBackground() );
		// Filling with the background first means any pixel the panel leaves unpainted fails the
		// brighter-colour check.
		g.fillRect( 0, 0, image.getWidth(), image.getHeight() );
		tabs.paint( g );
		// Row 0 under the middle of the box holds the brighter highlight only when that tab is
		// raised.
		return image.getRGB( box.x + box.width / 2, 0 ) == tabs.getBackground().brighter().getRGB();
	}
}
