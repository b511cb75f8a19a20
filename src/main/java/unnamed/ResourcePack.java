package unnamed;

import java.io.InputStream;

/**
 * A pack that resolves resources by name and exposes an input stream.
 */
public interface ResourcePack {
    DrawableHook getResource(String name);

    /** The metadata section, under the name that the texture loader reads it by. */
    default DrawableHook getMetadata(String name) {
        return getResource(name);
    }

    boolean hasData();

    InputStream getInputStream();
}
