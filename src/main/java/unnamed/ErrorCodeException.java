/*
 * Checked exception that carries an integer error code, with an optional message or cause, stored
 * in a public field.
 */
package unnamed;

public class ErrorCodeException extends Exception
{
   public int errorCode;

   public ErrorCodeException(int errorCode) {
      this.errorCode = errorCode;
   }

   public ErrorCodeException(final int code, final String s) {
      super(s);
      this.errorCode = code;
   }

   public ErrorCodeException(final int code, final Throwable t) {
      super(t);
      this.errorCode = code;
   }
}
