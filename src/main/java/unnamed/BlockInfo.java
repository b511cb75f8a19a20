package unnamed;

/**
 * The door block as the village scan reads it: getOrientation gives the metadata at the spot,
 * whose low two bits are the way the door faces.
 */
public class BlockInfo extends Block {
    public BlockInfo(Material3 material) {
        super(material);
    }

    public static int getOrientation(World world, int x, int y, int z) {
        return world.getColorIndex(x, y, z);
    }
}
