/*
 * Holds one private status window reference, with no accessors.
 */
package unnamed;

public final class SlotStateHolder {
    private StatusWindow statusWindow;
}
