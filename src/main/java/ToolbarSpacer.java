/*
 * Invisible canvas whose preferred and minimum size are both a square of side spacing;
 * ToolbarLayout advances past it but never positions it.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

class ToolbarSpacer extends Canvas {

	int spacing;
	/**
	 * Never assigned.
	 */
	Toolbar toolbar;
	
	public ToolbarSpacer(int _spacing) {
		super();
		
		spacing = _spacing;
	}
	
	public Dimension preferredSize() {
		return new Dimension(spacing, spacing);
	}
	
	public Dimension minimumSize() {
		return preferredSize();
	}

	public void paint(Graphics g) {
	}
	

}
