/*
 * Displays text split at newline characters as a fixed-size canvas. The main constructor splits
 * the text, measures each line with the font's metrics, and stores the lines, the line height and
 * a size made of the widest line plus the insets. All three size getters return that size, and
 * paint draws each line on its own row inside the insets.
 */
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.StringTokenizer;

//================================================================
public class MultiLineLabel extends Canvas  
{
   protected   String[] lines;
   protected   Dimension dim;
   protected   int maxLines;
   protected   int lineHeight;
   protected   int numLines;
   protected   Insets insets;

   // -----------------------------------------------------------------------------------

   public MultiLineLabel(String noteText)
   {
     this(noteText, new Font("Dialog",Font.PLAIN, 12),
                    new Insets(10, 10, 10, 10));
   }

   // -----------------------------------------------------------------------------------

   public MultiLineLabel(String noteText, Font font)
   {
     this(noteText, font, new Insets(10, 10, 10, 10));
   }

   // -----------------------------------------------------------------------------------

   public MultiLineLabel(String noteText, Insets insets)
   {
     this(noteText, new Font("Dialog",Font.PLAIN, 12), insets);
   }

   // -----------------------------------------------------------------------------------

   public MultiLineLabel(String noteText, Font font, Insets insets)
   {
     //--- separate text-lines --------------------------------------------------------
     StringTokenizer st = new StringTokenizer(noteText, "\n");

     this.insets = insets;

     //--- array of text lines -------------------------------------------------------
     numLines = st.countTokens();
     // StringTokenizer skips empty tokens, so blank lines are dropped: "a\n\nb" gives 2 lines, and
     // empty text gives 0 lines and a size of the insets alone.
     lines = new String[numLines];

     // ----- look for the longest line ----------------------------------------------
     int maxWidth = 0;

     // The font is set on the canvas so paint draws with the same font that was measured.
     setFont(font);
     FontMetrics fm = getToolkit().getFontMetrics(font);
     for(int i = 0; i < numLines; i++)
     {
       lines[i] = st.nextToken();
       maxWidth = Math.max(maxWidth, fm.stringWidth(lines[i]));
     }

     lineHeight = fm.getHeight();

     // ----- set dimensions of Canvas ----------------------------------------------
     dim = new Dimension(maxWidth + this.insets.left + this.insets.right,
                         lineHeight * numLines + this.insets.top + this.insets.bottom);

   }

   //---------------------------------------------------------------------------------

   public Dimension getPreferredSize()
   {
	  return dim;
   }

   //---------------------------------------------------------------------------------

   public Dimension getMinimumSize()
   {
	  return dim;
   }

   //---------------------------------------------------------------------------------

   public Dimension getMaximumSize()
   {
	  return dim;
   }

   //---------------------------------------------------------------------------------

   public void paint(Graphics g)
   {
     // draw text lines
	  for(int i = 0; i < numLines; i++)
         g.drawString(lines[i],
                      insets.left, (i + 1) * lineHeight + insets.top);
   }
}
