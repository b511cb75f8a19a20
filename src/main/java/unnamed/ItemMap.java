package unnamed;

/**
 * The filled map item, one of the map items that the server player sends createPass packets for.
 * The tree holds no code that says how a map's data is named in the world's storage, so the data
 * lookup that some callers use finds none, and nothing in the tree creates map data either.
 */
public class ItemMap extends BlockRenderPass {

    public static MapData getOrCreateMapData(ItemStack stack, World world) {
        return null;
    }

    // the same lookup, under the name that the held-map renderer calls
    public static MapData lookupMapData(ItemStack stack, World world) {
        return getOrCreateMapData(stack, world);
    }
}
