package unnamed;

/**
 * Owner of a connection request.
 */
public interface ServiceHolder {
}
