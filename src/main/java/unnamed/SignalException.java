/*
 * Unchecked exception carrying an integer error code, which is zero when none is given.
 */
package unnamed;

public final class SignalException extends RuntimeException
{
    public int errorCode;
    
    public SignalException() {
        this.errorCode = 0;
    }
    
    public SignalException(final int errorCode) {
        this.errorCode = errorCode;
    }
}
