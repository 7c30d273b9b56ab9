/*
 * Builds and shows an image-map editor: four tools, each with a toggle button in the toolbar and a
 * checkbox item in the Tools menu. A RadioControl joins the two groups, and its one listener sets
 * the canvas mode from the tool's command. An optional first argument names a background image,
 * which is loaded fully before the window opens. The File menu prints each hot spot's export text,
 * opens the locate, register and quit dialogs, and the window starts with the rectangle tool
 * pressed.
 */
import java.awt.CheckboxMenuItem;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

/**
 * The example: an image-map editor window that joins the toolbar, the Tools menu and the canvas.
 * java -cp target/classes DesignerExample [image file]
 */
public class DesignerExample
{
  /**
   * The two arrays run in parallel: index i gives a tool's action command, its label and its
   * icon(i) picture. Through indexOf in the radio listener it also gives the canvas mode, so
   * "poly" means mode 2.
   */
  static final String[] COMMANDS = {"rect", "oval", "poly", "arrow"};
  static final String[] LABELS = {"Rectangle", "Oval", "Polygon", "Arrow"};

  public static void main(String[] args) throws Exception
  {
    Frame frame = new Frame("Image Map Editor");
    DesignerCanvas canvas = new DesignerCanvas();
    Toolbar toolbar = new Toolbar(Toolbar.HORIZONTAL);
    ImageButtonControl buttons = new ImageButtonControl();
    CheckboxMenuItemControl items = new CheckboxMenuItemControl();
    Menu tools = new Menu("Tools");
    for (int i = 0; i < COMMANDS.length; i++)
    {
      // As in ImageButtonTest, the label and frame arguments give the tooltip text and the window
      // that owns the tooltip.
      ImageButton button = new ImageButton(icon(i), ImageButton.TOGGLE_BUTTON, LABELS[i], frame);
      button.setActionCommand(COMMANDS[i]);
      buttons.add(button);
      // The arrow tool (index 3) sits 10 pixels apart from the drawing tools. DesignerCanvasTest
      // shows the canvas pressing this button after each finished shape.
      if (i == 3)
      {
        toolbar.addSpacing(10);
        canvas.setArrowImageButton(button);
      }
      toolbar.add(button);
      CheckboxMenuItem item = new CheckboxMenuItem(LABELS[i]);
      item.setActionCommand(COMMANDS[i]);
      items.add(item);
      tools.add(item);
    }
    RadioControl radio = new RadioControl();
    radio.add(items);
    radio.add(buttons);
    // The command is mapped back to its index, so choosing "oval" from the button or from the menu
    // item both call setMode(1).
    radio.addActionListener(e -> canvas.setMode(Arrays.asList(COMMANDS).indexOf(e.getActionCommand())));

    if (args.length > 0)
    {
      // getImage returns at once and loads lazily. Waiting on ID 0 blocks main until the image is
      // loaded or has failed, so setBgImage gets a complete image.
      Image image = Toolkit.getDefaultToolkit().getImage(args[0]);
      MediaTracker tracker = new MediaTracker(canvas);
      tracker.addImage(image, 0);
      tracker.waitForID(0);
      if (tracker.isErrorID(0))
        System.err.println("Cannot load " + args[0]);
      else
      {
        // The path is made absolute so that a bare name such as "map.gif" still has a parent
        // directory; without this, getParent would return null.
        File file = new File(args[0]).getAbsoluteFile();
        canvas.setBgImage(image, file.getParent(), file.getName());
      }
    }

    Menu file = new Menu("File");
    file.add(item("Export", e ->
    {
      // Spots are numbered from 1 in their vector order, so the first spot writes HOTSPOT1 and its
      // related param names.
      for (int i = 0; i < canvas.HotSpots.size(); i++)
        System.out.print(((HotSpot) canvas.HotSpots.elementAt(i)).toString(i + 1));
    }));
    file.add(item("Locate browser...", e ->
    {
      LocateDialog dialog = new LocateDialog(frame);
      dialog.addDialogAnswerListener(new DialogAnswerAdapter()
      {
        public void ok(DialogAnswerEvent event)
        {
          System.out.println("Browser: " + dialog.getLocationText());
        }
      });
      dialog.setVisible(true);
    }));
    file.add(item("Register...", e ->
    {
      // getButtonPressed is read only after setVisible returns. DialogTest shows it gives 0 when
      // the dialog is closed without pressing a button.
      RegDialog dialog = new RegDialog(frame);
      dialog.setVisible(true);
      System.out.println("Register: " + dialog.getButtonPressed());
    }));
    file.add(item("Quit", e ->
    {
      MessageDialog dialog = new MessageDialog(frame, "Quit", "Quit the editor?", MessageDialog.YES_NO);
      dialog.setVisible(true);
      // Only YES exits; any other answer leaves the editor open.
      if (dialog.getButtonPressed() == MessageDialog.YES)
        System.exit(0);
    }));
    MenuBar menuBar = new MenuBar();
    menuBar.add(file);
    menuBar.add(tools);
    frame.setMenuBar(menuBar);

    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        // Closing the window exits at once and skips the Quit confirmation.
        System.exit(0);
      }
    });
    frame.add("North", toolbar);
    frame.add("Center", canvas);
    frame.pack();
    // pack sets the preferred size, and this raises it to at least 500 by 400: a frame packed to
    // 300 by 450 becomes 500 by 450.
    frame.setSize(Math.max(frame.getWidth(), 500), Math.max(frame.getHeight(), 400));
    frame.setVisible(true);
    buttons.selectImageButton("rect");
  }

  /**
   * Wraps a label and its listener into a plain menu item for the File menu.
   */
  static MenuItem item(String label, ActionListener listener)
  {
    MenuItem item = new MenuItem(label);
    item.addActionListener(listener);
    return item;
  }

  // A 16 x 16 picture of the tool: rectangle, oval, polygon or arrow.
  static Image icon(int tool)
  {
    // TYPE_INT_RGB has no alpha, so the light gray fill becomes the icon's background. Every shape
    // below stays inside 0..15 on both axes.
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(Color.lightGray);
    g.fillRect(0, 0, 16, 16);
    g.setColor(Color.black);
    // A tool number outside 0..3 leaves a plain gray square.
    switch (tool)
    {
      case 0: g.drawRect(2, 4, 11, 8); break;
      case 1: g.drawOval(1, 3, 13, 9); break;
      case 2: g.drawPolygon(new int[] {2, 9, 14, 8, 3}, new int[] {5, 1, 7, 14, 12}, 5); break;
      case 3: g.fillPolygon(new int[] {4, 4, 7, 10, 12, 9, 13}, new int[] {1, 13, 10, 15, 14, 9, 9}, 7); break;
    }
    g.dispose();
    return image;
  }
}
