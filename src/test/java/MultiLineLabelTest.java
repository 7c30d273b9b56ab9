/*
 * Checks that MultiLineLabel splits its text at newlines, sizes itself to the longest line plus
 * its insets, and paints each line where the font metrics place it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MultiLineLabelTest
{
	@Test
	public void linesAreSplitAtNewlinesSizedToTheLongestAndEachPainted()
	{
		Font font = new Font( "Dialog", Font.PLAIN, 12 );
		String[] lines = { "short", "a much longer line", "middle" };
		MultiLineLabel label = new MultiLineLabel( String.join( "\n", lines ), font, new Insets( 1, 2, 3, 4 ) );
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics( font );
		int height = fm.getHeight();
		// The width is the longest line plus left 2 and right 4 insets. The height is three line
		// heights plus top 1 and bottom 3 insets.
		assertEquals( new Dimension( fm.stringWidth( lines[1] ) + 6, 3 * height + 4 ), label.getPreferredSize() );

		BufferedImage image = new BufferedImage( 300, 100, BufferedImage.TYPE_INT_RGB );
		Graphics g = image.getGraphics();
		g.setFont( label.getFont() );
		label.paint( g );
		for ( int i = 0; i < lines.length; i++ )
		{
			int right = 0;
			// Scans from the ascent above line i's baseline down to that baseline, which sits at
			// (i+1) line heights plus the top inset of 1.
			for ( int y = ( i + 1 ) * height + 1 - fm.getAscent(); y <= ( i + 1 ) * height + 1; y++ )
				for ( int x = 0; x < image.getWidth(); x++ )
					if ( HotSpotTest.ink( image, x, y ) )
						right = Math.max( right, x );
			int end = 2 + fm.stringWidth( lines[i] );
			// The rightmost ink must end within 6 pixels short of x = 2 + the line's width,
			// allowing for side bearing.
			assertTrue( lines[i] + " ends at " + right, right > end - 6 && right <= end );
		}
	}
}
