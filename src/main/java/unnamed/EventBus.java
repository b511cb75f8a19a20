/*
 * Keeps listeners per event class in a concurrent map of copy-on-write lists, so registering and
 * removing may happen while an event is being posted. addListener, registerListener and index all
 * append to the same list. post walks from the event's runtime class up through its superclasses
 * and calls every listener registered for each of them.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventBus {
    private ConcurrentHashMap<Class<? extends ModelHolder5>, CopyOnWriteArrayList<Consumer>> listeners;

    public EventBus() {
        this.listeners = new ConcurrentHashMap<Class<? extends ModelHolder5>, CopyOnWriteArrayList<Consumer>>();
    }

    public final <T extends ModelHolder5> boolean removeListener(Class<T> type, Consumer<T> consumer) {
        CopyOnWriteArrayList list;
        // Returns false when the type has no list or the consumer is not in it. A list emptied by
        // removal stays in the map.
        return (list = listeners.get(type)) != null && list.remove(consumer);
    }

    public final <T extends ModelHolder5> boolean addListener(Class<T> type, Consumer<T> impl) {
        // The list accepts duplicates, so a consumer added twice is called twice for each post.
        return listeners.computeIfAbsent(type, klass -> new CopyOnWriteArrayList<Consumer>()).add(impl);
    }

    /** The name a module registers its tick listener by. */
    public final <T extends ModelHolder5> boolean registerListener(Class<T> type, Consumer<T> impl) {
        return this.addListener(type, impl);
    }

    /** The same registration, under the name the entity tracker subscribes by. */
    public final <T extends ModelHolder5> boolean index(Class<T> type, Consumer<T> impl) {
        return this.addListener(type, impl);
    }

    public final void post(ModelHolder5 event) {
        try {
            // Notify listeners of the event's class and each superclass up to the base event type
            Class cls = event.getClass();
            // Stops before ModelHolder5 itself, so listeners registered for the base class are
            // never called by post. For an event of class B extending A, B's listeners run before
            // A's.
            while (cls != null && cls != ModelHolder5.class) {
                CopyOnWriteArrayList list;
                if ((list = listeners.get(cls)) != null) {
                    list.forEach((Consumer<Consumer>) c -> {
                        try {
                            // Each listener's exception is caught and printed here, so the rest of
                            // the list and the superclass lists still run.
                            c.accept(event);
                        } catch (Exception ex) {
                            System.out.println(StringTable8.strings[912] + event.getClass()
                                    + LiteralStrings.strings[826]);
                            ex.printStackTrace();
                        }
                    });
                }
                cls = cls.getSuperclass();
            }
        } catch (Exception ex) {
            System.out.println(StringTable8.strings[912] + event.getClass()
                    + LiteralStrings.strings[826]);
            ex.printStackTrace();
        }
    }
}
