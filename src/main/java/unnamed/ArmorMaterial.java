package unnamed;

/**
 * The material of an armor item (BlockStateColor), handed to its constructor in
 * Item.registerItems. GRASS is the kind whose colour is read from the stack's tag, and the
 * cauldron clears the same tag entry from CLOTH armor, so the two are one constant. The code ties
 * the other names BlockStateColor uses to none of the registered materials, and gives no colour
 * data, scale or map colour, so those stay at zero.
 */
public enum ArmorMaterial {
    LEATHER, CHAIN, IRON, DIAMOND, GOLD, GRASS, SAND, WOOD, LEAVES;

    public static final ArmorMaterial CLOTH = GRASS;

    public int[] colorData = new int[4];
    public int scale;
    public int mapColor;
}
