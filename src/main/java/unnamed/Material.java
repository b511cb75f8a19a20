package unnamed;

/**
 * The rarity of an item stack, which Item.getRarity gives: plain items, block items, the rare
 * kind and enchanted stacks. The code gives the kinds no colour or other data.
 */
public enum Material {
    ITEM,
    BLOCK,
    RARE,
    enchanted;

    // the kind's text colour, under the names the tooltip and the hover text read; unassigned
    public ChatColor color;
    public ChatColor colorCode;
}
