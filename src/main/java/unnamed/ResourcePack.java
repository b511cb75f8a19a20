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

    /** The stream, under the name that the changelog reads it by. */
    default InputStream readAll() {
        return getInputStream();
    }

    /** The stream, under the name that the main menu reads its splash lines by. */
    default InputStream openStream() {
        return getInputStream();
    }
}
