/*
 * Drives a shown DesignerCanvas with synthetic mouse events and checks the spots each mode makes
 * or changes. It also reads screen pixels to see that the rubber-band outline is drawn and then
 * erased, and checks which listeners each mode installs. Each finished shape is expected to press
 * the arrow button given to the canvas, which the test records in arrowPresses. A second canvas
 * checks how the background, the spot outlines and the active image are layered in paint.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DesignerCanvasTest
{
	DesignerCanvas canvas = new DesignerCanvas();
	List<String> arrowPresses = new ArrayList<>();
	Frame frame;

	@Before
	public void showCanvas()
	{
		// The button needs no image, tooltip or owner frame. It exists only so the canvas has an
		// arrow button to press.
		ImageButton arrow = new ImageButton( null, ImageButton.TOGGLE_BUTTON, null, null );
		arrow.setActionCommand( "arrow" );
		arrow.addActionListener( e -> arrowPresses.add( e.getActionCommand() ) );
		canvas.setArrowImageButton( arrow );
		// The canvas must be showing so that getLocationOnScreen and Robot pixel reads work. A
		// size of 300 by 300 leaves room for drags out to x 250.
		frame = GuiTestSupport.show( canvas );
		frame.setSize( 300, 300 );
		frame.validate();
	}

	@After
	public void close()
	{
		frame.dispose();
	}

	@Test
	public void dragsDrawRectanglesAndOvalsAndClicksDrawPolygons()
	{
		// The canvas starts in rectangle mode, and a press and release at one point makes no spot
		// and leaves the canvas clean.
		click( 100, 100, 1 );
		assertTrue( canvas.HotSpots.isEmpty() );
		assertFalse( canvas.isDirty() );

		// This drag runs up and to the left, from (60,50) to (20,10), and the rectangle is stored
		// normalized as (20,10,40,40).
		drag( 60, 50, 20, 10 );
		RectHotSpot rect = (RectHotSpot) canvas.HotSpots.elementAt( 0 );
		assertEquals( RectHotSpot.class, rect.getClass() );
		assertEquals( new Rectangle( 20, 10, 40, 40 ), rect.rect );
		assertTrue( rect.isSelected() );
		assertTrue( canvas.isDirty() );
		assertEquals( List.of( "arrow" ), arrowPresses );

		canvas.setMode( 1 );
		drag( 100, 100, 140, 120 );
		OvalHotSpot oval = (OvalHotSpot) canvas.HotSpots.elementAt( 1 );
		assertEquals( new Rectangle( 100, 100, 40, 20 ), oval.rect );
		// The new oval becomes the selected spot, in place of the rectangle.
		assertSame( oval, canvas.HotSpots.getSelected() );

		canvas.setMode( 2 );
		// Three single clicks add the vertices. The press with click count 2 at the last point
		// closes the polygon without adding a fourth vertex, so npoints stays 3.
		click( 10, 200, 1 );
		click( 50, 200, 1 );
		click( 30, 240, 1 );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_PRESSED, 30, 240, 2 );
		PolyHotSpot poly = (PolyHotSpot) canvas.HotSpots.elementAt( 2 );
		assertEquals( 3, canvas.HotSpots.size() );
		assertEquals( 3, poly.poly.npoints );
		assertEquals( 30, poly.poly.xpoints[2] );
		assertSame( poly, canvas.HotSpots.getSelected() );
		assertEquals( List.of( "arrow", "arrow", "arrow" ), arrowPresses );
	}

	@Test
	public void rubberBandOutlinesAreDrawnInXor() throws Exception
	{
		// The pixel at (60,35) lies on the right edge of the first band, which spans x 20..60.
		// After the drag moves on to (80,90), drawing the old outline again in XOR restores that
		// pixel, while (80,55) on the new right edge is inked.
		Robot robot = new Robot();
		Point at = canvas.getLocationOnScreen();
		Color before = canvas.getBackground();
		assertTrue( GuiTestSupport.waitFor( () -> robot.getPixelColor( at.x + 60, at.y + 35 ).equals( before ) ) );

		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_PRESSED, 20, 20, 1 );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_DRAGGED, 60, 50, 1 );
		// sync flushes pending drawing to the screen before the Robot reads it.
		Toolkit.getDefaultToolkit().sync();
		assertNotEquals( before, robot.getPixelColor( at.x + 60, at.y + 35 ) );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_DRAGGED, 80, 90, 1 );
		Toolkit.getDefaultToolkit().sync();
		assertEquals( before, robot.getPixelColor( at.x + 60, at.y + 35 ) );
		assertNotEquals( before, robot.getPixelColor( at.x + 80, at.y + 55 ) );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_RELEASED, 80, 90, 1 );
	}

	@Test
	public void theArrowSelectsTheLastSpotMovesItAndResizesItByItsHandles()
	{
		// The two rectangles overlap on 30..50, so a click at (35,35) hits both and must pick the
		// later one, over.
		RectHotSpot under = new RectHotSpot( 10, 10, 40, 40 );
		RectHotSpot over = new RectHotSpot( 30, 30, 40, 40 );
		PolyHotSpot poly = HotSpotTest.poly( 100, 100, 140, 100, 120, 140 );
		canvas.HotSpots.addElement( under );
		canvas.HotSpots.addElement( over );
		canvas.HotSpots.addElement( poly );
		canvas.setMode( 3 );

		click( 35, 35, 1 );
		assertSame( over, canvas.HotSpots.getSelected() );
		// The drag moves the rectangle by (10,5), from (30,30) to (40,35), and leaves under where
		// it was.
		drag( 35, 35, 45, 40 );
		assertEquals( new Rectangle( 40, 35, 40, 40 ), over.rect );
		assertEquals( new Rectangle( 10, 10, 40, 40 ), under.rect );
		// (81,76) lies near over's bottom-right corner (80,75), so this drag resizes instead of
		// moving. The corner goes to (91,86), giving width 91-40 = 51 and height 86-35 = 51.
		drag( 81, 76, 91, 86 );
		assertEquals( new Rectangle( 40, 35, 51, 51 ), over.rect );

		click( 120, 110, 1 );
		// (120,140) is the poly's third vertex, so this drag moves only that vertex.
		drag( 120, 140, 120, 170 );
		assertEquals( new Point( 120, 170 ), new Point( poly.poly.xpoints[2], poly.poly.ypoints[2] ) );
		click( 250, 20, 1 );
		assertNull( canvas.HotSpots.getSelected() );
		// At y 160 the stretched triangle spans about x 117..123, so (120,160) selects it.
		// Dragging by (10,0) from inside moves every vertex, and vertex 0 goes from x 100 to 110.
		click( 120, 160, 1 );
		assertSame( poly, canvas.HotSpots.getSelected() );
		drag( 120, 160, 130, 160 );
		assertEquals( 110, poly.poly.xpoints[0] );

		// the drag leaves no trace that would make a click in another mode a shape
		canvas.setMode( 0 );
		click( 200, 200, 1 );
		assertEquals( 3, canvas.HotSpots.size() );
		// No shape was finished in this test, since arrow mode was set directly, so the arrow
		// button was never pressed.
		assertEquals( List.of(), arrowPresses );
	}

	@Test
	public void eachModeLeavesOnePairOfListenersOfItsOwn()
	{
		// The sequence repeats modes, including 3 twice in a row, so a switch must remove the old
		// adapters and must not stack a duplicate pair.
		int[] modes = { 1, 3, 2, 0, 3, 3, 1 };
		for ( int mode : modes )
		{
			canvas.setMode( mode );
			assertEquals( 1, canvas.getMouseListeners().length );
			assertEquals( 1, canvas.getMouseMotionListeners().length );
			// The arrays are indexed by mode: 0 rectangle, 1 oval, 2 polygon, 3 arrow.
			assertSame( new Object[] { canvas.RectAdapter, canvas.OvalAdapter, canvas.PolyAdapter, canvas.ArrAdapter }[mode], canvas.getMouseListeners()[0] );
			assertSame( new Object[] { canvas.RectMotionAdapter, canvas.OvalMotionAdapter, canvas.PolyMotionAdapter, canvas.ArrMotionAdapter }[mode],
			    canvas.getMouseMotionListeners()[0] );
		}
	}

	@Test
	public void theBackgroundImageSizesTheCanvasAndIsPaintedUnderTheSpotsAndThePopUpOver()
	{
		DesignerCanvas imaged = new DesignerCanvas();
		imaged.setBgImage( filled( 120, 80, Color.red ), "images", "bg.png" );
		Frame shown = GuiTestSupport.show( imaged );
		try
		{
			// The shown canvas takes the background image's 120 by 80 size.
			assertEquals( new Dimension( 120, 80 ), imaged.getSize() );
			imaged.HotSpots.addElement( new RectHotSpot( 10, 10, 20, 20 ) );
			imaged.setActiveImage( filled( 10, 10, Color.green ), 50, 40 );

			// The target is larger than the canvas, so (130,100) checks that paint leaves
			// everything past the background untouched.
			BufferedImage image = new BufferedImage( 160, 120, BufferedImage.TYPE_INT_RGB );
			imaged.paint( image.getGraphics() );
			// (5,5) is plain background and (10,20) is on the spot's left edge, drawn blue.
			// (20,20) inside the spot stays red, so the spot is only outlined, and (55,45) inside
			// the 10 by 10 active image at (50,40) is green, painted over the rest.
			assertEquals( Color.red.getRGB(), image.getRGB( 5, 5 ) );
			assertEquals( Color.blue.getRGB(), image.getRGB( 10, 20 ) );
			assertEquals( Color.red.getRGB(), image.getRGB( 20, 20 ) );
			assertEquals( Color.green.getRGB(), image.getRGB( 55, 45 ) );
			assertFalse( HotSpotTest.ink( image, 130, 100 ) );
		}
		finally
		{
			shown.dispose();
		}
	}

	private static BufferedImage filled( int width, int height, Color color )
	{
		BufferedImage image = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB );
		Graphics g = image.getGraphics();
		g.setColor( color );
		g.fillRect( 0, 0, width, height );
		return image;
	}

	private void click( int x, int y, int clicks )
	{
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_PRESSED, x, y, clicks );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_RELEASED, x, y, clicks );
	}

	/**
	 * The one middle drag event goes halfway: a drag from (35,35) to (45,40) passes through
	 * (40,37).
	 */
	private void drag( int x1, int y1, int x2, int y2 )
	{
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_PRESSED, x1, y1, 1 );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_DRAGGED, ( x1 + x2 ) / 2, ( y1 + y2 ) / 2, 1 );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_DRAGGED, x2, y2, 1 );
		GuiTestSupport.mouse( canvas, MouseEvent.MOUSE_RELEASED, x2, y2, 1 );
	}
}
