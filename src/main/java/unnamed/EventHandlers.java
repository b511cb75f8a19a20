/*
 * Holds two optional callbacks, one for RecordEntry4 events and one for string messages. Both
 * start null and are public, so callers set them directly, and isEmpty reports whether neither has
 * been set.
 */
package unnamed;

import java.util.function.Consumer;

public final class EventHandlers {

    private SlotListView slots;
    private BoundedCacheStore cache;
    public Consumer<RecordEntry4> onEvent;
    private MenuScreen6 screen;
    public Consumer<String> onMessage;

    public EventHandlers() {
        this((Consumer) null, (Consumer) null);
    }

    public final boolean isEmpty() {
        return null == this.onEvent && this.onMessage == null;
    }

    private EventHandlers(Consumer<RecordEntry4> onEvent, Consumer<String> onMessage) {
        this.onEvent = onEvent;
        this.onMessage = onMessage;
    }
}
