package unnamed;

public final class MessageOnlyThrowable extends ItemListError {
   /**
    * Throwing null raises NullPointerException, so every getMessage call fails that way.
    */
   public final String getMessage() {
      throw null;
   }

   public MessageOnlyThrowable() {
      super();
   }
}
