/*
 * Models a rectangular clickable region that can be hit-tested, moved, resized by its corners,
 * drawn, and written out as applet param tags. Handles are numbered clockwise from the top-left: 0
 * top-left, 1 top-right, 2 bottom-right and 3 bottom-left. resize drags one corner while the
 * opposite corner stays put, and it clamps each side to at least 3 so the rectangle never turns
 * inside out. toString(int) writes a leading 1 with x;y;width;height, followed by the same
 * optional params as the polygon shape.
 */
import java.awt.Graphics;
import java.awt.Rectangle;

public class RectHotSpot extends HotSpot
{
	Rectangle	rect;

	public RectHotSpot( int x, int y, int width, int height )
	{
		rect = new Rectangle( x, y, width, height );
	}

	public boolean contains( int x, int y )
	{
		return rect.contains( x, y );
	}

	/**
	 * The inherited HandleRect is placed at each corner in turn, and the first match wins. The
	 * left and top handles are offset by 4, so they sit just outside the rectangle, while the
	 * right and bottom handles start exactly on the edge. These are the same spots that draw
	 * fills.
	 */
	public int hasHandleAt( int x, int y )
	{
		HandleRect.setLocation( rect.x - 4, rect.y - 4 );
		if ( HandleRect.contains( x, y ) )
			return 0;

		HandleRect.setLocation( rect.x + rect.width, rect.y - 4 );
		if ( HandleRect.contains( x, y ) )
			return 1;

		HandleRect.setLocation( rect.x + rect.width, rect.y + rect.height );
		if ( HandleRect.contains( x, y ) )
			return 2;

		HandleRect.setLocation( rect.x - 4, rect.y + rect.height );
		if ( HandleRect.contains( x, y ) )
			return 3;

		return -1;
	}

	public void translate( int movex, int movey )
	{
		rect.translate( movex, movey );
	}

	/**
	 * Any handle outside 0 to 3, such as hasHandleAt's -1, matches no case, so nothing is changed
	 * or drawn.
	 */
	public void resize( int handle, int x, int y, Graphics g )
	{
		switch ( handle )
		{
			case 0:
			{
				// The top-left drag keeps the right edge fixed. With x=10 and width=50, the right
				// edge is at 60. Dragging to x=20 passes 20<57, so width becomes 40 and x becomes
				// 20. Dragging to x=70 clamps instead, giving x=57 and width=3, and the right edge
				// stays at 60.
				if ( x < rect.x + rect.width - 3 )
				{
					rect.width += rect.x - x;
					rect.x = x;
				}
				else
				{
					rect.x = rect.x + rect.width - 3;
					rect.width = 3;
				}

				if ( y < rect.y + rect.height - 3 )
				{
					rect.height += rect.y - y;
					rect.y = y;
				}
				else
				{
					rect.y = rect.y + rect.height - 3;
					rect.height = 3;
				}
				// Draws the resized outline onto the given graphics.
				g.drawRect( rect.x, rect.y, rect.width, rect.height );
			}
			break;
			case 1:
			{
				// The right edge follows the mouse directly. With x=10, dragging to 12 fails
				// 12>13, so the width is held at 3.
				if ( x > rect.x + 3 )
					rect.width = x - rect.x;
				else
					rect.width = 3;

				if ( y < rect.y + rect.height - 3 )
				{
					rect.height += rect.y - y;
					rect.y = y;
				}
				else
				{
					rect.y = rect.y + rect.height - 3;
					rect.height = 3;
				}
				g.drawRect( rect.x, rect.y, rect.width, rect.height );
			}
			break;
			case 2:
			{
				if ( x > rect.x + 3 )
					rect.width = x - rect.x;
				else
					rect.width = 3;

				if ( y > rect.y + 3 )
					rect.height = y - rect.y;
				else
					rect.height = 3;
				g.drawRect( rect.x, rect.y, rect.width, rect.height );

			}
			break;
			case 3:
			{
				// Mirrors case 0 on the left edge, so the right edge stays fixed while the bottom
				// follows the mouse.
				if ( x < rect.x + rect.width - 3 )
				{
					rect.width += rect.x - x;
					rect.x = x;
				}
				else
				{
					rect.x = rect.x + rect.width - 3;
					rect.width = 3;
				}

				if ( y > rect.y + 3 )
					rect.height = y - rect.y;
				else
					rect.height = 3;

				g.drawRect( rect.x, rect.y, rect.width, rect.height );
			}
			break;
		}
	}

	public String toString( int NbrHS )
	{
		// For hotspot 0 at x=10, y=20 with width 40 and height 30, the first tag is <param
		// NAME=HOTSPOT0 VALUE="1;10;20;40;30">.
		String OutputString = "<param NAME=HOTSPOT" + Integer.toString( NbrHS ) + " VALUE=\"1;";
		OutputString += ( Integer.toString( rect.x ) + ";" + Integer.toString( rect.y ) + ";" + Integer.toString( rect.width ) + ";" + Integer
		        .toString( rect.height ) + "\">\n" );

		// Each optional param is written only when non-null and non-empty. Image tags add ;x;y
		// positions, and M1, M2 and M3 mean over, down and up.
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
		g.drawRect( rect.x, rect.y, rect.width, rect.height );

		// Draws four 5x5 squares at exactly the positions that hasHandleAt tests.
		if ( Selected )
		{
			g.fillRect( rect.x - 4, rect.y - 4, 5, 5 );
			g.fillRect( rect.x + rect.width, rect.y - 4, 5, 5 );
			g.fillRect( rect.x + rect.width, rect.y + rect.height, 5, 5 );
			g.fillRect( rect.x - 4, rect.y + rect.height, 5, 5 );
		}
	}
}
