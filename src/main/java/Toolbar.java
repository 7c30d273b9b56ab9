/*
 * Panel with fixed 6-pixel margins that hands arrangement to ToolbarLayout, which reads its
 * orientation and button spacing on each layout pass; addSpacing inserts an invisible spacer of
 * the given size, and paint draws two-tone edge lines for the orientation.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/** 
 * A toolbar that lays out its buttons in a single row from left to right or a single column from top to bottom,
 * depending on the orientation.
**/

public class Toolbar extends Panel {

	// The two different orientations
	public static final int VERTICAL = 0;
	public static final int HORIZONTAL = 1; 
	
	private int orientation;
	
	/**
	 * Gap in pixels that ToolbarLayout adds after every component, spacers included.
	 */
	private int spaceBetweenButtons = 2;
	
	public Toolbar(int _orientation) {
		super();
		setBackground(Color.lightGray);
		
		orientation = _orientation;
		
		setLayout(new ToolbarLayout());
	}
	
	public int getOrientation() {
	   return orientation;
	}

	/**
	 * Nothing here triggers a relayout or repaint; the new value takes effect at the next layout
	 * and paint.
	 */
	public void setOrientation(int _orientation) {
	   orientation = _orientation;
	}
	
	public int getSpaceBetweenButtons() {
	   return spaceBetweenButtons;
	}
	
	public void setSpaceBetweenButtons(int _spaceBetweenButtons) {
	   spaceBetweenButtons = _spaceBetweenButtons;
	}
	
	public void addSpacing(int _size) {
		add(new ToolbarSpacer(_size));
	}
	
	/**
	 * ToolbarLayout calls insets() directly, so these margins surround the row or column of
	 * buttons.
	 */
	public Insets insets() {
		return new Insets(6, 6, 6, 6);
	}
	
	public void paint(Graphics g) {
	   
		// Horizontal mode draws a dark line over a bright one at the top and the bottom, giving
		// etched bands; vertical mode draws paired lines down the left and right edges instead.
		if (orientation == HORIZONTAL) {
			g.setColor(getBackground().brighter());
			g.drawLine(0, 1, size().width - 1, 1);
			g.setColor(getBackground().darker());
			g.drawLine(0, 0, size().width - 1, 0);
			
			g.setColor(getBackground().darker());
			g.drawLine(0, size().height - 3, size().width - 1, size().height - 3);
			g.setColor(getBackground().brighter());
			g.drawLine(0, size().height - 2, size().width - 1, size().height - 2);
		}
		else {
			g.setColor(getBackground().brighter());
			g.drawLine(1, 0, 1, size().height - 1);
			// Brightens the current colour again, so the outer left line is one step lighter than
			// the inner one.
			g.setColor(g.getColor().brighter());
			g.drawLine(0, 0, 0, size().height - 1);
			
			g.setColor(getBackground().darker());
			g.drawLine(size().width - 2, 0, size().width - 2, size().height - 1);
			g.setColor(g.getColor().darker());
			g.drawLine(size().width - 1, 0, size().width - 1, size().height - 1);
		}

	}
	
}
