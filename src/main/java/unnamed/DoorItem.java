/*
 * Places a two-block door: on the top face it puts one half in the cell above the clicked block
 * and the other beside it, along the player's facing, then takes one item from the stack.
 */
package unnamed;

public final class DoorItem extends Item
{
    public DoorItem()
    {
        itemProperties = GameObjectType.fixedSize;
    }

    @Override
    public final boolean canPlaceAt(ItemStack stack, Entity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if (world.disableSpawns)
        {
            // With this world flag set, the call reports success without placing anything or using
            // the item.
            return true;
        }
        else if (side != 1)
        {
            return false;
        }
        else
        {
            ++y;
            ConnectedWireBlock doorBlock = (ConnectedWireBlock)ResourceTable.doorBlock;
            // Facing from the player's yaw, in quarter turns
            int facing = MathHelper.floorDouble((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
            // For example, yaw 90 gives floor(1.5) = 1, so the second half goes one block toward
            // negative x; yaw -90 gives floor(-0.5) = -1, which & 3 turns into 3.
            int offsetX = 0;
            int offsetZ = 0;

            if (facing == 0)
            {
                offsetZ = 1;
            }

            if (facing == 1)
            {
                offsetX = -1;
            }

            if (facing == 2)
            {
                offsetZ = -1;
            }

            if (facing == 3)
            {
                offsetX = 1;
            }

            if (!player.canPlayerEdit(stack) || !player.canPlayerEdit(stack))
            {
                return false;
            }

            if (world.isSolid(x, y, z) && world.isSolid(x + offsetX, y, z + offsetZ) && World.isSideSolid(world, x, y - 1, z) && World.isSideSolid(world, x + offsetX, y - 1, z + offsetZ))
            {
                world.setBlockStateFlags(x, y, z, doorBlock, facing, 3);

                // The second half, tagged facing + 8, is set only if the first reads back as the
                // door; the item is taken either way.
                if (world.sampleTile(x, y, z) == doorBlock)
                {
                    world.setBlockStateFlags(x + offsetX, y, z + offsetZ, doorBlock, facing + 8, 3);
                }

                --stack.stackSize;
                return true;
            }

            return false;
        }
    }
}
