/*
 * Socket exception built from a message, with an optional cause. Both public constructors leave
 * the detail field null, so toString gives the plain SocketException form.
 */
package unnamed;

import java.net.SocketException;

/**
 * Exception class for socket (connection) errors.
 */
public final class SocketErrorException extends SocketException {

    private String message;

    private SocketErrorException(final String message, final String arg) {
        super(message);
        this.message = arg;
    }

    @Override
    public final String toString() {
            // A non-null detail is appended after the standard form, between two fixed strings.
            if (message == null) {
            return super.toString();
        }
        return super.toString() + StringConstants2.strings[52] + message + LiteralStrings.strings[56];
    }

    public SocketErrorException(String message, final Throwable t) {
        this(message, (String) null);
        // The cause is set here because the chained constructor does not take one.
        this.initCause(t);
    }

    public SocketErrorException(final String message) {
        this(message, (String)null);
    }
}
