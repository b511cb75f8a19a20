/*
 * Adapts a Steerable to Countable, reporting the stored index as both index and count and the
 * steerable's timer as both size and limit. tick and increment pass that timer to
 * TextureUtils.deleteTexture. Because tick, getSize, getLimit and toString all dereference
 * steerable, the constructor's callback must not be null.
 */
package unnamed;

public final class NamedIndexedEntry implements Countable {
    private EntryContainer container;

    public int index = -1;
    public Steerable steerable = null;
    private String name = null;


    private ButtonEntry widget;
    private IntArrayData data;
    @Override
    public final void tick() {
        TextureUtils.deleteTexture(this.steerable.getTimer());
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final int getSize() {
        return this.steerable.getTimer();
    }

    /**
     * Count is the fixed index, so increment never changes it.
     */
    @Override
    public final int getCount() {
        return this.getIndex();
    }

    /**
     * Incrementing does no counting; it deletes the texture whose id is the steerable's current
     * timer.
     */
    @Override
    public final void increment() {
        this.tick();
    }

    @Override
    public final int getLimit() {
        return this.getSize();
    }

    @Override
    public final String toString() {
        return StringTable7.strings[798] + this.index + StringTable9.strings[782] + this.name + StringTable7.strings[799] + this.steerable.getTimer();
    }

    public NamedIndexedEntry(int wi, String scheme, Steerable callback) {
        this.index = wi;
        this.name = scheme;
        this.steerable = callback;
    }
}
