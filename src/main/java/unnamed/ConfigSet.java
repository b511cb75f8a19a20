/*
 * Fans calls out to a fixed array of RowDispatcher listeners, in array order: tick(int) passes the
 * index to each listener's setIndex, and tick() calls dispatch on each. The array is stored as
 * passed and must not be null.
 */
package unnamed;

public final class ConfigSet {
    private RowDispatcher[] listeners;
    private UnicodeFontRenderer sink;
    private CorridorPiece source;

    public final void tick(int index) {
        RowDispatcher[] listeners = this.listeners;

        for (int i = 0; i < listeners.length; ++i) {
            listeners[i].setIndex(index);
        }

    }

    public ConfigSet(RowDispatcher[] listeners) {
        this.listeners = listeners;
    }

    public final void tick() {
        RowDispatcher[] listeners = this.listeners;

        for (int i = 0; i < listeners.length; ++i) {
            listeners[i].dispatch();
        }

    }
}
