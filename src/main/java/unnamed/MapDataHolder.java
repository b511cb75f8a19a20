/*
 * An AbstractLabelledEntry subclass that adds one private field.
 */
package unnamed;

public final class MapDataHolder
extends AbstractLabelledEntry {
    private WorkerThread3 storedValue;
}
