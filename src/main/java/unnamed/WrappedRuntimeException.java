package unnamed;

/**
 * The unchecked exception type that the reader loop's comment names; nothing beyond RuntimeException is used.
 */
public class WrappedRuntimeException extends RuntimeException {
}
