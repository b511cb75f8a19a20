package unnamed;

/**
 * What a ConfigOption belongs to; the client main object is one.
 */
public interface OptionOwner {
}
