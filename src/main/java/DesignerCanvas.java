/*
 * Canvas for drawing rectangle, oval and polygon hot spots over a background image, and for
 * selecting, moving and resizing them. Only one pair of mouse and motion adapters is attached at a
 * time, chosen by setMode (0 rectangle, 1 oval, 2 polygon, 3 arrow). All adapters share anchor,
 * lastPnt and MouseHasBeenMoved, and the XOR Graphics gr made in addNotify, so each rubber-band
 * outline is erased by drawing it a second time. A finished shape sets dirty, is selected and
 * presses arrowImageButton; paint then redraws the background, every hot spot and the popup image.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class DesignerCanvas extends Canvas
{
  /**
   * Set when hot spots or the background change; isDirty reports it, and nothing in this class
   * clears it.
   */
  boolean dirty = false;
  HotSpotVector HotSpots = new HotSpotVector();
  HotSpot HP;
  HotSpot HP2;
  /**
   * Polygon being built in mode 2; null between polygons, so the next single click starts a new
   * one.
   */
  PolyHotSpot PolyHS;
  int i;
  int vectorSize;
  /**
   * True once a drag has happened. Rectangle and oval creation add a shape only when it is set,
   * and an arrow drag uses it to know whether an earlier XOR outline must be erased.
   */
  boolean MouseHasBeenMoved = false;
  Image BgImage;

  Image popupImage;

  String BgImagePath;
  String BgImageName;

  Point popupImagePos = new Point(0, 0);

  /**
   * Start of the current press, or for polygons the last vertex added; the rubber band runs from
   * here.
   */
  Point anchor = new Point();
  /**
   * Latest pointer position: the far corner or end of the rubber band, or the previous drag point
   * in arrow mode.
   */
  Point lastPnt = new Point();

  ImageButton arrowImageButton;
  /**
   * XOR-mode context from addNotify; null until the canvas has a peer, so every drag handler needs
   * addNotify to have run first.
   */
  Graphics gr;
  /**
   * Current tool, 0 to 3; it starts at 0, matching the rectangle adapters the constructor
   * attaches.
   */
  int mode;
  /**
   * Arrow sub-state: 0 nothing hit, 1 moving SelectedHS, 2 resizing SelectedHS by Handle.
   */
  int arrowMode;
  /**
   * Handle index grabbed on SelectedHS, or -1 when none; the index means whatever the spot's
   * hasHandleAt returns.
   */
  int Handle = -1;
  HotSpot SelectedHS;

  CreateRectAdapter RectAdapter = new CreateRectAdapter(this);
  CreateRectMotionAdapter RectMotionAdapter = new CreateRectMotionAdapter(this);
  CreateOvalAdapter OvalAdapter = new CreateOvalAdapter(this);
  CreateOvalMotionAdapter OvalMotionAdapter = new CreateOvalMotionAdapter(this);
  CreatePolyAdapter PolyAdapter = new CreatePolyAdapter(this);
  CreatePolyMotionAdapter PolyMotionAdapter = new CreatePolyMotionAdapter(this);
  ArrowAdapter ArrAdapter = new ArrowAdapter(this);
  ArrowMotionAdapter ArrMotionAdapter = new ArrowMotionAdapter(this);

  /**
   * Attaches the rectangle pair because mode defaults to 0; setMode depends on this to remove the
   * right pair later.
   */
  public DesignerCanvas()
  {
    super();
    this.addMouseListener(RectAdapter);
    this.addMouseMotionListener(RectMotionAdapter);
  }

  public void setArrowImageButton(ImageButton ib)
  {
    arrowImageButton = ib;
  }


  /**
   * Removes the pair for the current mode and attaches the pair for the new one; asking for the
   * current mode does nothing. Example: going from 0 to 3 removes RectAdapter and
   * RectMotionAdapter and adds ArrAdapter and ArrMotionAdapter. A value outside 0 to 3 removes the
   * old pair, attaches nothing and is still stored.
   */
  public void setMode(int mode)
  {
    if (this.mode != mode)
    {
      // Defaults used when the stored mode matches no case, so the rectangle pair is the one
      // removed then.
      MouseAdapter ma = RectAdapter;
      MouseMotionAdapter mmo = RectMotionAdapter;
      switch (this.mode)
      {
        case 0: ma = RectAdapter; mmo = RectMotionAdapter; break;
        case 1: ma = OvalAdapter; mmo = OvalMotionAdapter; break;
        case 2: ma = PolyAdapter; mmo = PolyMotionAdapter; break;
        case 3: ma = ArrAdapter; mmo = ArrMotionAdapter; break;
      }
      this.removeMouseListener(ma);
      this.removeMouseMotionListener(mmo);

      switch (mode)
      {
        case 0: this.addMouseListener(RectAdapter); this.addMouseMotionListener(RectMotionAdapter); break;
        case 1: this.addMouseListener(OvalAdapter); this.addMouseMotionListener(OvalMotionAdapter); break;
        case 2: this.addMouseListener(PolyAdapter); this.addMouseMotionListener(PolyMotionAdapter); break;
        case 3: this.addMouseListener(ArrAdapter); this.addMouseMotionListener(ArrMotionAdapter); break;
      }

      this.mode = mode;
    };
  }

  /**
   * getGraphics needs the peer that super.addNotify creates. XOR with yellow lets any outline be
   * erased by drawing it again at the same place.
   */
  public void addNotify()
  {
    super.addNotify();
    gr = this.getGraphics();
    gr.setXORMode(Color.yellow);
  }

  public void setBgImage(Image img, String path, String name)
  {
    this.BgImage = img;
    BgImagePath = path;
    BgImageName = name;
    dirty = true;
  }

  /**
   * Background at the origin first, then hot spots in list order so later ones cover earlier ones,
   * then the popup image on top; hot spots start with the blue colour set here.
   */
  public void paint(Graphics g)
  {
    g.setColor(Color.blue);
    if (BgImage != null)
      g.drawImage(BgImage, 0, 0, null);

    if (!HotSpots.isEmpty())
    {
      vectorSize = HotSpots.size();
      for (i = 0; i < vectorSize; i++)
      {
        HP = (HotSpot) HotSpots.elementAt(i);
        HP.draw(g);
      }
    };
    if (popupImage != null)
      g.drawImage(popupImage, popupImagePos.x, popupImagePos.y, this);
  }

  /**
   * Sized to the background image; Image.getWidth and getHeight return -1 while the size is not
   * yet known.
   */
  public Dimension getPreferredSize()
  {
    if (BgImage != null)
      return new Dimension(BgImage.getWidth(this), BgImage.getHeight(this));
    else
      return new Dimension(0, 0);
  }

  /**
   * Minimum and maximum equal the preferred size, so layouts keep the canvas at the image size.
   */
  public Dimension getMinimumSize()
  {
    return getPreferredSize();
  }

  public Dimension getMaximumSize()
  {
    return getPreferredSize();
  }

  public boolean isDirty()
  {
    return dirty;
  }

  public void setPopupImage(Image image)
  {
    this.popupImage = image;
  }

  public void setPopupImagePos(int x, int y)
  {
    popupImagePos.move(x, y);
  }

  /**
   * Shows an image on top of the hot spots at (x, y); the long coordinates are cast down to int.
   */
  public void setActiveImage(Image image, long x, long y)
  {
    setPopupImage(image);
    setPopupImagePos((int)x, (int)y);
    repaint();
  }

  // inner class CreateRectAdapter

  static class CreateRectAdapter extends MouseAdapter
  {
    private DesignerCanvas canvas;

    /**
     * Starts a rubber band of zero size: anchor and lastPnt coincide, so the first drag erases an
     * empty rectangle.
     */
    public void mousePressed(MouseEvent event)
    {
      canvas.anchor.x = event.getX();
      canvas.anchor.y = event.getY();
      canvas.lastPnt.x = event.getX();
      canvas.lastPnt.y = event.getY();
    }

    /**
     * A press and release without a drag adds nothing. The corner comes from the minima and the
     * size from absolute differences, so any drag direction gives a positive rectangle: anchor
     * (50,40) and lastPnt (20,90) give x 20, y 40, width 30, height 50.
     */
    public void mouseReleased(MouseEvent event)
    {
      if (canvas.MouseHasBeenMoved)
      {
        canvas.HotSpots.addElement(
                new RectHotSpot(Math.min(canvas.anchor.x, canvas.lastPnt.x),
                                Math.min(canvas.anchor.y, canvas.lastPnt.y),
                                Math.abs(canvas.lastPnt.x - canvas.anchor.x),
                                Math.abs(canvas.lastPnt.y - canvas.anchor.y)));
        canvas.dirty = true;
        // select keeps the last spot in the list that contains this corner, so the new rectangle,
        // appended last, is chosen whenever its contains accepts its own corner.
        canvas.HotSpots.select(Math.min(canvas.anchor.x, canvas.lastPnt.x), Math.min(canvas.anchor.y, canvas.lastPnt.y));
        canvas.repaint();
        canvas.MouseHasBeenMoved = false;
        canvas.arrowImageButton.press();
      }
    }

    CreateRectAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

  // inner class CreateRectMotionAdapter

  static class CreateRectMotionAdapter extends MouseMotionAdapter
  {
    private DesignerCanvas canvas;

    /**
     * Erase the old outline, move lastPnt, then draw the new one; updating lastPnt first would
     * leave the old outline on screen.
     */
    public void mouseDragged(MouseEvent event)
    {
      canvas.MouseHasBeenMoved = true;
      canvas.gr.drawRect(Math.min(canvas.anchor.x, canvas.lastPnt.x),
              Math.min(canvas.anchor.y, canvas.lastPnt.y),
              Math.abs(canvas.lastPnt.x - canvas.anchor.x),
              Math.abs(canvas.lastPnt.y - canvas.anchor.y));
      canvas.lastPnt.x = event.getX();
      canvas.lastPnt.y = event.getY();
      canvas.gr.drawRect(Math.min(canvas.anchor.x, canvas.lastPnt.x),
              Math.min(canvas.anchor.y, canvas.lastPnt.y),
              Math.abs(canvas.lastPnt.x - canvas.anchor.x),
              Math.abs(canvas.lastPnt.y - canvas.anchor.y));
    }

    CreateRectMotionAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

  // inner class CreateOvalAdapter

  static class CreateOvalAdapter extends MouseAdapter
  {
    private DesignerCanvas canvas;

    public void mousePressed(MouseEvent event)
    {
      canvas.anchor.x = event.getX();
      canvas.anchor.y = event.getY();
      canvas.lastPnt.x = event.getX();
      canvas.lastPnt.y = event.getY();
    }

    /**
     * Like rectangle creation, but selection uses the centre of the bounding box, because the
     * box's corner lies outside an ellipse: anchor (10,10) and lastPnt (50,30) select at (30,20).
     */
    public void mouseReleased(MouseEvent event)
    {
      if (canvas.MouseHasBeenMoved)
      {
        canvas.HotSpots.addElement(
                new OvalHotSpot(Math.min(canvas.anchor.x, canvas.lastPnt.x),
                                Math.min(canvas.anchor.y, canvas.lastPnt.y),
                                Math.abs(canvas.lastPnt.x - canvas.anchor.x),
                                Math.abs(canvas.lastPnt.y - canvas.anchor.y)));
        canvas.dirty = true;
        canvas.HotSpots.select(Math.min(canvas.anchor.x, canvas.lastPnt.x) + Math.abs(canvas.anchor.x - canvas.lastPnt.x) / 2, Math.min(canvas.anchor.y, canvas.lastPnt.y) + Math.abs(canvas.anchor.y - canvas.lastPnt.y) / 2);
        canvas.repaint();
        canvas.MouseHasBeenMoved = false;
        canvas.arrowImageButton.press();
      }
    }

    CreateOvalAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

  // inner class CreateOvalMotionAdapter

  static class CreateOvalMotionAdapter extends MouseMotionAdapter
  {
    private DesignerCanvas canvas;

    /**
     * Same XOR erase, move, draw cycle as the rectangle motion adapter, with ovals.
     */
    public void mouseDragged(MouseEvent event)
    {
      canvas.MouseHasBeenMoved = true;
      canvas.gr.drawOval(Math.min(canvas.anchor.x, canvas.lastPnt.x),
              Math.min(canvas.anchor.y, canvas.lastPnt.y),
              Math.abs(canvas.lastPnt.x - canvas.anchor.x),
              Math.abs(canvas.lastPnt.y - canvas.anchor.y));
      canvas.lastPnt.x = event.getX();
      canvas.lastPnt.y = event.getY();
      canvas.gr.drawOval(Math.min(canvas.anchor.x, canvas.lastPnt.x),
              Math.min(canvas.anchor.y, canvas.lastPnt.y),
              Math.abs(canvas.lastPnt.x - canvas.anchor.x),
              Math.abs(canvas.lastPnt.y - canvas.anchor.y));
    }

    CreateOvalMotionAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

  // inner class CreatePolyAdapter

  static class CreatePolyAdapter extends MouseAdapter
  {
    private DesignerCanvas canvas;

    /**
     * A single click adds a vertex, first creating the polygon and listing it if none is in
     * progress, and moves anchor there. A click count of 2 or more ends the polygon: it is
     * selected and PolyHS cleared. The first press of a double click comes with count 1, so its
     * point is added as a vertex too.
     */
    public void mousePressed(MouseEvent event)
    {
      if (event.getClickCount() == 1)
      {
        canvas.anchor.x = event.getX();
        canvas.anchor.y = event.getY();
        canvas.lastPnt.x = event.getX();
        canvas.lastPnt.y = event.getY();
        if (canvas.PolyHS == null)
        {
          canvas.PolyHS = new PolyHotSpot();
          canvas.HotSpots.addElement(canvas.PolyHS);
          canvas.dirty = true;
        };
        canvas.PolyHS.addPoint(canvas.anchor.x, canvas.anchor.y);
      }
      else
      {
        canvas.HotSpots.select(canvas.PolyHS);
        canvas.PolyHS = null;
        canvas.repaint();
        canvas.arrowImageButton.press();
      }
    }

    CreatePolyAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

  // inner class CreatePolyMotionAdapter

  static class CreatePolyMotionAdapter extends MouseMotionAdapter
  {
    private DesignerCanvas canvas;

    /**
     * While a polygon is in progress, erases the line from the last vertex to lastPnt and draws it
     * to the pointer; mouseMoved below does the same.
     */
    public void mouseDragged(MouseEvent event)
    {
      if (canvas.PolyHS != null)
      {
        canvas.gr.drawLine(canvas.anchor.x,
                canvas.anchor.y,
                canvas.lastPnt.x,
                canvas.lastPnt.y);
        canvas.lastPnt.x = event.getX();
        canvas.lastPnt.y = event.getY();
        canvas.gr.drawLine(canvas.anchor.x,
                canvas.anchor.y,
                canvas.lastPnt.x,
                canvas.lastPnt.y);
      };
    }

    public void mouseMoved(MouseEvent event)
    {
      if (canvas.PolyHS != null)
      {
        canvas.gr.drawLine(canvas.anchor.x,
                canvas.anchor.y,
                canvas.lastPnt.x,
                canvas.lastPnt.y);
        canvas.lastPnt.x = event.getX();
        canvas.lastPnt.y = event.getY();
        canvas.gr.drawLine(canvas.anchor.x,
                canvas.anchor.y,
                canvas.lastPnt.x,
                canvas.lastPnt.y);
      };
    }

    CreatePolyMotionAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

  // inner class ArrowAdapter
  static class ArrowAdapter extends MouseAdapter
  {
    private DesignerCanvas canvas;

    /**
     * Decides what the next drag does. A handle of the already selected spot under the pointer
     * gives arrowMode 2, resize; otherwise the last spot containing the point is selected and
     * gives arrowMode 1, move; with no hit arrowMode stays 0 and drags do nothing. Only the
     * selected spot's handles are checked, so one press selects and a later press can grab a
     * handle.
     */
    public void mousePressed(MouseEvent event)
    {
      // Cleared so the first drag event does not erase an XOR outline that was never drawn.
      canvas.MouseHasBeenMoved = false;
      int x = event.getX();
      int y = event.getY();
      canvas.lastPnt.x = x;
      canvas.lastPnt.y = y;
      canvas.arrowMode = 0;
      canvas.Handle = -1;
      canvas.SelectedHS = canvas.HotSpots.getSelected();
      if (canvas.SelectedHS != null)
        canvas.Handle = canvas.SelectedHS.hasHandleAt(x, y);
      if (canvas.Handle != -1)
        canvas.arrowMode = 2;
      else
      {
        // select deselects every spot first, so a press on empty space clears the selection.
        canvas.SelectedHS = canvas.HotSpots.select(x, y);
        if (canvas.SelectedHS != null)
        {
          canvas.arrowMode = 1;
          canvas.lastPnt.x = x;
          canvas.lastPnt.y = y;
          canvas.repaint();
        }
      }
    }

    public void mouseReleased(MouseEvent event)
    {
      // Replaces the XOR outline with a normal drawing of the spot in its final place.
      canvas.repaint();
      // a drag here must not make the next click in rectangle or oval mode a shape
      canvas.MouseHasBeenMoved = false;
    }

    ArrowAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

  // inner class ArrowMotionAdapter

  static class ArrowMotionAdapter extends MouseMotionAdapter
  {
    private DesignerCanvas canvas;

    /**
     * Move: erases the previous outline except on the first event, translates by the change since
     * lastPnt, then draws; lastPnt (100,100) and pointer (104,97) give a translate of (4,-3).
     * Resize: calls resize with the old point to undo the previous drawing, then with the new
     * point. On resize dirty is set only from the second event.
     */
    public void mouseDragged(MouseEvent event)
    {
      switch (canvas.arrowMode)
      {
        case 1: if (canvas.MouseHasBeenMoved) canvas.SelectedHS.draw(canvas.gr);
                canvas.SelectedHS.translate(event.getX() - canvas.lastPnt.x, event.getY() - canvas.lastPnt.y);
                canvas.dirty = true;
                canvas.lastPnt.move(event.getX(), event.getY());
                canvas.SelectedHS.draw(canvas.gr);
                break;
        case 2: if (canvas.MouseHasBeenMoved)
                {
                  canvas.SelectedHS.resize(canvas.Handle, canvas.lastPnt.x, canvas.lastPnt.y, canvas.gr);
                  canvas.dirty = true;
                }
                canvas.lastPnt.move(event.getX(), event.getY());
                canvas.SelectedHS.resize(canvas.Handle, canvas.lastPnt.x, canvas.lastPnt.y, canvas.gr);
                break;
      };
      // Set after the first event so later events know there is an outline to erase.
      canvas.MouseHasBeenMoved = true;
    }

    ArrowMotionAdapter(DesignerCanvas canvas)
    {
      this.canvas = canvas;
    }
  }

}
