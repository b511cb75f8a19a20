/*
 * Wraps a cause in a player exception whose message ends with the code in hexadecimal.
 */
package unnamed;

public final class HexException extends PlayerException {
   public HexException(int code, Throwable cause) {
      this(StringConstants.strings[39] + Integer.toHexString(code), cause);
   }

   private HexException(String message, Throwable cause) {
      super(message, cause);
   }
}
