package unnamed;

/**
 * Exception that carries a numeric code alongside its message or cause.
 */
public class ErrorCodeException extends Exception
{
    public int code;

    public ErrorCodeException(final int code, final String s) {
        super(s);
        this.code = code;
    }

    public ErrorCodeException(final int code, final Throwable t) {
        super(t);
        this.code = 1007;
    }

    public ErrorCodeException(final int code) {
        this.code = code;
    }
}
