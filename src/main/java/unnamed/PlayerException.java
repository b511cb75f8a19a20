package unnamed;

import java.io.PrintStream;

public class PlayerException extends Exception {
    private Throwable cause;

    @Override
    public void printStackTrace() {
        this.printStackTrace(System.err);
    }

    public PlayerException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    public PlayerException() {
        super();
    }

    public PlayerException(String message) {
        super(message);
    }

    /**
     * With a cause set, this trace is printed followed by the cause's trace, both to the given
     * stream.
     */
    @Override
    public void printStackTrace(PrintStream stream) {
        if (this.cause == null) {
            super.printStackTrace(stream);
            return;
        }
        super.printStackTrace(stream);
        stream.print("Caused by: ");
        this.cause.printStackTrace(stream);
    }
}
