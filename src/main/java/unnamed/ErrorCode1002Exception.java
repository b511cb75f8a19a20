package unnamed;

/**
 * Specific ErrorCodeException for error code 1002.
 */
public final class ErrorCode1002Exception extends ErrorCodeException {

    /**
     * Both constructors fix the code at 1002; only the message differs.
     */
    public ErrorCode1002Exception() {
        super(1002);
    }
    public ErrorCode1002Exception(String message) {
        super(1002, message);
    }
}
