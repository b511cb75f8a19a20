/*
 * Pairs an IntPair2 owner with a CompoundTag in public fields that the constructor sets.
 */
package unnamed;

public final class QueuedSave {
    public IntPair2 owner;
    public CompoundTag handler;
    private IntRange context;

    public QueuedSave(IntPair2 owner, CompoundTag handler) {
        this.owner   = owner;
        this.handler = handler;
    }
}
