package unnamed;

import java.net.InetAddress;
import java.net.URI;

/**
 * Finds the address of the host that a URI names.
 */
public interface HostResolver {
    InetAddress resolveHost(URI uri);
}
