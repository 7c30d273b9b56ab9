/*
 * Shows one of several child components at a time through a CardLayout and draws a row of
 * clickable tab headers above them. Each add() call registers the component as a card and appends
 * a header box placed just right of the previous one, in two parallel vectors indexed by tab
 * position. A mouse press inside a header shows that card, records its index as selected and fires
 * an action event to registered listeners. The insets and size methods reserve room for the header
 * row, and paint draws the border and headers from the same boxes.
 */
import java.awt.AWTEventMulticaster;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class TabPanel extends Panel {
	/**
	 * Tab names double as the card keys, both when adding and when the mouse handler shows a card.
	 */
	CardLayout card = new CardLayout();

	/**
	 * Added to each side of the bold label, so a box is the label width plus 20 and the line
	 * height plus 2.
	 */
	private int marginHorizontal = 10;
	private int marginVertical = 1;
	
	//
	// These two vectors hold parallel lists with one entry for each tab: its name and its clickable box.
	// The tab components themselves live in the CardLayout.
	//
	Vector tabNames = new Vector();
	Vector tabBoxes = new Vector();
	
	/**
	 * Boxes are measured with the bold metrics, so the bold label of the selected tab always fits;
	 * unselected labels use the plain font centred in the same box.
	 */
	private Font normalFont = new Font("Dialog", Font.PLAIN, 11);
	private Font boldFont = new Font("Dialog", Font.BOLD, 11);
	private FontMetrics normalFM, boldFM;
	
	/**
	 * Index into tabNames and tabBoxes; paint reads it directly, so it must name an existing tab.
	 */
	private int selected;
	
	/**
	 * Scratch field overwritten by add, the size methods and paint; it carries nothing between
	 * calls.
	 */
	private Rectangle rect;
	
	private Color brightColor, darkColor;
	
	/**
	 * Lets the anonymous mouse listener pass this panel to CardLayout.show.
	 */
	TabPanel tabPanel;
	
	
	/**
	 * Sent as the command of every event, whichever tab was chosen.
	 */
	private String actionCommand = "Tab_Changed";
	ActionListener actionListener;
	
	
	public TabPanel() {
		super();
		
		// No listener can be registered yet, so this sets the index without firing an event.
		setSelected(0);
		tabPanel = this;
		
		setLayout(card);
		
		normalFM = getFontMetrics(normalFont);
		boldFM = getFontMetrics(boldFont);
		
		
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				
				boolean found = false;
				
				// Boxes are laid end to end without overlap, so at most one matches; presses below
				// the header row or past the last tab change nothing.
				for (int i = 0; !found && i < tabBoxes.size(); i++) {
				   if (((Rectangle) tabBoxes.elementAt(i)).contains(e.getX(), e.getY())) {
		
						// The card is shown before setSelected fires, so listeners already see the
						// new card.
						card.show(tabPanel, (String) tabNames.elementAt(i));
						setSelected(i);
						repaint();
					
						found = true;
					}
				}
			
			}
		});
		
	}
	
	public Component add(String _name, Component _comp) {
		super.add(_name, _comp);
			
		tabNames.addElement(_name);
		
		// The first box starts at x = 1; each later box starts at the right edge of the previous
		// one, e.g. a first box of width 40 puts the second at x = 41.
		int x = 1;
					
		if (tabBoxes.size() > 0) {
			rect = (Rectangle) tabBoxes.elementAt(tabBoxes.size() - 1);
		
			x = rect.x + rect.width;
		}
		
		tabBoxes.addElement(new Rectangle(
		   x, 
		   0, 
		   boldFM.stringWidth(_name) + (marginHorizontal * 2), 
		   boldFM.getHeight() + boldFM.getDescent() + (marginVertical * 2)
		));
		
		return _comp;
	}
	
	public int getSelected() {
		return selected;
	}
	
	/**
	 * Only records the index and notifies listeners; it does not switch the shown card, which the
	 * mouse handler does separately. An event fires even if the index is unchanged.
	 */
	public void setSelected(int _selected) {
		selected = _selected;
		
		if (actionListener != null)
			actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionCommand));
	}
	
  	/**
  	 * AWTEventMulticaster chains the listeners, so one field serves any number of them.
  	 */
  	public synchronized void addActionListener(ActionListener al) {
		actionListener = AWTEventMulticaster.add(actionListener, al);
  	}

  	public synchronized void removeActionListener(ActionListener al) {
		actionListener = AWTEventMulticaster.remove(actionListener, al);
  	}
	
	
	
	/**
	 * All boxes get the same height from the same font metrics, so the first stands for the row;
	 * the content starts 5 pixels below it. At least one tab must have been added, or elementAt
	 * throws.
	 */
	public Insets getInsets() {
		rect = (Rectangle) tabBoxes.elementAt(0);
		return new Insets(rect.height + 5, 5, 5, 5);
	}
	
	/**
	 * The header row needs the last box's right edge plus 5 in width and the box height plus 10 in
	 * height; the larger of this and the card layout's size in each axis is returned. The next two
	 * methods repeat this with the maximum and preferred card sizes.
	 */
	public Dimension getMinimumSize() {
		rect = (Rectangle) tabBoxes.elementAt(tabBoxes.size() - 1);
		Dimension dim = new Dimension(rect.x + rect.width + 5, rect.height + 10);
		Dimension dim2 = card.minimumLayoutSize(this);
		
		return new Dimension(Math.max(dim2.width, dim.width), Math.max(dim2.height, dim.height));
	}
	
	public Dimension getMaximumSize() {
		rect = (Rectangle) tabBoxes.elementAt(tabBoxes.size() - 1);
		Dimension dim = new Dimension(rect.x + rect.width + 5, rect.height + 10);
		Dimension dim2 = card.maximumLayoutSize(this);
		
		return new Dimension(Math.max(dim2.width, dim.width), Math.max(dim2.height, dim.height));
	}

	public Dimension getPreferredSize() {
		rect = (Rectangle) tabBoxes.elementAt(tabBoxes.size() - 1);
		Dimension dim = new Dimension(rect.x + rect.width + 5, rect.height + 10);
		Dimension dim2 = card.preferredLayoutSize(this);
		
		return new Dimension(Math.max(dim2.width, dim.width), Math.max(dim2.height, dim.height));
	}

	
	/**
	 * The line under the headers is split around the selected box, so that tab appears joined to
	 * the content area; top and left edges are bright, bottom and right dark.
	 */
	public void paint(Graphics g) {
	   
	   rect = (Rectangle) tabBoxes.elementAt(selected);
	   
		brightColor = getBackground().brighter();
		darkColor = getBackground().darker();

	   
		g.setColor(brightColor);
		
		g.drawLine(0, rect.height, rect.x - 1, rect.height);
		g.drawLine(rect.x + rect.width, rect.height, getSize().width, rect.height);
		g.drawLine(0, rect.height, 0, getSize().height);
		
		g.setColor(darkColor);
		g.drawLine(0, getSize().height - 1, getSize().width, getSize().height - 1);
		g.drawLine(getSize().width - 1, rect.height, getSize().width - 1, getSize().height);
		
		
		// Unselected tabs start at y = 1, one pixel lower than the selected one, and have no
		// bottom edge; labels are centred at x + width/2 minus half the text width, baseline
		// height/2 plus half the ascent.
		for (int i = 0; i < tabBoxes.size(); i++) {
			String tabName = (String) tabNames.elementAt(i);
			rect = (Rectangle) tabBoxes.elementAt(i);

         // If it's not the currently-selected tab

			if (i != selected) {

				g.setColor(brightColor);

				g.drawLine(
					rect.x,
					1,
					rect.x,
					rect.height);
               
				g.drawLine(
					rect.x,
					1,
					rect.x + rect.width - 1,
					1);

				g.setColor(darkColor);
				
				g.drawLine(
					rect.x + rect.width - 1,
					1,
					rect.x + rect.width - 1,
					rect.height - 1);

				g.setColor(Color.black);
				g.setFont(normalFont);
				g.drawString(
					tabName,
					rect.x + (rect.width / 2) - (normalFM.stringWidth(tabName) / 2),
					rect.height / 2 + (normalFM.getAscent() / 2));
			}
               
			
		}
		
		// The selected tab is drawn last so its taller outline sits over its neighbours.
		String tabName = (String) tabNames.elementAt(selected);
		rect = (Rectangle) tabBoxes.elementAt(selected);
		
		g.setColor(brightColor);

		// If we just leave it at rect.x - 1, the very left tab will have no left edge, which looks bad
		
		int px = rect.x == 0 ? rect.x : rect.x - 1;

		g.drawLine(
			px,
			0,
			px,
			rect.height);

		g.drawLine(
			px,
			0,
			rect.x + rect.width,
			0);

		g.setColor(darkColor);
		
		g.drawLine(
			rect.x + rect.width,
			0,
			rect.x + rect.width,
			rect.height);
		
		g.setColor(Color.black);
		
		g.setFont(boldFont);
		g.drawString(
			tabName,
			rect.x + (rect.width / 2) - (boldFM.stringWidth(tabName) / 2),
			rect.height / 2 + (boldFM.getAscent() / 2));
	}


}
