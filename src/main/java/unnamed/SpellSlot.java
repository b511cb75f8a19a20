/*
 * Extends DrawHandler with a numeric slot id supplied at construction.
 */
package unnamed;

public class SpellSlot
extends DrawHandler {
    public int slotId;
    private BaseRecord timer;
    private WindowCloseHandler3 icon;

    public SpellSlot(int id) {
        this.slotId = id;
    }
}
