package unnamed;

import java.util.concurrent.Callable;

/**
 * Yields the world info's own string form for a crash report detail.
 */
public final class ToStringTask implements Callable {
    private StateRecord2 owner;

    public ToStringTask(StateRecord2 owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return String.valueOf(this.owner);
    }
}
