package unnamed;

public final class ErrorWriter extends QuietFilterWriter {
   /**
    * write never returns normally: throw null raises a NullPointerException.
    */
   public final void write(String text) {
      (new StringBuffer()).append(LiteralStrings.strings[838]);
      throw null;
   }
}
