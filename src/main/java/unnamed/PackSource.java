/*
 * Resources looked up by ResourceLocation: a listing, a single lookup and the set of namespaces.
 * Each default method only forwards to one of these three, so an implementation needs only the
 * abstract methods.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Set;

public interface PackSource {
    /**
     * Declares FileNotFoundException, which the listing aliases also declare and pass on to
     * callers.
     */
    List listResources(ResourceLocation location)
            throws FileNotFoundException;

    ResourcePack getResource(ResourceLocation location);

    Set getNamespaces();

    // The names that some callers use for the lookups above.
    default List getResources(ResourceLocation location) throws FileNotFoundException {
        return listResources(location);
    }

    default ResourcePack getPack(ResourceLocation location) {
        return getResource(location);
    }

    default ResourcePack lookup(ResourceLocation location) {
        return getResource(location);
    }

    default ResourcePack openResource(ResourceLocation location) {
        return getResource(location);
    }

    default List findAll(ResourceLocation location) throws FileNotFoundException {
        return listResources(location);
    }

    default Set getDomains() {
        return getNamespaces();
    }
}
