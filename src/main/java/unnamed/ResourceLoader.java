package unnamed;

import java.io.InputStream;

/**
 * Opens a resource by its path; null when there is none.
 */
public interface ResourceLoader {
    InputStream openResource(String path);
}
