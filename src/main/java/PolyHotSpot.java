/*
 * Models a polygon-shaped clickable region that can be hit-tested, moved, reshaped one vertex at a
 * time, drawn, and written out as applet param tags. Vertices are appended with addPoint.
 * hasHandleAt turns a mouse position into a vertex index, and resize takes that index to move the
 * vertex and draw its two edges. toString(int) writes a leading 3 followed by x;y pairs, then any
 * optional link, status, image and sound params, each tagged with the given hotspot number.
 */
import java.awt.Graphics;
import java.awt.Polygon;

public class PolyHotSpot extends HotSpot
{
	/**
	 * Vertices are kept in insertion order; the outline joins neighbouring points and closes from
	 * the last point back to the first.
	 */
	Polygon	poly;

	public PolyHotSpot()
	{
		poly = new Polygon();
	}

	public void addPoint( int x, int y )
	{
		poly.addPoint( x, y );
	}

	public boolean contains( int x, int y )
	{
		return poly.contains( x, y );
	}

	/**
	 * Moves the inherited HandleRect onto each vertex in turn, offset 2 up and left, and tests the
	 * point against it; the loop never breaks, so when handles overlap the highest index wins, and
	 * -1 means no handle was hit.
	 */
	public int hasHandleAt( int x, int y )
	{
		int handleFound = -1;

		for ( int i = 0; i < poly.npoints; i++ )
		{
			HandleRect.setLocation( poly.xpoints[i] - 2, poly.ypoints[i] - 2 );
			if ( HandleRect.contains( x, y ) )
				handleFound = i;
		}

		return handleFound;
	}

	public void translate( int movex, int movey )
	{
		poly.translate( movex, movey );
	}

	public void resize( int handle, int x, int y, Graphics g )
	{
		// Neighbours wrap around the ends. With 4 points, handle 0 gives i1=3 and i2=1, and handle
		// 3 gives i1=2 and i2=0. The handle must be a real vertex index, not hasHandleAt's -1.
		int i1 = ( handle > 0 ? ( handle - 1 ) : ( poly.npoints - 1 ) );
		int i2 = ( handle < poly.npoints - 1 ? ( handle + 1 ) : 0 );
		// The point arrays are written directly rather than through Polygon's methods, which is
		// why invalidate follows.
		poly.xpoints[handle] = x;
		poly.ypoints[handle] = y;
		// the polygon keeps its bounds, which contains() tests first
		poly.invalidate();
		// Draws just the two edges that meet at the moved vertex, not the whole outline.
		g.drawLine( poly.xpoints[i1], poly.ypoints[i1], x, y );
		g.drawLine( poly.xpoints[i2], poly.ypoints[i2], x, y );
	}

	public String toString( int NbrHS )
	{
		// For hotspot 2 with points (10,20) and (30,40), the first tag is <param NAME=HOTSPOT2
		// VALUE="3;10;20;30;40">.
		String OutputString = "<param NAME=HOTSPOT" + Integer.toString( NbrHS ) + " VALUE=\"3";

		for ( int i = 0; i < poly.npoints; i++ )
			OutputString += ( ";" + Integer.toString( poly.xpoints[i] ) + ";" + Integer.toString( poly.ypoints[i] ) );

		OutputString += "\">\n";

		// Each optional param is written only when its value is non-null and non-empty. Image tags
		// also carry ;x;y positions, and the M1, M2 and M3 suffixes stand for over, down and up.
		if ( ( getUrl() != null ) && !getUrl().equals( "" ) )
		{
			OutputString += ( "<param NAME=URL" + Integer.toString( NbrHS ) + " VALUE=\"" + getUrl() + "\">\n" );
		}

		if ( ( getTargetFrame() != null ) && !getTargetFrame().equals( "" ) )
		{
			OutputString += ( "<param NAME=TARGET" + Integer.toString( NbrHS ) + " VALUE=\"" + getTargetFrame() + "\">\n" );
		}

		if ( ( getStatusbarTip() != null ) && !getStatusbarTip().equals( "" ) )
		{
			OutputString += ( "<param NAME=STATUSBAR" + Integer.toString( NbrHS ) + " VALUE=\"" + getStatusbarTip() + "\">\n" );
		}

		if ( ( getImageOver() != null ) && !getImageOver().equals( "" ) )
		{
			OutputString += ( "<param NAME=IMAGE" + Integer.toString( NbrHS ) + "M1" + " VALUE=\"" + getImageOver() + ";" + Integer.toString( getImagePosXOver() )
			        + ";" + Integer.toString( getImagePosYOver() ) + "\">\n" );
		}

		if ( ( getImageDown() != null ) && !getImageDown().equals( "" ) )
		{
			OutputString += ( "<param NAME=IMAGE" + Integer.toString( NbrHS ) + "M2" + " VALUE=\"" + getImageDown() + ";" + Integer.toString( getImagePosXDown() )
			        + ";" + Integer.toString( getImagePosYDown() ) + "\">\n" );
		}

		if ( ( getImageUp() != null ) && !getImageUp().equals( "" ) )
		{
			OutputString += ( "<param NAME=IMAGE" + Integer.toString( NbrHS ) + "M3" + " VALUE=\"" + getImageUp() + ";" + Integer.toString( getImagePosXUp() ) + ";"
			        + Integer.toString( getImagePosYUp() ) + "\">\n" );
		}

		if ( ( getSoundOver() != null ) && !getSoundOver().equals( "" ) )
		{
			OutputString += ( "<param NAME=SOUND" + Integer.toString( NbrHS ) + "M1" + " VALUE=\"" + getSoundOver() + "\">\n" );
		}

		if ( ( getSoundDown() != null ) && !getSoundDown().equals( "" ) )
		{
			OutputString += ( "<param NAME=SOUND" + Integer.toString( NbrHS ) + "M2" + " VALUE=\"" + getSoundDown() + "\">\n" );
		}

		if ( ( getSoundUp() != null ) && !getSoundUp().equals( "" ) )
		{
			OutputString += ( "<param NAME=SOUND" + Integer.toString( NbrHS ) + "M3" + " VALUE=\"" + getSoundUp() + "\">\n" );
		}

		return OutputString;
	}

	public void draw( Graphics g )
	{
		g.drawPolygon( poly );

		// Each selected vertex gets a filled 5x5 square running from 2 before to 2 after it on
		// both axes, so the square is centred on the point.
		if ( Selected )
			for ( int i = 0; i < poly.npoints; i++ )
			{
				g.fillRect( poly.xpoints[i] - 2, poly.ypoints[i] - 2, 5, 5 );
			}
	}
}
