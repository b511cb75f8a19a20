/*
 * Exception with a public cause whose message is returned when its own message is null.
 */
package unnamed;

public final class WrappedException
extends Exception {
    public Throwable cause;

    @Override
    public final String getMessage() {
        String message;
        if ((message = super.getMessage()) == null && this.cause != null) {
            message = this.cause.getMessage();
        }
        return message;
    }
}
