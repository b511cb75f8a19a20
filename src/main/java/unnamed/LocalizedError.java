package unnamed;

public final class LocalizedError extends FormatException {
   public LocalizedError() {
      // Takes its text from a fixed entry of the shared message table.
      this(ErrorText.messages[728]);
   }

   public LocalizedError(String msg, Object... params) {
      super(msg, params);
   }
}
