/*
 * Places Blocks.targetBlock, with a sound, in the air cell next to the clicked face, and wears the
 * stack by one on every use the player is allowed.
 */
package unnamed;

public final class ClickSound extends Item {

    private CollatorComparator owner;

    public ClickSound() {
        this.count = 64;
        this.defaultMaxDamage = 1;
        this.itemProperties = GameObjectType.shovel;
    }

    @Override
    public final boolean canPlaceAt(ItemStack stack, Entity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // Sides 0 to 5 each shift one coordinate by one; any other value leaves the clicked block
        // itself as the target.
        if (side == 0) {
            --y;
        }

        if (side == 1) {
            ++y;
        }

        if (side == 2) {
            --z;
        }

        if (side == 3) {
            ++z;
        }

        if (side == 4) {
            --x;
        }

        if (side == 5) {
            ++x;
        }

        if (!player.canUseItem(stack)) {
            return false;
        } else {
            Block block;
            if ((block = world.sampleTile(x, y, z)).material == Material3.AIR) {
                world.playSoundAt(x + 0.5, y + 0.5, z + 0.5, StringTable9.strings[524], 1.0F, random.nextFloat() * 0.4F + 0.8F);
                world.setBlockStateIfChanged(x, y, z, Blocks.targetBlock);
            }

            // Reached even when nothing was placed, so a non-air target still costs damage and
            // still returns true.
            stack.damageItem(1, player);
            return true;
        }
    }
}
