/*
 * Shows a modal dialog with a multi-line message and one of four button sets chosen by typeButton:
 * Ok, Ok and Cancel, Yes and No, or Yes, No and Cancel. Pressing any button stores its answer code
 * in buttonPressed, calls the matching method on each registered DialogAnswerListener, and
 * disposes the dialog, so callers can read getButtonPressed afterwards. The dialog is packed to
 * its contents and centered on the screen.
 */
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

//  Message dialog.

public class MessageDialog extends Dialog implements ActionListener
{
  static final int OK = 0;
  static final int OK_CANCEL = 1;
  static final int YES_NO = 2;
  static final int YES_NO_CANCEL = 3;

  /**
   * Answer codes reuse the values of the layout codes: CANCEL is 1 like OK_CANCEL and YES is 2
   * like YES_NO, so an int means different things as a typeButton argument and as the result of
   * getButtonPressed.
   */
  static final int CANCEL = 1;
  static final int YES = 2;
  static final int NO = 3;

  // controls
  protected Panel ButtonPanel = new Panel();
  protected Button ok;
  protected Button cancel;
  protected Button yes;
  protected Button no;

  // listeners
  protected Vector listeners = new Vector();
  /**
   * Returned by getInsets: 20 pixels above the message and 10 below the buttons, none at the
   * sides.
   */
  protected Insets insets = new Insets(20,0,10,0);


  /**
   * Stays CANCEL until a button is pressed.
   */
  private int buttonPressed = CANCEL;

  // ------------------------------------------------------------------------------------

  public MessageDialog(Frame frame,
                       String dialogTitle,
                       String message,
                       int typeButton)
  { 
	super(frame, dialogTitle);

	// disable resizing
    this.setResizable(false);

    // make a modal dialog
    this.setModal(true);

    //----- Multi-line Label ----------------------------------------
	add("Center", new MultiLineLabel(message, new Insets(20,50,10,50)));

	//----- buttons -------------------------------------------------------
	ButtonPanel.setLayout(new FlowLayout());

    // Buttons are added in the order Ok, Yes, No, Cancel; a typeButton outside 0 to 3 adds none.
    if((typeButton == OK) || (typeButton == OK_CANCEL))
	{
       ok = new Button("     Ok     ");
       ok.setActionCommand("ok");
       ok.addActionListener(this);
       ButtonPanel.add(ok);
	}

    if((typeButton == YES_NO) || (typeButton == YES_NO_CANCEL))
	{
       yes = new Button("  Yes  ");
       yes.setActionCommand("yes");
       yes.addActionListener(this);
       ButtonPanel.add(yes);

       no = new Button("  No  ");
       no.setActionCommand("no");
       no.addActionListener(this);
       ButtonPanel.add(no);
	}

    if((typeButton == OK_CANCEL) || (typeButton == YES_NO_CANCEL))
	{
       cancel = new Button("  Cancel  ");
       cancel.setActionCommand("cancel");
       cancel.addActionListener(this);
       ButtonPanel.add(cancel);
	}

    add("South", ButtonPanel);

    // Pack this dialog
    this.pack();

	// center this window on the screen
    Dimension size, screenSize;
    screenSize = getToolkit().getScreenSize();
    size = this.getSize();
    // Half of the spare screen space goes on each side, using the size that pack just computed.
    this.setLocation((screenSize.width - size.width)/2,
                     (screenSize.height - size.height)/2);
  }

  // ---------------------------------------------------------
  // Return insets of this dialog
  public Insets getInsets()
  {
     return insets;
  }

  // ---------------------------------------------------------
  // add a DialogAnswerListener
  public void addDialogAnswerListener(DialogAnswerListener listener)
  {
	listeners.addElement(listener);
  }

  // ---------------------------------------------------------
  // remove a DialogAnswerListener
  public void removeDialogAnswerListener(DialogAnswerListener listener)
  {
	listeners.removeElement(listener);
  }

  // ---------------------------------------------------------
  // get the  number of the buttonPressed
  public int getButtonPressed()
  {
	 return buttonPressed;
  }

  // ---------------------------------------------------------
  public void actionPerformed(ActionEvent ae)
  {
    //-------------------------------------------------------
    // Search for the pressed button and set buttonPressed
    //-------------------------------------------------------
    String actionCommand = ae.getActionCommand();

    // Only the four known commands change buttonPressed; the chain below picks the listener method
    // from the same command strings.
    if(actionCommand.equals("ok"))
      buttonPressed = OK;
    else if(actionCommand.equals("cancel"))
      buttonPressed = CANCEL;
	else if(actionCommand.equals("yes"))
      buttonPressed = YES;
    else if(actionCommand.equals("no"))
      buttonPressed = NO;

    //-------------------------------------------------------
    // Notify DialogAnswerListeners
    //-------------------------------------------------------
    Vector clonedListeners;

    // make clone vector
    clonedListeners = (Vector)listeners.clone();

    // now process the vector
    for(int i = 0; i < clonedListeners.size(); i++)
    {
      // Listeners are called from a copy, so one that adds or removes listeners during its
      // callback does not disturb this loop.
      DialogAnswerListener listener =
                         (DialogAnswerListener)clonedListeners.elementAt(i);

      //--- handle ok button --------------------------------
      if(actionCommand.equals("ok"))
      {
        listener.ok(new DialogAnswerEvent(this, OK));
      }
      //--- handle cancel button ----------------------------
      else if(actionCommand.equals("cancel"))
      {
         listener.cancel(new DialogAnswerEvent(this, CANCEL));
      }
      // --- handle yes button --------------------------------
      else if(actionCommand.equals("yes"))
      {
         listener.yes(new DialogAnswerEvent(this, YES));
      }
      //--- handle no button ----------------------------
      else if(actionCommand.equals("no"))
      {
         listener.no(new DialogAnswerEvent(this, NO));
      }
    }

	// Closes after every button, once all listeners have run.
	this.dispose();
  }
}
