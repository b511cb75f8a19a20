/*
 * Holds one private SlotEntry field and declares no methods.
 */
package unnamed;

public final class SlotHolder {

    private SlotEntry slot;

}
