package unnamed;

/**
 * Carries only a numeric code; no message or cause is set.
 */
public final class ErrorCodeException extends Exception {
   public int errorCode;

   public ErrorCodeException(int errorCode) {
      this.errorCode = errorCode;
   }
}
