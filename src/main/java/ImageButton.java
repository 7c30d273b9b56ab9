/*
 * Draws an image inside a raised 3D border and acts as a push or toggle button that notifies
 * ActionListeners. The constructor enables mouse events, which processEvent routes to
 * processMouseEvent. That method moves state between NORMAL and PRESSED, repaints, and fires an
 * ActionEvent carrying actionCommand; paint sinks the border and shifts the image one pixel when
 * pressed. Entering the button starts a thread on run(), which waits and then shows the tooltip
 * window, and a press or an exit interrupts that thread and hides the window. press() and
 * release() set the state from code; press() also fires the listeners and release() does not.
 */
import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class ImageButton extends Canvas implements Runnable
{
  //--- constants used for states ----------------
  public static final  int NORMAL = 0;
  public static final  int PRESSED = 1;

  //--- constant used for button type ------------
  public static final int  PUSH_BUTTON = 0;
  public static final int  TOGGLE_BUTTON = 1;
  //----------------------------------------------

  private Image img;
  /**
   * Set once in the constructor; every size getter returns it, and paint draws the border to it
   * rather than to the current component size.
   */
  private Dimension dim;
  private int state = NORMAL;
  /**
   * PUSH_BUTTON or TOGGLE_BUTTON; any other value takes the toggle branch in processMouseEvent,
   * because only PUSH_BUTTON is tested.
   */
  private int ButtonType;
  private String actionCommand;
  private RadioControl radioControl;
  private ToolTipWindow toolTipWindow;
  private String toolTip;

  /**
   * Thread from the latest MOUSE_ENTERED; a new one is made on every entry, and a press or an exit
   * interrupts only this latest one.
   */
  Thread delayThread;

  /**
   * Head of an AWTEventMulticaster chain, null while no listener is registered, so every dispatch
   * checks it first.
   */
  ActionListener actionListener;

  // -----------------------------------------------------------------------------

  public ImageButton(Image img, Frame parentFrame)
  {
    // A push button with no tooltip gets no tooltip window, so entering it starts no delay thread.
    this(img, PUSH_BUTTON, null, parentFrame);
  }

  // -----------------------------------------------------------------------------

  public ImageButton(Image img, int buttonType, String toolTip, Frame parentFrame)
  {
    this.img = img;
    this.ButtonType = buttonType;
    this.toolTip = toolTip;

    // The image is drawn 2 pixels in from each edge, so 4 is added each way. For example, a 20 x 16
    // image gives a button of 24 x 20. Without an image the button is 25 by 25.
    if(img != null)
      dim = new Dimension(img.getWidth(null) + 4, img.getHeight(null) + 4);
    else
      dim = new Dimension(25, 25);

    // Mouse events reach processEvent even though no MouseListener is added; without this the
    // button would ignore clicks.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);

    // The window is created only here, so every later tooltip step checks it for null.
    if(toolTip != null)
      toolTipWindow = new ToolTipWindow(parentFrame, toolTip);
  }

  // -----------------------------------------------------------------------------

  public void run()
  {
    try
	{
	  // The tooltip appears 1.2 seconds after the mouse enters. An interrupt, from a press or the
	  // mouse leaving, cancels it.
	  Thread.sleep(1200);
	}
	catch(InterruptedException e)
	{
	  return;
	}

	// Reached only when the full wait passes; the thread is started only when toolTipWindow
	// exists, so it is not null here.
	toolTipWindow.show();
  }

  // -----------------------------------------------------------------------------

  // The older name, which ToolbarLayout calls and getPreferredSize returns, so every layout sees it.
  public Dimension preferredSize()
  {
    return dim;
  }
  // -----------------------------------------------------------------------------

  public Dimension getMinimumSize()
  {
    return dim;
  }
  // -----------------------------------------------------------------------------

  public Dimension getMaximumSize()
  {
    return dim;
  }
  // -----------------------------------------------------------------------------

  public String getToolTip()
  {
    return toolTip;
  }

  // -----------------------------------------------------------------------------

  public void setToolTip(String toolTip)
  {
    this.toolTip = toolTip;
  }

  // -----------------------------------------------------------------------------

  public String getActionCommand()
  {
    return actionCommand;
  }

  // -----------------------------------------------------------------------------

  public void setActionCommand(String s)
  {
    actionCommand = s;
  }

  // -----------------------------------------------------------------------------

  public synchronized void addActionListener(ActionListener l)
  {
     actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  // -----------------------------------------------------------------------------

  public synchronized void removeActionListener(ActionListener l)
  {
     actionListener = AWTEventMulticaster.remove(actionListener, l);
  }

  // -----------------------------------------------------------------------------

  protected void processEvent(AWTEvent e)
  {
     // Only mouse events get the button handling; every other event goes to the default Canvas
     // processing.
     if (e instanceof MouseEvent)
	   processMouseEvent((MouseEvent)e);
	 else
	   super.processEvent(e);
  }


  // -----------------------------------------------------------------------------

  protected void processMouseEvent(MouseEvent e)
  {
    if(ButtonType == PUSH_BUTTON)
    {
	  if(e.getID() == MouseEvent.MOUSE_PRESSED)
      {
	    if(delayThread != null)
		  delayThread.interrupt();

        if(toolTipWindow != null)
          toolTipWindow.hide();
        state = PRESSED;
        repaint();
	  }
      else if((e.getID() == MouseEvent.MOUSE_RELEASED) && (state == PRESSED))
	  {
		// The action fires only when the release ends a press on this button; a release after the
		// mouse left while held finds state NORMAL and fires nothing.
		state = NORMAL;
        repaint();

        if(actionListener != null)
          actionListener.actionPerformed(
            new ActionEvent(this, ActionEvent.ACTION_PERFORMED,actionCommand));
	  }

      // Leaving while held cancels the click: state returns to NORMAL without firing, which also
      // keeps the later release from firing.
      if((e.getID() == MouseEvent.MOUSE_EXITED) && (state == PRESSED))
	  {
		state = NORMAL;
        repaint();
	  }
	}
    else
	{
      // A toggle button fires only on the press that moves it from NORMAL, then stays PRESSED; no
      // mouse event here returns it to NORMAL, so release() must be called, as ImageButtonControl
      // does for the other buttons of its group.
      if(e.getID()== MouseEvent.MOUSE_PRESSED)
      {
        if((state == NORMAL) && (actionListener != null))
          actionListener.actionPerformed(
            new ActionEvent(this, ActionEvent.ACTION_PERFORMED,actionCommand));
        state = PRESSED;
        repaint();
	  }

	}

    if(e.getID() == MouseEvent.MOUSE_ENTERED)
    {
      // location of this button on the screen
      Point locationOnScreen = getLocationOnScreen();

      // size of this button
      Dimension size = this.getSize();

      if(toolTipWindow != null)
      {
        // The tooltip's corner goes to the button's horizontal middle, 10 pixels below its bottom
        // edge: a 24 x 20 button at screen (100, 50) puts it at (112, 80).
        toolTipWindow.setLocation(locationOnScreen.x + size.width/2,
                                  locationOnScreen.y + size.height + 10);

        //toolTipWindow is shown after 1,2 seconds
        delayThread  = new Thread(this);
        delayThread.start();
      }
    }

    if(e.getID() == MouseEvent.MOUSE_EXITED)
    {
      // Stops a pending tooltip before it appears; hide covers one already shown.
      if(delayThread != null)
         delayThread.interrupt();

      if(toolTipWindow != null)
        toolTipWindow.hide();
    }
  }

  // -----------------------------------------------------------------------------

  public void press()
  {
	// Sets the pressed look from code and fires the listeners even when the button was already
	// pressed.
	state = PRESSED;
    repaint();
    if(actionListener != null)
	  actionListener.actionPerformed(
        new ActionEvent(this, ActionEvent.ACTION_PERFORMED,actionCommand));
  }

  // -----------------------------------------------------------------------------

  public void release()
  {
	// Only changes the look; no ActionEvent is sent.
	state = NORMAL;
    repaint();
  }

  // -----------------------------------------------------------------------------

  public void paint(Graphics g)
  {
	// draw3DRect takes its light and dark edges from the current colour, so this sets the bevel
	// shade.
	g.setColor(Color.lightGray);

    if(state == NORMAL)
    {
      if(img!= null)
  	    g.drawImage(img, 2, 2, null);

      // One is subtracted because draw3DRect covers one pixel more than its size, so a 24 x 20
      // button draws 0 to 23 by 0 to 19; a raised edge marks NORMAL.
      g.draw3DRect(0, 0, dim.width - 1, dim.height - 1, true);
    }
	else
	{
      // Pressed: the image moves one pixel right and down and the edge is drawn sunken.
      if(img!= null)
        g.drawImage(img, 3, 3, null);

	  g.draw3DRect(0, 0, dim.width - 1, dim.height - 1, false);
	}
  }
}
