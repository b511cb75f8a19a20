/*
 * Hands out consecutive ranges from one 16384-unit block taken from BufferAllocator at
 * construction. advance returns each range's start and moves the position past it, returning -1
 * once the block would overflow, and reset rewinds to the block start.
 */
package unnamed;

public final class BufferWindow {
    private static int defaultSize = 16384;
    private BlockUpdater reader;
    private LongTag codec;
    private SaveData buffer;
    private BlockSpreadRule input;
    public int mark;
    private int position;
    private int limit;

    public final boolean hasRoomFor(int size) {
        // At most the limit: with position at mark, a request of 16384 is accepted.
        if (this.position + size <= this.limit) {
            return true;
        }
        return false;
    }

    public final boolean advanceTo(int size) {
        return this.hasRoomFor(size);
    }

    public BufferWindow() {
        this.mark = -1;
        this.position = -1;
        this.limit = -1;
        this.mark = BufferAllocator.generateDisplayLists(16384);
        this.position = this.mark;
        this.limit = this.mark + 16384;
    }

    /**
     * Example: from mark m, advance(100) returns m, then m+100; a request past m+16384 returns -1
     * and leaves the position unchanged.
     */
    public final int advance(int count) {
        if (!this.hasRoomFor(count)) {
            return -1;
        }
        int tmp = this.position;
        this.position += count;
        return tmp;
    }

    public final void reset() {
        this.position = this.mark;
    }
}
