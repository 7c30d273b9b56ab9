/*
 * Treats the ellipse inscribed in the rect inherited from RectHotSpot as a hot spot. contains
 * tests the bounding rectangle first and then the ellipse equation. resize moves one of four
 * corner handles while keeping the opposite corner fixed and both sides at least 3 pixels, and
 * draws the new outline. draw paints the outline and, when Selected, four 5 x 5 handle squares;
 * toString(int) writes the shape and its optional link, frame, status text, images and sounds as
 * numbered applet param tags.
 */
import java.awt.Graphics;

public class OvalHotSpot extends RectHotSpot
{
  // current x-position of center
  private float centerX;
  // current y-position of center
  private float centerY;

  // current radius x
  private float radiusX;
  // current radius y
  private float radiusY;

  public OvalHotSpot(int x, int y, int Width, int Height)
  {
    super(x,y, Width, Height);
  }

  public boolean contains(int x, int y)
  {
	boolean status = false;

	// The box test comes first; the ellipse fields below are recomputed on every call and carry
	// nothing between calls.
	if(rect.contains(x,y))
	{
      //calculate center and radius
      centerX = rect.x + (rect.width / 2);
      centerY = rect.y + (rect.height / 2);
      // rect.width / 2 is integer division, so an odd width of 11 gives radius 5.
      radiusX = rect.width / 2;
      radiusY = rect.height / 2;

      // Normalised distance from the center: in rect (0, 0, 10, 10), point (8, 5) gives 0.36 and
      // is inside, while corner point (9, 9) gives 1.28 and is outside.
      if(((x - centerX) /radiusX) * ((x - centerX) /radiusX) +
         ((y - centerY) /radiusY) * ((y - centerY) /radiusY) <= 1)
             status = true;
	}

	return status;
  }

  public void resize(int handle, int x, int y, Graphics g)
  {
    // corner handle which is dragged
    switch(handle)
    {
      // Handle 0 is the top-left corner and moves both x and y; handles 1 to 3 go clockwise
      // through top-right, bottom-right and bottom-left, and any other value changes nothing.
      case 0:
        // The left edge follows the mouse while the right edge stays put: rect (10, 10, 20, 20)
        // dragged to x 5 becomes x 5, width 25, while dragged to x 40 it clamps to x 27, width 3.
        if(x < rect.x + rect.width - 3)
        {
          rect.width += rect.x - x;
          rect.x = x;
        }
        else
        {
          rect.x = rect.x + rect.width - 3;
          rect.width = 3;
        }

        if(y < rect.y + rect.height - 3)
        {
          rect.height += rect.y - y;
	      rect.y = y;
       }
        else
        {
          rect.y = rect.y + rect.height - 3;
          rect.height = 3;
        }

    	 g.drawOval(rect.x, rect.y, rect.width, rect.height);

	   break;

	   case 1:
         // The right edge follows the mouse, but never closer than 3 pixels to the left edge.
         if(x > rect.x + 3)
	       rect.width = x - rect.x;
         else
	       rect.width = 3;

         if(y < rect.y + rect.height - 3)
	     {
	       rect.height += rect.y - y;
	       rect.y = y;
	     }
         else
        {
           rect.y = rect.y + rect.height - 3;
           rect.height = 3;
        }
    	  g.drawOval(rect.x, rect.y, rect.width, rect.height);
	   break;

	   case 2:
          if(x > rect.x + 3)
	         rect.width = x - rect.x;
          else
	         rect.width = 3;

          if(y > rect.y + 3)
	         rect.height = y - rect.y;
          else
	         rect.height = 3;

          g.drawOval(rect.x, rect.y, rect.width, rect.height);
	   break;

	   case 3:
          if(x < rect.x + rect.width - 3)
	      {
             rect.width += rect.x - x;
             rect.x = x;
	      }
          else
        {
       rect.x = rect.x + rect.width - 3;
       rect.width = 3;
        }

          if(y > rect.y + 3)
	         rect.height = y - rect.y;
          else
	         rect.height = 3;

    	  g.drawOval(rect.x, rect.y, rect.width, rect.height);
	   break;
    }
  }

  public String toString(int NbrHS)
  {
      // Writes applet param tags numbered by NbrHS. With NbrHS 3 and rect (10,20,30,40) the first
      // tag is <param NAME=HOTSPOT3 VALUE="2;10;20;30;40">.
      String applet = "<param NAME=HOTSPOT" + Integer.toString(NbrHS) + " VALUE=\"2;";

      applet += (Integer.toString(rect.x) + ";" + Integer.toString(rect.y) +
                 ";" + Integer.toString(rect.width) + ";" +
                 Integer.toString(rect.height) + "\">\n");

      // Each optional tag is written only when its value is neither null nor empty, always in the
      // order URL, TARGET, STATUSBAR, images, sounds.
      if(getUrl() != null && !getUrl().equals(""))
      {
         applet += ("<param NAME=URL" + Integer.toString(NbrHS) +
                    " VALUE=\"" + getUrl() + "\">\n");
      }

      if(getTargetFrame() != null && !getTargetFrame().equals(""))
      {
          applet +=
            ("<param NAME=TARGET" + Integer.toString(NbrHS) +
             " VALUE=\"" + getTargetFrame() + "\">\n");
      }

      if(getStatusbarTip() != null && !getStatusbarTip().equals(""))
      {
         applet +=
            ("<param NAME=STATUSBAR" + Integer.toString(NbrHS) +
             " VALUE=\"" + getStatusbarTip() + "\">\n");
      }

      if(getImageOver() != null && !getImageOver().equals(""))
      {
         // Image tags use suffix M1 for over, M2 for down and M3 for up, each carrying the file
         // name and its x;y position; sound tags use the same suffixes.
         applet +=
            ("<param NAME=IMAGE" + Integer.toString(NbrHS) +
             "M1 VALUE=\"" + getImageOver() + ";" +
             Integer.toString(getImagePosXOver()) + ";" +
             Integer.toString(getImagePosYOver()) + "\">\n");
      }
      if(getImageDown() != null && !getImageDown().equals(""))
      {
         applet +=
            ("<param NAME=IMAGE" + Integer.toString(NbrHS) +
             "M2 VALUE=\"" + getImageDown() + ";" +
             Integer.toString(getImagePosXDown()) + ";" +
             Integer.toString(getImagePosYDown()) + "\">\n");
      }
      if(getImageUp() != null && !getImageUp().equals(""))
      {
         applet +=
            ("<param NAME=IMAGE" + Integer.toString(NbrHS) +
             "M3 VALUE=\"" + getImageUp() + ";" +
             Integer.toString(getImagePosXUp()) + ";" +
             Integer.toString(getImagePosYUp()) + "\">\n");
      }
      if(getSoundOver() != null && !getSoundOver().equals(""))
      {
          applet +=
            ("<param NAME=SOUND" + Integer.toString(NbrHS) +
             "M1 VALUE=\"" + getSoundOver() + "\">\n");
      }
      if(getSoundDown() != null && !getSoundDown().equals(""))
      {
         applet +=
            ("<param NAME=SOUND" + Integer.toString(NbrHS) +
             "M2 VALUE=\"" + getSoundDown() + "\">\n");
      }
      if(getSoundUp()!= null && !getSoundUp().equals(""))
      {
         applet +=("<param NAME=SOUND" + Integer.toString(NbrHS) +
                   "M3 VALUE=\"" + getSoundUp() + "\">\n");
      }

      return applet;
  }

  public void draw(Graphics g)
  {
	g.drawOval(rect.x, rect.y, rect.width, rect.height);

	if(Selected)
	{
	  // Each 5 x 5 square touches one corner from outside: the top-left one covers x - 4 to x, and
	  // the others start at the right or bottom edge.
	  g.fillRect(rect.x - 4, rect.y - 4, 5, 5);
	  g.fillRect(rect.x + rect.width, rect.y - 4, 5, 5);
	  g.fillRect(rect.x + rect.width, rect.y + rect.height, 5, 5);
	  g.fillRect(rect.x - 4, rect.y + rect.height, 5, 5);
	}
  }
}
