/*
 * An unchecked exception that either wraps a cause or carries no detail.
 */
package unnamed;

public class ModelException extends RuntimeException {

    public ModelException(Throwable cause) {
        super(cause);
    }
    
    public ModelException() {
    }

}
