import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** 
 * A layout manager for a single line of components, arranged from left to right in horizontal mode and from top
 * to bottom in vertical mode, in the order in which they were added. Each component gets its preferred size.
 * Spacers take up room along the line but are not placed and do not count toward the toolbar's thickness.
**/

class ToolbarLayout implements LayoutManager {

	public ToolbarLayout() {
	}

	public void addLayoutComponent(String comp, Component c) {
	}

	public void removeLayoutComponent(Component c) {
	}

	/**
	 * The total length is the sum of the preferred lengths plus one gap between each neighbouring
	 * pair. For buttons 20 and 30 wide with a gap of 2, the width is 52 plus the insets. This
	 * casts the parent to Toolbar, so the layout works only in a Toolbar.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		Insets insets = parent.insets();
		Dimension dim = new Dimension(0, 0);
		int ncomponents = parent.countComponents();
		
		int spaceBetweenButtons = ((Toolbar) parent).getSpaceBetweenButtons();
		
		if (((Toolbar) parent).getOrientation() == Toolbar.HORIZONTAL) {
			for (int i = 0 ; i < ncomponents ; i++) {
				Component c = parent.getComponent(i);
				dim.width += c.preferredSize().width + spaceBetweenButtons;
				
				// If this component is a spacer, don't let it be the tallest component

				if (!(c instanceof ToolbarSpacer)) {
					dim.height = Math.max(dim.height, c.preferredSize().height);
				}
			}
			
			// Removes the gap added after the last component. With no components, this makes the
			// length negative before the insets are added.
			dim.width = dim.width - spaceBetweenButtons;
		}
		else {
			for (int i = 0 ; i < ncomponents ; i++) {
				Component c = parent.getComponent(i);

				// If this component is a spacer, don't let it be the widest component

				if (!(c instanceof ToolbarSpacer)) {
					dim.width = Math.max(dim.width, c.preferredSize().width);
				}
				dim.height += c.preferredSize().height + spaceBetweenButtons;
			}
			
			dim.height = dim.height - spaceBetweenButtons;
		}
		
		dim.width += insets.left + insets.right;
		dim.height += insets.top + insets.bottom;
		return dim;
	}

	/**
	 * The toolbar cannot shrink below its preferred size.
	 */
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public void layoutContainer(Container parent) {
		Insets insets = parent.insets();
		int top = insets.top;
		int left = insets.left;
		int ncomponents = parent.countComponents();

		int spaceBetweenButtons = ((Toolbar) parent).getSpaceBetweenButtons();
		
		if (((Toolbar) parent).getOrientation() == Toolbar.HORIZONTAL) {
			int pos = left;
			
			for (int i = 0 ; i < ncomponents ; i++) {
				Component c = parent.getComponent(i);
				// Spacers are never moved or resized, but they still advance the position by their
				// length plus the gap.
				if (!(c instanceof ToolbarSpacer)) {
					c.reshape(pos, top, c.preferredSize().width, c.preferredSize().height);
				}
				
				pos += c.preferredSize().width + spaceBetweenButtons;
			}
		}
		else {
			int pos = top;
			
			for (int i = 0 ; i < ncomponents ; i++) {
				Component c = parent.getComponent(i);
				if (!(c instanceof ToolbarSpacer)) {
					c.reshape(left, pos, c.preferredSize().width, c.preferredSize().height);
				}
				
				pos += c.preferredSize().height + spaceBetweenButtons;
			}
		}
	}

}
