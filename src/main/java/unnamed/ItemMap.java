package unnamed;

/**
 * The filled map item, one of the map items that the server player sends createPass packets for.
 * The tree holds no code that says how a map's data is named in the world's storage, so the data
 * lookup that some callers use (getOrCreateMapData) is not written here.
 */
public class ItemMap extends BlockRenderPass {
}
