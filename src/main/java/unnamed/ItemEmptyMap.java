package unnamed;

/**
 * The empty map item: its use takes a new map id and creates that map's data centred on the
 * player, and hands back a filled map of that id.
 */
public class ItemEmptyMap extends Item {

    @Override
    public final ItemStack onItemRightClick(ItemStack stack, World world, Entity player) {
        if (world.disableSpawns) {
            return stack;
        }
        ItemStack map = new ItemStack(GameItems.filledMap, 1, world.lookupIndex(ItemMap.DATA_KEY));
        MapData data = new MapData(ItemMap.DATA_KEY + map.damage);
        data.centreOn(world, MathHelper2.floorInt(player.posX), MathHelper2.floorInt(player.posZ));
        world.saveData(data.name, data);
        --stack.stackSize;
        if (stack.stackSize <= 0) {
            return map;
        }
        if (!((AbstractLivingEntity) player).inventory.insertStack(map.copy())) {
            ((AbstractLivingEntity) player).dropItem(map);
        }
        return stack;
    }
}
