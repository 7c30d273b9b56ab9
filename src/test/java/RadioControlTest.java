/*
 * Checks RadioControl together with its two controls: a group of toggle ImageButtons and a group
 * of CheckboxMenuItems matched by action command. A change from either side must leave one button
 * down and one item checked. Each change must reach the radio's listener exactly once. A lone
 * CheckboxMenuItemControl must also keep a single item checked.
 */
import static org.junit.Assert.assertEquals;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RadioControlTest
{
	@Test
	public void oneButtonPressedAndOneItemCheckedAndEachChangeToldOnce()
	{
		ImageButtonControl buttonControl = new ImageButtonControl();
		CheckboxMenuItemControl itemControl = new CheckboxMenuItemControl();
		ImageButton[] buttons = new ImageButton[3];
		CheckboxMenuItem[] items = new CheckboxMenuItem[3];
		for ( int i = 0; i < 3; i++ )
		{
			buttons[i] = new ImageButton( null, ImageButton.TOGGLE_BUTTON, null, null );
			buttons[i].setActionCommand( "tool" + i );
			buttonControl.add( buttons[i] );
			items[i] = new CheckboxMenuItem( "Tool " + i );
			items[i].setActionCommand( "tool" + i );
			itemControl.add( items[i] );
		}
		RadioControl radio = new RadioControl();
		radio.add( itemControl );
		radio.add( buttonControl );
		List<String> told = new ArrayList<>();
		radio.addActionListener( e -> told.add( e.getActionCommand() ) );

		// Pressing button 1 tells "tool1" once and checks the matching item.
		GuiTestSupport.mouse( buttons[1], MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		assertEquals( List.of( "tool1" ), told );
		assertEquals( "[false, true, false]", checked( items ) );

		// the user checks the third item: the menu control unchecks the others
		items[2].setState( true );
		// setState fires no ItemEvent, so the user's check is finished by dispatching one by hand.
		items[2].dispatchEvent( new ItemEvent( items[2], ItemEvent.ITEM_STATE_CHANGED, items[2], ItemEvent.SELECTED ) );
		assertEquals( List.of( "tool1", "tool2" ), told );
		assertEquals( "[false, false, true]", checked( items ) );

		// a toggle button fires only when it was released: the third is pressed, the second is not
		GuiTestSupport.mouse( buttons[2], MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		assertEquals( List.of( "tool1", "tool2" ), told );
		GuiTestSupport.mouse( buttons[1], MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		// Pressing button 1 tells "tool1" again and checks item 1. Button 2 must be released by
		// this, since the next press on it fires.
		assertEquals( List.of( "tool1", "tool2", "tool1" ), told );
		assertEquals( "[false, true, false]", checked( items ) );
		GuiTestSupport.mouse( buttons[2], MouseEvent.MOUSE_PRESSED, 3, 3, 1 );
		assertEquals( List.of( "tool1", "tool2", "tool1", "tool2" ), told );
	}

	@Test
	public void menuItemsAloneStayOneCheckedAtATime()
	{
		CheckboxMenuItemControl itemControl = new CheckboxMenuItemControl();
		// "a" starts checked, and checking "b" must clear it even without a RadioControl.
		CheckboxMenuItem[] items = { new CheckboxMenuItem( "a", true ), new CheckboxMenuItem( "b" ) };
		itemControl.add( items[0] );
		itemControl.add( items[1] );
		items[1].setState( true );
		items[1].dispatchEvent( new ItemEvent( items[1], ItemEvent.ITEM_STATE_CHANGED, items[1], ItemEvent.SELECTED ) );
		assertEquals( "[false, true]", checked( items ) );
	}

	/**
	 * Gives the items' checked states as a list string such as "[false, true]".
	 */
	private static String checked( CheckboxMenuItem[] items )
	{
		List<Boolean> states = new ArrayList<>();
		for ( CheckboxMenuItem item : items )
			states.add( item.getState() );
		return states.toString();
	}
}
