/*
 * Holds a player and an inventory source passed in through the constructor; nothing here reads
 * them.
 */
package unnamed;

public final class PlayerInventoryLink {
    private StateSource inventory;
    private AbstractLivingEntity player;

    public PlayerInventoryLink(AbstractLivingEntity player, StateSource inventory) {
        this.player = player;
        this.inventory = inventory;
    }
}
