/*
 * Vector of HotSpot objects whose selection lives in the spots' own flags; every select clears all
 * flags first, then selects a spot found by point or given directly.
 */
import java.util.Vector;

public class HotSpotVector extends Vector
{
	
  HotSpot HP;
  
  /**
   * Scans the whole list and keeps the last spot containing (x, y), the one painted on top; if
   * none does it returns null with every spot deselected.
   */
  public HotSpot select(int x, int y)
  {
  HP = null;
	deselectAll();
	  
	for(int i=0;i<this.size();i++){
	  if (((HotSpot) this.elementAt(i)).contains(x, y))
	    HP = (HotSpot) this.elementAt(i);
	  };
	  
	if (HP!=null) HP.select();
	  
	return HP;
  }

  public void select(HotSpot HP)
  {
    this.deselectAll();
    HP.select();
  }

  public void deselectAll()
  {
    for (int i = 0; i < this.size(); i++)
    {
      ((HotSpot) this.elementAt(i)).deselect();
    };
  }
  
  /**
   * Last selected spot in list order, or null when none is.
   */
  public HotSpot getSelected()
  {
    HP = null;
    for (int i = 0; i < this.size(); i++)
    {
      if (((HotSpot) this.elementAt(i)).isSelected()) HP = (HotSpot) this.elementAt(i);
    };
    return HP;
  }
}
