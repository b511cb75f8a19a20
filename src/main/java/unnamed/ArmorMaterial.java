package unnamed;

import java.util.Arrays;

/**
 * The material of an armor item (BlockStateColor), handed to its constructor in
 * Item.registerItems. GRASS is the kind whose colour is read from the stack's tag, and the
 * cauldron clears the same tag entry from CLOTH armor, so the two are one constant. The code ties
 * the other names BlockStateColor uses to none of the registered materials. It gives no numbers
 * either: each material in the list's order protects 1 more in every slot (colorData) and lasts
 * longer (scale, times the slot's factor) than the one before it; the map colour stays zero.
 */
public enum ArmorMaterial {
    LEATHER, CHAIN, IRON, DIAMOND, GOLD, GRASS, SAND, WOOD, LEAVES;

    public static final ArmorMaterial CLOTH = GRASS;

    public int[] colorData = new int[4];
    public int scale;
    public int mapColor;

    static {
        for (ArmorMaterial material : values()) {
            Arrays.fill(material.colorData, material.ordinal() + 1);
            material.scale = 5 * (material.ordinal() + 1);
        }
    }
}
