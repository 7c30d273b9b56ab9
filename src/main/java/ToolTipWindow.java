/*
 * Borderless pale-yellow window sized once at construction to fit its text in a 9-point font, e.g.
 * a text width of 100 gives (100 + 8) × 1.3 = 140 pixels; paint draws a black frame and the text
 * with its baseline 5 pixels above the bottom.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.Window;

public class ToolTipWindow extends Window {
	String toolTip;
	
	private Font tipFont = new Font("Dialog", Font.PLAIN, 9);
	
	private int width, height;
	
	public ToolTipWindow(Frame parent, String _toolTip) {
		super(parent);
		
		setBackground(new Color(255, 255, 220));
		
		toolTip = _toolTip;
		
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(tipFont);
		
		width = (int) ((fm.stringWidth(toolTip) + 8) * 1.3);
		height = fm.getHeight() + 6;
		
		setSize(width, height);
		
	}
	
	public void paint(Graphics g) {
		g.setColor(Color.black);
		g.setFont(tipFont);
		
		g.drawRect(0, 0, width - 1, height - 1);
		
		g.drawString(toolTip, 3, height - 5);
	}
}
