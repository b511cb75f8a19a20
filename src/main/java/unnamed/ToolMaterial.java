package unnamed;

/**
 * The material of a tool item, handed to the tool constructors in Item.registerItems. The tools
 * read its durability, mining speed, attack damage bonus, enchantability and repair item; the code
 * gives none of these values, so they stay at zero and null.
 */
public enum ToolMaterial {
    WOOD, STONE, IRON, DIAMOND, GOLD;

    public int durability;
    public float damageBonus;
    public float attackDamage;
    public int enchantability;
    public Item repairItem;

    public Item getRepairItem() {
        return repairItem;
    }

    public Item getItem() {
        return repairItem;
    }
}
