/*
 * Holds three private references on top of ModelBase and adds no methods.
 */
package unnamed;

public final class DataHolder extends ModelBase {
    private EnchantmentDefinition definition;
    private BinaryHeap heap;
    private FallbackSocketImpl fallbackSocket;
}
