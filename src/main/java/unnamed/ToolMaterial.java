package unnamed;

/**
 * The material of a tool item, handed to the tool constructors in Item.registerItems. The tools
 * read its durability, mining speed (damageBonus), attack damage bonus, enchantability and repair
 * item. The code gives none of these values: each material in the list's order lasts twice as
 * long, mines 2 faster and hits 1 harder than the one before it; the repair item stays null.
 */
public enum ToolMaterial {
    WOOD, STONE, IRON, DIAMOND, GOLD;

    public int durability;
    public float damageBonus;
    public float attackDamage;
    public int enchantability;
    public Item repairItem;

    static {
        for (ToolMaterial material : values()) {
            material.durability = 64 << material.ordinal();
            material.damageBonus = 2.0F * (material.ordinal() + 1);
            material.attackDamage = material.ordinal();
            material.enchantability = 10;
        }
    }

    public Item getRepairItem() {
        return repairItem;
    }

    public Item getItem() {
        return repairItem;
    }
}
