/*
 * Keeps a group of ImageButtons acting like radio buttons, matched by action command. add
 * registers this control as each button's ActionListener. When any button fires, actionPerformed
 * releases every button whose command differs from the event's, then passes the command to the
 * RadioControl if one is set. selectImageButton makes the same choice from code: pressing the
 * match makes that button fire, so actionPerformed runs as well.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

// this class serves to control the ImageButtons

public class ImageButtonControl implements ActionListener
{
  private Vector imageButtons;
  RadioControl radioControl;

  // -----------------------------------------------------------------------------

  public ImageButtonControl()
  {
    imageButtons = new Vector();
  }

  // -----------------------------------------------------------------------------

  // add ImageButton to be controlled
  public void add(ImageButton imageButton)
  {
    imageButtons.addElement(imageButton);
    imageButton.addActionListener(this);
  }

  // -----------------------------------------------------------------------------

  public void setRadioControl(RadioControl radioControl)
  {
  	this.radioControl = radioControl;
  }

  // -----------------------------------------------------------------------------

  public void actionPerformed(ActionEvent ae)
  {
	String actionCommand = ae.getActionCommand();

    // search for the ImageButton which must be pressed
    for(int i = 0; i < imageButtons.size(); i++)
    {
      ImageButton imageButton = (ImageButton)imageButtons.elementAt(i);

      // release pressed to normal
      if(! imageButton.getActionCommand().equals(actionCommand))
        imageButton.release();
    }

    if(radioControl != null)
      radioControl.ImageButtonChanged(actionCommand);
  }

  // -----------------------------------------------------------------------------

  // select the ImageButton with the actionCommand of parameter
  public void selectImageButton(String actionCommand)
  {
	for(int i = 0; i < imageButtons.size(); i++)
    {
	  ImageButton imageButton = (ImageButton) imageButtons.elementAt(i);

      if(imageButton.getActionCommand().equals(actionCommand))
        imageButton.press();
	  else
        imageButton.release();
	}
  }
  // -----------------------------------------------------------------------------

}
