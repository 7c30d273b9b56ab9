/*
 * Fills a toolbar with three image buttons and a 40-pixel spacing before the third, once in each
 * orientation. It checks the preferred size and where each button lands.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ToolbarTest
{
	@Test
	public void componentsLineUpAtTheirSizesWithGapsInsideTheInsetsAndSpacingAddsOnlyLength()
	{
		// Horizontally, buttons start at x 6, 32 and 101 (57 + 44), with a 2-pixel gap between
		// buttons and the spacing inside. The width is 101 + 25 + 6 = 132, and the height is 6 +
		// 25 + 6 = 37.
		lineUp( Toolbar.HORIZONTAL, new Dimension( 132, 37 ), new Rectangle( 32, 6, 25, 25 ), new Rectangle( 101, 6, 25, 25 ) );
		lineUp( Toolbar.VERTICAL, new Dimension( 37, 128 ), new Rectangle( 6, 28, 25, 25 ), new Rectangle( 6, 97, 25, 25 ) );
	}

	private static void lineUp( int orientation, Dimension size, Rectangle second, Rectangle third )
	{
		Toolbar bar = new Toolbar( orientation );
		Component first = new ImageButton( new BufferedImage( 20, 16, BufferedImage.TYPE_INT_RGB ), null );
		bar.add( first );
		bar.add( new ImageButton( null, null ) );
		bar.addSpacing( 40 );
		bar.add( new ImageButton( null, null ) );
		Frame frame = GuiTestSupport.show( bar );
		try
		{
			assertEquals( size, bar.getPreferredSize() );
			// The first button, holding a 20x16 image, is laid out 24x20 at the 6-pixel inset.
			assertEquals( new Rectangle( 6, 6, 24, 20 ), first.getBounds() );
			assertEquals( second, bar.getComponent( 1 ).getBounds() );
			// Index 3 is the third button, since the spacing takes index 2.
			assertEquals( third, bar.getComponent( 3 ).getBounds() );
		}
		finally
		{
			frame.dispose();
		}
	}
}
