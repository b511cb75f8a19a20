package unnamed;

public final class LinkedNodeInserter
extends SplashEffectSpawner {
    private SplashEffectSpawner fallback = new SplashEffectSpawner();

    @Override
    public final ItemStack pushNode(BlockRenderer2 source, ItemStack itemstack) {
        Item filledBucket = null;
        Direction facing = ChestBlock.getDirectionFromMeta(source.getX());
        World world = source.getWorld();
        // Target block is one step from the source along facing.
        int i = source.getZ() + facing.offsetX;
        int j = source.getMetadata() + facing.offsetY;
        int k = source.getY() + facing.offsetZ;
        Block block = world.sampleTile(i, j, k);
        Material3 material = block.material;
        int meta = world.getColorIndex(i, j, k);
        // Only a water or lava source (meta 0) is handled. Anything else goes to the superclass
        // unchanged.
        if (Material3.water.equals(material) && meta == 0) {
            filledBucket = GameItems.waterBucket;
        } else if (Material3.lava.equals(material) && meta == 0) {
            filledBucket = GameItems.lava;
        } else {
            return super.pushNode(source, itemstack);
        }
        world.canSeeSky2(i, j, k);

        // When the count reaches 0, the stack itself becomes one of the new item, and no slot is
        // searched.
        if (--itemstack.stackSize == 0) {
            itemstack.item = filledBucket;
            itemstack.stackSize = 1;
        } else {
            // put the new item into the first free slot, or dispense it when there is none
            int placedSlot;
            // The cast requires the source block entity to be a SlotInventory.
            SlotInventory inventory = (SlotInventory)source.getBlockEntity();
            ItemStack bucketStack = new ItemStack(filledBucket);
            SlotInventory target = inventory;
            placedSlot = -1;
            for (int i2 = 0; i2 < target.slots.length; ++i2) {
                ItemStack currentSlot;
                // A slot counts as free when it is null or its item is null.
                if (target.slots[i2] != null && (currentSlot = target.slots[i2]).item != null) continue;
                target.setState(i2, bucketStack);
                placedSlot = i2;
                break;
            }
            // placedSlot stays -1 only when every slot was occupied.
            if (placedSlot < 0) {
                this.fallback.dispenseStack(source, new ItemStack(filledBucket));
            }
        }
        return itemstack;
    }
}
