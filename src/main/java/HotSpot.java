/*
 * Abstract clickable region of an image map. It holds a link URL, a target frame, status bar text,
 * and for each pointer state (over, down, up) an image name and path, a loaded image, a position,
 * and a sound name and path, plus a selection flag. Subclasses supply the geometry: hit testing,
 * handles, moving, resizing, drawing and writing the spot out as numbered parameter text. In
 * serialized form the loaded images and the selection flag are left out, so a deserialized spot
 * has null images and is unselected.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.io.Serializable;

public abstract class HotSpot implements Serializable
{
  String url;
  String TargetFrame;
  String StatusbarTip;

  /**
   * Each state has a name string and a separate path string.
   */
  String ImageOver;
  String ImageDown;
  String ImageUp;
  String ImageOverPath;
  String ImageDownPath;
  String ImageUpPath;
  /**
   * Transient, so after deserialization these are null until the setImg methods set them again.
   */
  transient Image imgOver;
  transient Image imgDown;
  transient Image imgUp;
  /**
   * Image positions per state; each is 0 until set.
   */
  int ImagePosXOver;
  int ImagePosYOver;
  int ImagePosXDown;
  int ImagePosYDown;
  int ImagePosXUp;
  int ImagePosYUp;

  /**
   * Sound names and paths per state, matching the image fields.
   */
  String SoundOver;
  String SoundDown;
  String SoundUp;
  String SoundOverPath;
  String SoundDownPath;
  String SoundUpPath;

  /**
   * Transient, so a deserialized spot is unselected; HotSpotVector's select methods clear every
   * spot before selecting one.
   */
  transient boolean Selected = false;
  /**
   * A 5 by 5 rectangle at the origin; it is not transient, so it is serialized with the spot.
   */
  Rectangle HandleRect = new Rectangle(0, 0, 5, 5);

  /**
   * Hit test that HotSpotVector.select uses to find the spot under the pointer.
   */
  public abstract boolean contains(int x, int y);
  /**
   * DesignerCanvas reads -1 as no handle and any other value as a handle to resize with.
   */
  public abstract int hasHandleAt(int x, int y);
  /**
   * DesignerCanvas passes the pointer change since the previous drag event.
   */
  public abstract void translate(int dx, int dy);
  /**
   * DesignerCanvas calls it with its XOR context twice per drag event, first with the previous
   * point and then with the new one, so an implementation both updates the shape and draws it.
   */
  public abstract void resize(int handle, int x, int y, Graphics g);
  /**
   * Writes this spot as applet param tags numbered NbrHS.
   */
  public abstract String toString(int NbrHS);
  /**
   * Used by paint with a normal context and by dragging with the XOR context, where drawing twice
   * erases.
   */
  public abstract void draw(Graphics g);


  public String getUrl()
  {
    return url;
  }

  public void setUrl(String url)
  {
    this.url = url;
  }

  public String getTargetFrame()
  {
    return this.TargetFrame;
  }

  public void setTargetFrame(String s)
  {
    this.TargetFrame = s;
  }

  public String getStatusbarTip()
  {
    return this.StatusbarTip;
  }

  public void setStatusbarTip(String s)
  {
    this.StatusbarTip = s;
  }

  public String getImageOver()
  {
    return this.ImageOver;
  }

  public void setImageOver(String s)
  {
    this.ImageOver = s;
  }

  public String getImageDown()
  {
    return this.ImageDown;
  }

  public void setImageDown(String s)
  {
    this.ImageDown = s;
  }

  public String getImageUp()
  {
    return this.ImageUp;
  }

  public void setImageUp(String s)
  {
    this.ImageUp = s;
  }

  public String getImageOverPath()
  {
    return this.ImageOverPath;
  }

  public void setImageOverPath(String s)
  {
    this.ImageOverPath = s;
  }

  public String getImageDownPath()
  {
    return this.ImageDownPath;
  }

  public void setImageDownPath(String s)
  {
    this.ImageDownPath = s;
  }

  public String getImageUpPath()
  {
    return this.ImageUpPath;
  }

  public void setImageUpPath(String s)
  {
    this.ImageUpPath = s;
  }

  public Image getImgOver()
  {
    return this.imgOver;
  }

  public void setImgOver(Image i)
  {
    this.imgOver = i;
  }

  public Image getImgDown()
  {
    return this.imgDown;
  }

  public void setImgDown(Image i)
  {
    this.imgDown = i;
  }

  public Image getImgUp()
  {
    return this.imgUp;
  }

  public void setImgUp(Image i)
  {
    this.imgUp = i;
  }

  public int getImagePosXOver()
  {
    return this.ImagePosXOver;
  }

  public void setImagePosXOver(int l)
  {
    this.ImagePosXOver = l;
  }

  public int getImagePosYOver()
  {
    return this.ImagePosYOver;
  }

  public void setImagePosYOver(int l)
  {
    this.ImagePosYOver = l;
  }

  public int getImagePosXDown()
  {
    return this.ImagePosXDown;
  }

  public void setImagePosXDown(int l)
  {
    this.ImagePosXDown = l;
  }

  public int getImagePosYDown()
  {
    return this.ImagePosYDown;
  }

  public void setImagePosYDown(int l)
  {
    this.ImagePosYDown = l;
  }

  public int getImagePosXUp()
  {
    return this.ImagePosXUp;
  }

  public void setImagePosXUp(int l)
  {
    this.ImagePosXUp = l;
  }

  public int getImagePosYUp()
  {
    return this.ImagePosYUp;
  }

  public void setImagePosYUp(int l)
  {
    this.ImagePosYUp = l;
  }

  public String getSoundOver()
  {
    return this.SoundOver;
  }

  public void setSoundOver(String s)
  {
    this.SoundOver = s;
  }

  public String getSoundDown()
  {
    return this.SoundDown;
  }

  public void setSoundDown(String s)
  {
    this.SoundDown = s;
  }

  public String getSoundUp()
  {
    return this.SoundUp;
  }

  public void setSoundUp(String s)
  {
    this.SoundUp = s;
  }

  public String getSoundOverPath()
  {
    return this.SoundOverPath;
  }

  public void setSoundOverPath(String s)
  {
    this.SoundOverPath = s;
  }

  public String getSoundDownPath()
  {
    return this.SoundDownPath;
  }

  public void setSoundDownPath(String s)
  {
    this.SoundDownPath = s;
  }

  public String getSoundUpPath()
  {
    return this.SoundUpPath;
  }

  public void setSoundUpPath(String s)
  {
    this.SoundUpPath = s;
  }

  /**
   * Only sets the flag; nothing is redrawn until the caller repaints.
   */
  public void select()
  {
    Selected = true;
  }

  public void deselect()
  {
    Selected = false;
  }

  public boolean isSelected()
  {
    return Selected;
  }
  
}
