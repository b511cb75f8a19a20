package unnamed;

/**
 * An animal's chest: a slot cache that starts under a given name, not a custom one, with the
 * accessors that the animal uses.
 */
public class ChunkStrings extends SlotCache {
    public final int size;

    public ChunkStrings(String name, int size) {
        super(name, false, size);
        this.size = size;
    }

    public final ItemStack getEntry(int index) {
        return this.getStateByIndex(index);
    }

    public final void setSlot(int index, ItemStack stack) {
        this.setState(index, stack);
    }

    public final void setInventoryName(String name) {
        this.setCacheName(name);
    }
}
