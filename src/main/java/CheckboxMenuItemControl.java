/*
 * Makes a group of checkbox menu items act like radio buttons: each item added becomes a member
 * and reports its changes here, every other member is unchecked, and the optional RadioControl
 * gets the changed item's action command. selectMenuItem checks items by command without calling
 * the RadioControl.
 */
import java.awt.CheckboxMenuItem;
import java.awt.MenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class CheckboxMenuItemControl implements ItemListener
{

  RadioControl radioControl;
  Vector menuItems = new Vector();

  public void add(CheckboxMenuItem mi)
  {
    menuItems.addElement(mi);
    mi.addItemListener(this);
  }

  public void setRadioControl(RadioControl rc)
  {
    this.radioControl = rc;
  }

  public void itemStateChanged(ItemEvent event)
  {
    MenuItem item = (CheckboxMenuItem) event.getItemSelectable();

    for (int i = 0; i < menuItems.size(); i++)
    {
      CheckboxMenuItem mi = (CheckboxMenuItem) menuItems.elementAt(i);
      // Compared by reference, so the item that fired keeps whatever state the user gave it, even
      // when that click unchecked it.
      if (item != mi)
        mi.setState(false);
    }
    if (radioControl != null)
      radioControl.MenuItemChanged(item.getActionCommand());
  }

  public void selectMenuItem(String actionCommandName)
  {

    for (int i = 0; i < menuItems.size(); i++)
    {
      CheckboxMenuItem mi = (CheckboxMenuItem) menuItems.elementAt(i);
      if (mi.getActionCommand().equals(actionCommandName))
        mi.setState(true);
      else
        mi.setState(false);
    }
  }
}
