/*
 * Holds a single private WorldEventHandler reference with no accessors.
 */
package unnamed;

public final class WrapperHolder {

    private         WorldEventHandler inner;
}
