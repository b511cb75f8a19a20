package unnamed;

public final class MessageOnlyThrowable extends ItemListError {
   /**
    * The error carries no message of its own, so this answers null.
    */
   public final String getMessage() {
      return super.getMessage();
   }

   public MessageOnlyThrowable() {
      super();
   }
}
