package unnamed;

import java.io.InputStream;

/**
 * Opens a resource by its path; null when there is none.
 */
public interface ResourceLoader {
    InputStream openResource(String path);

    // the path beside basePath, under the name that the settings loader calls
    static String openResource(String path, String basePath) {
        return ChunkRenderState.resolvePath(path, basePath);
    }
}
