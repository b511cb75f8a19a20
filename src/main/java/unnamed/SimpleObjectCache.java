package unnamed;

/**
 * The plain key-value cache under the name that GsonRegistry uses.
 */
public class SimpleObjectCache extends ObjectCache {
}
