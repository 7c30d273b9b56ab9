/**
 * Implements every DialogAnswerListener callback as an empty method, so a subclass overrides only
 * the answers it needs.
 */
public class DialogAnswerAdapter implements DialogAnswerListener
{
  public void ok(DialogAnswerEvent event)
  {
  }

  public void cancel(DialogAnswerEvent event)
  {
  }

  public void yes(DialogAnswerEvent event)
  {
  }

  public void no(DialogAnswerEvent event)
  {
  }
}
