/*
 * Event that carries the chosen dialog answer as an int id, meant to be one of the OK, CANCEL, YES
 * or NO codes; the constructor does not check it.
 */
import java.util.EventObject;

public class DialogAnswerEvent extends EventObject
{
  protected int id;
  // Event-id codes
  public static final int OK = 0;
  public static final int CANCEL = 1;
  public static final int YES = 2;
  public static final int NO = 3;

  public DialogAnswerEvent(Object source, int id)
  {
    super(source);
    this.id = id;
  }

  public int getID()
  {
    return this.id;
  }
}
