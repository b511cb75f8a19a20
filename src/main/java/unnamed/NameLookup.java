/*
 * Resolves a name to a ModelProvider through a single lookup method.
 */
package unnamed;

public interface NameLookup {

    ModelProvider lookup(String name);

}
