/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package unnamed;

public final class ConfigException2 extends Exception {
    public ConfigException2(final String message) {
        super(message);
    }
    
    public ConfigException2(final String message, final Throwable cause) {
        super(message, cause);
    }
}
