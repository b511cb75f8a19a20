/*
 * Supplies a label for a layer index on demand: indices 0 to 3 map to fixed table entries, and any
 * other index is appended to a shared prefix entry.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LayerDetailCallable implements Callable
{
    private int index;

    public LayerDetailCallable(final ParticleManager particleEngine, final int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        if (this.index == 0) {
            return LiteralStrings.strings[0];
        }
        if (this.index == 1) {
            return LiteralStrings.strings[1];
        }
        if (this.index == 2) {
            return LiteralStrings.strings[2];
        }
        if (this.index == 3) {
            return LiteralStrings.strings[3];
        }
        // Example: index 7, or -1, gives entry 4 followed by "7" or "-1".
        return LiteralStrings.strings[4] + this.index;
    }
}
