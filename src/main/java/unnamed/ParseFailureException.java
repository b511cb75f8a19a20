/*
 * Checked exception that carries neither a message nor a cause.
 */
package unnamed;

public final class ParseFailureException extends Exception {
   public ParseFailureException() {
      super();
   }
}
