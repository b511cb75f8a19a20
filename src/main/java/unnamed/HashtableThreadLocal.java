/*
 * Gives each child thread its own shallow clone of the parent's `Hashtable`, so new keys are not
 * shared between threads.
 */
package unnamed;

import java.util.Hashtable;

public final class HashtableThreadLocal extends InheritableThreadLocal {

    public final Object childValue(Object value) {
        Hashtable hashtable;
        // A null parent value passes through as null.
        if ((hashtable = (Hashtable) value) != null) {
            return hashtable.clone();
        } else {
            return null;
        }
    }
}
