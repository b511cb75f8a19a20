/*
 * Places a two-block-tall door when the item is used on a block's top face. canPlaceAt checks the
 * click, steps up one block, picks the door block by hinge and turns the player's yaw into a
 * facing of 0 to 3. placeDoor then picks the hinge side from the blocks beside the door and writes
 * both halves, and one item leaves the stack.
 */
package unnamed;

public final class DoorBlock extends Item {

	private StackEntry2 soundType;
	private RandomPositionFinder renderLayer;
	private Settings blockMaterial;
	private Material3 hinge;

	@Override
    public final boolean canPlaceAt(ItemStack itemstack, Entity player, World world, int i, int j, int k, int l, float hitX, float hitY, float hitZ)
    {
		Block doorBlock;
        // Any face but 1 returns false, leaving the world and the stack unchanged.
        if (l != 1) {
            return false;
        } else {
            ++j;
            if (this.hinge == Material3.LEFT) {
                doorBlock = Blocks.ItemRenderer;
            } else {
                doorBlock = Blocks.doorRight;
            }

            if (player.isChunkLoaded(itemstack) && player.isChunkLoaded(itemstack)) {
                if (!doorBlock.isSideSolid(world, i, j, k)) {
                    return false;
                } else {
                    // Yaw 90 gives (270*4/360)-0.5 = 2.5, floored to 2; yaw -180 gives floor(-0.5)
                    // = -1, which & 3 wraps to 3.
                    int direction = MathHelper.floorDouble((double)((player.rotationYaw + 180.0F) * 4.0F / 360.0F) - 0.5D) & 3;

                    placeDoor(world, i, j, k, direction, doorBlock);

                    --itemstack.stackSize;
                    return true;
                }
            } else {
                return false;
            }
        }
    }
	
	public DoorBlock(Material3 s) 
    {
        this.hinge = s;
        defaultMaxDamage = 1;
        itemProperties = GameObjectType.leftFoot;
    }

	public static void placeDoor(World world, int i, int j, int k, int l, Block block)
    {
		 byte offsetX = (byte)0;
	        byte offsetZ = (byte)0;

	        if (l == 0)
	        {
	            offsetZ = (byte)1;
	        }

	        if (l == 1)
	        {
	            offsetX = (byte)-1;
	        }

	        if (l == 2)
	        {
	            offsetZ = (byte)-1;
	        }

	        if (l == 3)
	        {
	            offsetX = (byte)1;
	        }

	        // Each count is 0 to 2, one per cell on that side; a facing outside 0 to 3 leaves both
	        // offsets zero, so both sides sample the door's own column.
	        int solidLeft = (world.sampleTile(i - offsetX, j, k - offsetZ).isNormalCube() ? 1 : 0) + (world.sampleTile(i - offsetX, j + 1, k - offsetZ).isNormalCube() ? 1 : 0);
	        int solidRight = (world.sampleTile(i + offsetX, j, k + offsetZ).isNormalCube() ? 1 : 0) + (world.sampleTile(i + offsetX, j + 1, k + offsetZ).isNormalCube() ? 1 : 0);
	        boolean doorLeft = world.sampleTile(i - offsetX, j, k - offsetZ) == block || world.sampleTile(i - offsetX, j + 1, k - offsetZ) == block;
	        boolean doorRight = world.sampleTile(i + offsetX, j, k + offsetZ) == block || world.sampleTile(i + offsetX, j + 1, k + offsetZ) == block;
	        boolean mirrored = false;

	        // hinge side follows a neighbouring door, otherwise the side with more solid blocks
	        if (doorLeft && !doorRight)
	        {
	            mirrored = true;
	        }
	        else if (solidRight > solidLeft)
	        {
	            mirrored = true;
	        }

	        int hingeFlag = mirrored ? 1 : 0;

	        world.setBlockStateFlags(i, j, k, block, l, 2);
	        // The upper half stores 8 plus the hinge flag instead of the facing, so a mirrored
	        // door gets 9.
	        world.setBlockStateFlags(i, j + 1, k, block, 8 | hingeFlag, 2);
	        world.forEachAdjacent(i, j, k, block);
	        world.forEachAdjacent(i, j + 1, k, block);
    }

}
