package unnamed;

/**
 * No transport could reach the local client that the IPC connection was opened for.
 */
public class ConnectionException extends Exception {

    public ConnectionException() {
    }
}
