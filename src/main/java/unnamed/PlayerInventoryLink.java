package unnamed;

/**
 * Pairs a player with an inventory, both set only in the constructor.
 */
public final class PlayerInventoryLink {
    private Inventory inventory;
    private Player player;

    public PlayerInventoryLink(Player player, Inventory inventory) {
        this.player = player;
        this.inventory = inventory;
    }
}
