/*
 * Builds a modal dialog that asks for the path of a browser program, with a message line, a
 * Browser label with a text field, and Ok, Cancel and Browse buttons. textValueChanged keeps Ok
 * disabled while the field is empty. Browse opens a file chooser and copies the chosen path into
 * the field, leaving the dialog open. Ok or Cancel stores the answer in buttonPressed, calls ok or
 * cancel on every DialogAnswerListener, and disposes the dialog, after which callers can read
 * getButtonPressed and getLocationText.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

public class LocateDialog extends Dialog implements ActionListener, TextListener
{
  public static final int OK = 0;
  public static final int CANCEL = 1;

  /**
   * Stays CANCEL unless Ok was the button that closed the dialog.
   */
  private int buttonPressed = LocateDialog.CANCEL;

  // controls
  private TextField Location;

  // listeners
  protected Vector listeners = new Vector();

  // parent Frame
  protected Frame parent;

  private Button okButton;

  // ------------------------------------------------------------------------------------

  public LocateDialog(Frame parent)
  {
	super(parent,"Locate Browser");

    // parent Frame
    this.parent = parent;

    //------ main panel which contains the component -------------
    Container mainPanel = new Panel()
	{
      // Pads the form 20 pixels on the left and right only.
      public Insets getInsets()
	  {
        return new Insets(0,20,0,20);
	  }
    };

	//----- GridBagLayout --------------------------------------------------
    GridBagLayout gb  = new GridBagLayout();
    // One constraints object serves every component, and setConstraints keeps its own copy, so
    // each block below must reset every field it relies on, as weightx and anchor are reset for
    // the label and the field.
    GridBagConstraints gbc = new GridBagConstraints();

    mainPanel.setLayout(gb);

    gbc.insets = new Insets(5,5,5,5);

       //-----first multi-line label --------------------------------------
       // shows message which browser should be chosen
       MultiLineLabel message = new MultiLineLabel("Please locate the browser "
                                                     + "you want to use...");

       gbc.gridx = 1;
       gbc.gridy = 1;
       // The message spans both columns, above the label and the field.
       gbc.gridwidth = 2;
	   gbc.anchor = GridBagConstraints.WEST;

       gb.setConstraints(message, gbc);
       mainPanel.add(message);

	   //------second label and textfield ---------------------------------------
       // for browser location
       Label labelBrowser = new Label("Browser:");

       gbc.gridx = 1;
       gbc.gridy = 2;
       gbc.gridwidth = 1;
       // The label column takes no extra width; the field, with weightx 1.0, gets it.
       gbc.weightx = 0;
       gbc.anchor = GridBagConstraints.EAST;

       gb.setConstraints(labelBrowser, gbc);
   	   mainPanel.add(labelBrowser);

       Location = new TextField(35);
       // Each edit runs textValueChanged, which decides whether Ok is enabled.
       Location.addTextListener(this);

       gbc.gridx = 2;
       gbc.gridy = 2;
       gbc.gridwidth = 1;
       gbc.weightx = 1.0;
	   gbc.anchor = GridBagConstraints.WEST;

       gb.setConstraints(Location, gbc);
       mainPanel.add(Location);

    //----------------------------------------------------------------
    add("Center", mainPanel);

    //-----panel which show buttons OK, Cancel and Browse-------------
    Panel buttonPanel = new Panel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10,10));

       // Button Ok, kept in a field so textValueChanged can enable or disable it
       okButton = new Button("   Ok   ");
       // Starts disabled to match the empty field.
       okButton.setEnabled(false);
       okButton.setActionCommand("ok");
       okButton.addActionListener(this);
       buttonPanel.add(okButton);

       // Button Cancel
       Button cancelbutton = new Button("Cancel");
       cancelbutton.setActionCommand("cancel");
       cancelbutton.addActionListener(this);
       buttonPanel.add(cancelbutton);

       // Button Browse
       Button browsebutton = new Button("Browse");
       browsebutton.setActionCommand("browse");
       browsebutton.addActionListener(this);
       buttonPanel.add(browsebutton);

    add("South", buttonPanel);

    //----------------------------------------------------------
    // make a modal dialog
    setModal(true);

    // disable resizing
    setResizable(false);

    // Pack this dialog
    pack();

    // center this window on the screen
    Dimension size, screenSize;
    screenSize = getToolkit().getScreenSize();
    size = this.getSize();
    // Centers the packed dialog: a 400 x 150 dialog on a 1024 x 768 screen is placed at (312,
    // 309).
    this.setLocation((screenSize.width - size.width)/2,
                     (screenSize.height - size.height)/2);
  }


  // ---------------------------------------------------------
  //
  public int getButtonPressed()
  {
    return buttonPressed;
  }

  // ---------------------------------------------------------
  //
  public String getLocationText()
  {
    return Location.getText();
  }

  // ---------------------------------------------------------
  //
  public void setLocationText(String browser)
  {
	Location.setText(browser);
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
  // TextEvent was received
  public void textValueChanged(TextEvent e)
  {
    // Any text, even a single space, enables Ok; only an empty field disables it.
    if(Location.getText().equals(""))
      okButton.setEnabled(false);
	else
      okButton.setEnabled(true);
  }


  // ---------------------------------------------------------
  // ActionEvent was received
  public void actionPerformed(ActionEvent ae)
  {
    String actionCommand = ae.getActionCommand();

	if(actionCommand.equals("browse"))
    {
       // open filedialog
       FileDialog fd = new FileDialog(parent, "Locate Browser", FileDialog.LOAD);
       // FileDialog is modal, so this waits for the user; getFile is null when the chooser is
       // cancelled, and the field is then left unchanged.
       fd.show();

	   if(fd.getFile() != null)
       {
	     // The path is the returned directory joined directly with the returned file name.
	     String s = fd.getDirectory() + fd.getFile();
         Location.setText(s);
	   }

       // Browse neither closes the dialog nor notifies listeners.
       return;
    }
    else
    {
      // choose button pressed
	  if(actionCommand.equals("ok"))
        buttonPressed = LocateDialog.OK;
      else
        buttonPressed = LocateDialog.CANCEL;

      //-------------------------------------------------------
      // Notify DialogAnswerListeners
      //-------------------------------------------------------
      Vector clonedListeners;

      // make clone vector
      clonedListeners = (Vector)listeners.clone();

      // now process the enumeration
      for(int i = 0; i < clonedListeners.size(); i++)
	  {
        // The loop walks a copy of listeners, so a listener added or removed during a callback
        // does not shift the indexes of this pass.
        DialogAnswerListener listener =
                   (DialogAnswerListener)clonedListeners.elementAt(i);

        //--- handle ok button --------------------------------
        if(actionCommand.equals("ok"))
        {
          listener.ok(new DialogAnswerEvent(this, LocateDialog.OK));
        }
        //--- handle cancel button ----------------------------
        else if(actionCommand.equals("cancel"))
        {
           listener.cancel(new DialogAnswerEvent(this, LocateDialog.CANCEL));
        }
	  }
    }

	// close this dialog box
	dispose();
 }
}
