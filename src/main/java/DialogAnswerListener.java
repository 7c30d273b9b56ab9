/*
 * Listener for dialog answers, with one callback each for OK, Cancel, Yes and No.
 */
import java.util.EventListener;

public interface DialogAnswerListener extends EventListener
{
  void ok(DialogAnswerEvent evt);

  void cancel(DialogAnswerEvent evt);

  void yes(DialogAnswerEvent evt);

  void no(DialogAnswerEvent evt);
}
