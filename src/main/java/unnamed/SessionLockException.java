package unnamed;

/**
 * Another program holds the world's save folder, so this one may not write to it.
 */
public class SessionLockException extends RuntimeException {

    public SessionLockException(String message) {
        super(message);
    }
}
