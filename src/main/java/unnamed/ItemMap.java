package unnamed;

/**
 * The filled map item, one of the map items that the server player sends createPass packets for.
 * Its damage is the map's id; the map's data is kept in the world's store under the item's
 * registry name followed by that id. While a player holds it, the data's colours are filled from
 * the world around its centre.
 */
public class ItemMap extends BlockRenderPass {

    // the key that the world's store counts map ids under: the filled map's registry name
    public static final String DATA_KEY = StringTable6.strings[631];

    /**
     * Loads the map's data, or creates it: on the server under a new id (set on the stack),
     * centred on the world's spawn; on the client empty, for the server's map packets to fill.
     */
    public static MapData getOrCreateMapData(ItemStack stack, World world) {
        MapData data = (MapData) world.getSavedData(MapData.class, DATA_KEY + stack.damage);
        if (data == null) {
            if (!world.disableSpawns) {
                stack.setItemDamage(world.lookupIndex(DATA_KEY));
            }
            data = new MapData(DATA_KEY + stack.damage);
            if (!world.disableSpawns) {
                BlockPos spawn = world.getSpawnPoint();
                data.centreOn(world, spawn.x, spawn.z);
            }
            world.saveData(data.name, data);
        }
        return data;
    }

    // the same lookup, under the name that the held-map renderer calls
    public static MapData lookupMapData(ItemStack stack, World world) {
        return getOrCreateMapData(stack, world);
    }

    /**
     * On the server, a map in a player's inventory tracks that player; the held one fills its
     * colours.
     */
    @Override
    public void onInventoryTick(ItemStack stack, World world, Entity entity, boolean selected) {
        if (!world.disableSpawns) {
            MapData data = getOrCreateMapData(stack, world);
            if (entity instanceof AbstractLivingEntity) {
                data.addTracker(entity, stack);
            }
            if (selected) {
                data.updateColors(world, entity);
            }
        }
    }

    /**
     * The map packet of the data's next update for the player, null when nothing is due.
     */
    @Override
    public Packet createPass(ItemStack stack, World world, AbstractLivingEntity player) {
        byte[] update = getOrCreateMapData(stack, world).getUpdatePacket(stack, player);
        return update == null ? null : new ByteArrayPacket(stack.damage, update);
    }
}
