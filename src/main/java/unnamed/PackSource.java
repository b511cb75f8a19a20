package unnamed;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Set;

public interface PackSource {
    /**
     * The only lookup here declared to throw FileNotFoundException.
     */
    List listResources(ResourceLocation location)
            throws FileNotFoundException;

    ResourcePack getResource(ResourceLocation location);

    Set getNamespaces();
}
