package unnamed;

import java.io.InputStream;

/**
 * A pack that resolves resources by name and exposes an input stream.
 */
public interface ResourcePack {
    DrawableHook getResource(String name);

    boolean hasData();

    InputStream getInputStream();
}
