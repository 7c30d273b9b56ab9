import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * One of the two arrow buttons of a SpinField: number 0 points up, 1 points down. It only draws
 * itself; the SpinField hangs its own mouse adapters on it.
 */
public class SpinButton extends Canvas
{

	public SpinButton( int direction )
	{
		this.direction = direction;
	}

	public Dimension getPreferredSize()
	{
		return new Dimension( 15, 10 );
	}

	/**
	 * A raised box with a filled arrow in its middle, as wide as the box allows.
	 */
	public void paint( Graphics g )
	{
		Dimension d = getSize();
		g.setColor( Color.lightGray );
		g.fill3DRect( 0, 0, d.width, d.height, true );

		// Half the arrow's width. For the preferred 15 x 10: min(7 - 3, 5 - 1) = 4, cx = 7, top =
		// 3, bottom = 7. It is never below 1, so a tiny button still shows a mark.
		int half = Math.max( 1, Math.min( d.width / 2 - 3, d.height / 2 - 1 ) );
		int cx = d.width / 2;
		int top = ( d.height - half ) / 2;
		int bottom = top + half;
		g.setColor( Color.black );
		// Direction 0 puts the apex at the top. Any other value points down.
		if ( direction == 0 )
			g.fillPolygon( new int[] { cx - half, cx + half, cx }, new int[] { bottom, bottom, top }, 3 );
		else
			g.fillPolygon( new int[] { cx - half, cx + half, cx }, new int[] { top, top, bottom }, 3 );
	}

	int	direction;
}
