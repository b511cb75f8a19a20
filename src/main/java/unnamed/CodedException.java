package unnamed;

/**
 * Specific ErrorCodeException for error code 1002.
 */
public class CodedException extends ErrorCodeException {

    /**
     * Both constructors fix the code at 1002; only the message differs.
     */
    public CodedException() {
        super(1002);
    }
    public CodedException(String message) {
        super(1002, message);
    }
}
