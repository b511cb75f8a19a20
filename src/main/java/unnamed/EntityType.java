/*
 * Block that drops through the space beneath it, on a scheduled tick. Placement or a neighbour
 * change schedules an update two ticks later. The tick runs only on a non-remote world whose block
 * below is AIR or has material Constants, WATER or LAVA. It then either spawns an Arrow entity at
 * the block or searches downward and sets the block at the lowest such spot.
 */
package unnamed;

import java.util.Random;

public class EntityType extends Block {

    /**
     * Static, so it is shared by every instance; when true, updateTick skips the Arrow path.
     */
    public static boolean disableLighting;

    private FrustumCuller frustumCuller;

    private ServerInfo2 serverInfo;

    private ValueStore valueStore;


    @Override
    public final int getRenderType(World world) {
        return 2;
    }

    public EntityType(Material3 material) {
        super(material);
    }

    public void onArrowFired(Arrow arrow) {}

    public static boolean isSupportingBlock(World world, int i, int j, int k) {
        Block block;
        // The block at the position is read once and kept, so the material checks that follow all
        // test the same block.
        if ((block = world.sampleTile(i, j, k)).material == Material3.Constants) {
            return true;
        } else {
            return block == ResourceTable.AIR ? true : (block.material == Material3.WATER || block.material == Material3.LAVA);
        }
    }


    // the fall check, under the name that the teleporting block's fall calls
    public static boolean isSoil(World world, int i, int j, int k) {
        return isSupportingBlock(world, i, j, k);
    }

    @Override
    public final void onBlockPlacedBy(World world, int i, int j, int k) {
        world.scheduleBlockUpdate(i, j, k, this, 2);
    }

    @Override
    public final void neighborChanged(World world, int i, int j, int k, Block block) {
        world.scheduleBlockUpdate(i, j, k, this, 2);
    }

    @Override
    public final void updateTick(World world, int i, int j, int k, Random random) {
        // Coordinates below zero are rejected only after the block below has been sampled.
        if (!world.isRemote && isSupportingBlock(world, i, j - 1, k) && j >= 0) {
            if (!disableLighting && world.getBoundingBoxes(i - 32, j - 32, k - 32, i + 32, j + 32, k + 32)) {
                if (!world.isRemote) {
                    // The entity starts at the block's centre, offset 0.5 on each axis, and
                    // carries the world's colour index at that position.
                    Arrow arrow = new Arrow(world, i + 0.5F, j + 0.5F, k + 0.5F, this, world.getColorIndex(i, j, k));
                    onArrowFired(arrow);
                    world.spawnEntity(arrow);
                }
            } else {
                world.canSeeSky2(i, j, k);
                // Loop with an empty body that lowers j while the block below passes the test:
                // from j = 10, with 9 and 8 passing and 7 failing, j ends at 8.
                for (; isSupportingBlock(world, i, j - 1, k) && j > 0; j--);
                // Nothing is set if the search reached j = 0.
                if (j > 0) {
                    world.setBlockStateIfChanged(i, j, k, this);
                }
            }
        }
    }

    public void onLanded(World world, int i, int j, int k) {}

    public EntityType() {
        super(Material3.MATERIAL_DEFAULT);
        blockPathway = GameObjectType.blockPathway;
    }
}
