/*
 * Exposes a single getter that returns a ParseMode value.
 */
package unnamed;

public interface ModelProvider {
    ParseMode getModel();
}
