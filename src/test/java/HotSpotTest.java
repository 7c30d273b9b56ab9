/*
 * Checks HotSpot and its subclasses without a screen. It covers the export text and which values
 * it writes, an object-stream round trip, the oval's ellipse test, corner handles and resizing,
 * polygon vertex moves with the edges they draw, and selection in a HotSpotVector. The helpers
 * poly and ink are also used by the GUI tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class HotSpotTest
{
	@Test
	public void exportWritesTheShapeThenOnlyTheValuesThatAreSet()
	{
		// The shape code leads each HOTSPOT value: 1 for a rectangle, 2 for an oval, 3 for a
		// polygon followed by its x,y pairs.
		HotSpot[] spots = { new RectHotSpot( 10, 20, 30, 40 ), new OvalHotSpot( 10, 20, 30, 40 ), poly( 1, 2, 3, 4, 5, 6 ) };
		String[] shapes = { "1;10;20;30;40", "2;10;20;30;40", "3;1;2;3;4;5;6" };
		for ( int i = 0; i < spots.length; i++ )
		{
			// The number passed to toString appears in every param name, here 7.
			String first = "<param NAME=HOTSPOT7 VALUE=\"" + shapes[i] + "\">\n";
			spots[i].setSoundUp( "up.au" );
			assertEquals( first + "<param NAME=SOUND7M3 VALUE=\"up.au\">\n", spots[i].toString( 7 ) );
			// Empty strings count as unset: with every value set to "" and only the up sound given
			// again, the output is the same single SOUND line.
			setAll( spots[i], "" );
			spots[i].setSoundUp( "up.au" );
			assertEquals( first + "<param NAME=SOUND7M3 VALUE=\"up.au\">\n", spots[i].toString( 7 ) );
			setAll( spots[i], null );
			// With all values set, the expected order is URL, TARGET and STATUSBAR, then images M1
			// over, M2 down and M3 up as "name;x;y", then sounds in the same M1..M3 order.
			assertEquals( first + "<param NAME=URL7 VALUE=\"a.html\">\n" + "<param NAME=TARGET7 VALUE=\"main\">\n"
			        + "<param NAME=STATUSBAR7 VALUE=\"tip\">\n" + "<param NAME=IMAGE7M1 VALUE=\"over.gif;1;2\">\n"
			        + "<param NAME=IMAGE7M2 VALUE=\"down.gif;3;4\">\n" + "<param NAME=IMAGE7M3 VALUE=\"up.gif;5;6\">\n"
			        + "<param NAME=SOUND7M1 VALUE=\"over.au\">\n" + "<param NAME=SOUND7M2 VALUE=\"down.au\">\n"
			        + "<param NAME=SOUND7M3 VALUE=\"up.au\">\n", spots[i].toString( 7 ) );
		}
	}

	@Test
	public void spotsSurviveAnObjectStreamWithoutTheirImagesOrSelection() throws Exception
	{
		HotSpotVector spots = new HotSpotVector();
		spots.addElement( new RectHotSpot( 10, 20, 30, 40 ) );
		spots.addElement( new OvalHotSpot( 5, 5, 9, 9 ) );
		spots.addElement( poly( 1, 2, 3, 4, 5, 6 ) );
		for ( int i = 0; i < 3; i++ )
		{
			setAll( (HotSpot) spots.elementAt( i ), null );
			( (HotSpot) spots.elementAt( i ) ).setImgOver( new BufferedImage( 4, 4, BufferedImage.TYPE_INT_RGB ) );
		}
		// (15,25) selects the rectangle before the copy, yet the copy is expected to have no
		// selection.
		spots.select( 15, 25 );

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream( bytes ).writeObject( spots );
		HotSpotVector copy = (HotSpotVector) new ObjectInputStream( new ByteArrayInputStream( bytes.toByteArray() ) ).readObject();

		assertEquals( 3, copy.size() );
		for ( int i = 0; i < 3; i++ )
		{
			HotSpot spot = (HotSpot) copy.elementAt( i );
			assertEquals( spots.elementAt( i ).getClass(), spot.getClass() );
			// Equal export text shows that every exported value survived the stream.
			assertEquals( ( (HotSpot) spots.elementAt( i ) ).toString( i ), spot.toString( i ) );
			assertNull( spot.getImgOver() );
		}
		assertNull( copy.getSelected() );
	}

	@Test
	public void anOvalContainsOnlyThePointsOfItsEllipse()
	{
		// The center is (20,10) and the half-axes are 20 and 10. (3,3) gives (17/20)² + (7/10)² =
		// 0.7225 + 0.49 = 1.21, which is above 1 and so outside, though it lies inside the
		// bounding box.
		OvalHotSpot oval = new OvalHotSpot( 0, 0, 40, 20 );
		assertTrue( oval.contains( 20, 10 ) );
		assertTrue( oval.contains( 1, 10 ) );
		assertTrue( oval.contains( 20, 1 ) );
		assertFalse( oval.contains( 3, 3 ) );
		assertFalse( oval.contains( 36, 17 ) );
		assertFalse( oval.contains( 45, 10 ) );
	}

	@Test
	public void cornerHandlesRunClockwiseAndResizingKeepsTheOppositeEdgesAndALeastSizeOf3()
	{
		Graphics g = new BufferedImage( 200, 200, BufferedImage.TYPE_INT_RGB ).getGraphics();
		for ( RectHotSpot spot : new RectHotSpot[] { new RectHotSpot( 10, 10, 20, 20 ), new OvalHotSpot( 10, 10, 20, 20 ) } )
		{
			// The corners of (10,10,20,20), taken clockwise from the top left, are handles 0..3. A
			// point 3 pixels off a corner, such as (7,7), still counts, while the center gives -1.
			assertEquals( 0, spot.hasHandleAt( 7, 7 ) );
			assertEquals( 1, spot.hasHandleAt( 32, 7 ) );
			assertEquals( 2, spot.hasHandleAt( 32, 32 ) );
			assertEquals( 3, spot.hasHandleAt( 7, 32 ) );
			assertEquals( -1, spot.hasHandleAt( 20, 20 ) );

			// handle, point dragged to, and the rectangle it leaves: each corner pulled freely and, on each
			// axis, past the opposite edge
			int[][] steps = { { 0, 5, 40, 5, 27, 25, 3 }, { 2, 0, 100, 5, 27, 3, 73 }, { 1, 50, 20, 5, 20, 45, 80 },
			        { 3, 60, 10, 47, 20, 3, 3 }, { 3, 7, 60, 7, 20, 43, 40 }, { 0, 48, 10, 47, 10, 3, 50 },
			        { 1, 40, 80, 47, 57, 3, 3 }, { 2, 70, 5, 47, 57, 23, 3 } };
			// Each step starts from the previous rectangle. In the first, handle 0 moves to (5,40)
			// and the opposite corner (30,30) is kept: x becomes 5 with width 25, and y 40 lies
			// past the bottom edge 30, so the top becomes 30-3 = 27 with height 3.
			for ( int[] step : steps )
			{
				spot.resize( step[0], step[1], step[2], g );
				assertEquals( new Rectangle( step[3], step[4], step[5], step[6] ), spot.rect );
			}
		}
	}

	@Test
	public void movingAPolygonVertexDrawsTheEdgesToItsNeighboursAroundTheEnds()
	{
		PolyHotSpot poly = poly( 10, 10, 50, 10, 50, 50, 10, 50 );
		// Vertex 3 is (10,50). (12,52) is within reach of this polygon handle, while (13,50) is
		// not.
		assertEquals( 3, poly.hasHandleAt( 12, 52 ) );
		assertEquals( -1, poly.hasHandleAt( 13, 50 ) );

		BufferedImage image = new BufferedImage( 100, 100, BufferedImage.TYPE_INT_RGB );
		// Moving vertex 3 to (10,80) draws its edges to vertex 2 (50,50) and vertex 0 (10,10).
		// (30,65) is the midpoint of the first edge and (10,60) lies on the second, while (30,30)
		// away from both edges stays black.
		poly.resize( 3, 10, 80, image.getGraphics() );
		assertTrue( ink( image, 30, 65 ) );
		assertTrue( ink( image, 10, 60 ) );
		assertFalse( ink( image, 30, 30 ) );
		assertTrue( poly.contains( 12, 75 ) );

		image = new BufferedImage( 100, 100, BufferedImage.TYPE_INT_RGB );
		// Vertex 0's neighbours wrap around to the last vertex, now (10,80), and to vertex 1
		// (50,10). (5,40) and (25,5) are points on those two edges.
		poly.resize( 0, 0, 0, image.getGraphics() );
		assertTrue( ink( image, 5, 40 ) );
		assertTrue( ink( image, 25, 5 ) );
		assertFalse( ink( image, 30, 65 ) );
	}

	@Test
	public void selectingAPointPicksTheLastSpotContainingIt()
	{
		HotSpotVector spots = new HotSpotVector();
		HotSpot under = new RectHotSpot( 0, 0, 50, 50 );
		HotSpot over = new RectHotSpot( 20, 20, 50, 50 );
		spots.addElement( under );
		spots.addElement( over );

		// (30,30) is inside both spots and the later one wins. Each new selection clears the
		// previous one, and a miss returns null and leaves nothing selected.
		assertSame( over, spots.select( 30, 30 ) );
		assertFalse( under.isSelected() );
		assertSame( under, spots.select( 10, 10 ) );
		assertFalse( over.isSelected() );
		assertSame( under, spots.getSelected() );
		assertNull( spots.select( 90, 90 ) );
		assertNull( spots.getSelected() );
	}

	static PolyHotSpot poly( int... xy )
	{
		PolyHotSpot poly = new PolyHotSpot();
		for ( int i = 0; i < xy.length; i += 2 )
			poly.addPoint( xy[i], xy[i + 1] );
		return poly;
	}

	static boolean ink( BufferedImage image, int x, int y )
	{
		// Any non-black pixel counts as ink; the mask drops the alpha byte that getRGB returns.
		return ( image.getRGB( x, y ) & 0xffffff ) != 0;
	}

	// Sets every value, each to the given one, or to its own when that is null.
	private static void setAll( HotSpot spot, String value )
	{
		spot.setUrl( value != null ? value : "a.html" );
		spot.setTargetFrame( value != null ? value : "main" );
		spot.setStatusbarTip( value != null ? value : "tip" );
		spot.setImageOver( value != null ? value : "over.gif" );
		// Positions are set even when the names are "", and the export in that case still has no
		// IMAGE lines, so an image line depends on its name being set.
		spot.setImagePosXOver( 1 );
		spot.setImagePosYOver( 2 );
		spot.setImageDown( value != null ? value : "down.gif" );
		spot.setImagePosXDown( 3 );
		spot.setImagePosYDown( 4 );
		spot.setImageUp( value != null ? value : "up.gif" );
		spot.setImagePosXUp( 5 );
		spot.setImagePosYUp( 6 );
		spot.setSoundOver( value != null ? value : "over.au" );
		spot.setSoundDown( value != null ? value : "down.au" );
		spot.setSoundUp( value != null ? value : "up.au" );
	}
}
