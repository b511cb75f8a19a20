/*
 * Builds one fixed structure piece. create checks a candidate bounding box and returns either a
 * new piece or null. postProcess later draws the brick shell, the fence railings, one spawner and
 * the ground beneath into the world, limited to the box it is given. The placed flag records
 * whether the spawner has gone in, and addAdditional and readNbt save and restore it under the
 * same key so a reloaded piece does not add a second spawner.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece2 extends BasePiece
{
    private PagedHelpCommand template;
    /**
     * Becomes true only once the spawner is actually set; stays false while the chosen spot falls
     * outside the box passed to postProcess.
     */
    private boolean placed;
    private OperationListener world;
    private Base64OutputStream boxes;

    /**
     * The box comes from createOffset with offsets -2, 0, 0, sizes 7, 8, 9 and height; null means
     * it is not high level or it overlaps a piece already in list.
     */
    public static RoomPiece2 create(final List list, final Random random, final int x, final int y, final int z, final int height, final int depth) {
        final BoundingBox box = BoundingBox.createOffset(x, y, z, -2, 0, 0, 7, 8, 9, height);
        if (!StructurePiece.isHighLevel(box) || PieceRegistry.findIntersecting(list, box) != null) {
            return null;
        }
        return new RoomPiece2(depth, random, box, height);
    }

    /**
     * Gives the same result as create, with every argument passed through unchanged.
     */
    public static RoomPiece2 createPiece(final List list, final Random random, final int x, final int y, final int z, final int height, final int depth) {
        return create(list, random, x, y, z, height, depth);
    }
    
    @Override
    public final void addAdditional(final CompoundTag compoundTag) {
        super.addAdditional(compoundTag);
        compoundTag.putBoolean(LiteralStrings.strings[513], this.placed);
    }
    
    @Override
    public final boolean postProcess(final World world, final Random random, final BoundingBox box) {
        // Clears the interior to air first, so the brick and fence fills below replace whatever
        // stood there.
        fillBox(world, box, 0, 2, 0, 6, 7, 7, Blocks.air, Blocks.air, false);
        fillBox(world, box, 1, 0, 0, 5, 1, 7, Blocks.netherBrick, Blocks.netherBrick, false);
        // Each higher brick layer starts one step further along z (z 1, 2, 3 at y 2, 3, 4),
        // forming stairs that rise toward z 7.
        fillBox(world, box, 1, 2, 1, 5, 2, 7, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 1, 3, 2, 5, 3, 7, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 1, 4, 3, 5, 4, 7, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 1, 2, 0, 1, 4, 2, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 5, 2, 0, 5, 4, 2, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 1, 5, 2, 1, 5, 3, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 5, 5, 2, 5, 5, 3, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 0, 5, 3, 0, 5, 8, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 6, 5, 3, 6, 5, 8, Blocks.netherBrick, Blocks.netherBrick, false);
        fillBox(world, box, 1, 5, 8, 5, 5, 8, Blocks.netherBrick, Blocks.netherBrick, false);
        // Two single fence posts at x 1 and x 5, y 6, z 3, placed before the fence rails along the
        // sides and back.
        this.placeBlock(world, Blocks.netherBrickFence, 0, 1, 6, 3, box);
        this.placeBlock(world, Blocks.netherBrickFence, 0, 5, 6, 3, box);
        fillBox(world, box, 0, 6, 3, 0, 6, 8, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillBox(world, box, 6, 6, 3, 6, 6, 8, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillBox(world, box, 1, 6, 8, 5, 7, 8, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        fillBox(world, box, 2, 8, 8, 4, 8, 8, Blocks.netherBrickFence, Blocks.netherBrickFence, false);
        // The spot is recomputed on each call; if it lies outside this box the spawner is left for
        // a later call with another box, and placed keeps it from being set twice.
        if (!this.placed) {
            final int offsetY = this.randomY(5);
            final int offsetX = this.randomX(3, 5);
            final int offsetZ = this.randomZ(3, 5);
            if (box.contains(offsetX, offsetY, offsetZ)) {
                this.placed = true;
                // The spawner's tile entity can only be fetched after setBlock, so it is looked up
                // afterwards; a null result leaves the entity type unset.
                world.setBlock(offsetX, offsetY, offsetZ, Blocks.mobSpawner, 0, 2);
                final ForwardingContainer tileEntity = (ForwardingContainer)world.getTileSlice(offsetX, offsetY, offsetZ);
                if (tileEntity != null) {
                    final ForwardingContainer forwardingContainer = tileEntity;
                    final MobSpawnerBase handler = forwardingContainer.handler;
                    final String entityType = ConstantStrings.stringPool[177];
                    final MobSpawnerBase handler2 = handler;
                    handler.entityType = entityType;
                }
            }
        }
        // Calls placeGroundBlock for each of the 7 by 7 columns, x and z from 0 to 6, at local y
        // -1 just below the floor.
        for (int i = 0; i <= 6; ++i) {
            for (int j = 0; j <= 6; ++j) {
                this.placeGroundBlock(world, Blocks.netherBrick, 0, i, -1, j, box);
            }
        }
        return true;
    }
    
    public RoomPiece2() {
    }
    
    public RoomPiece2(final int depth, final Random random, final BoundingBox box, final int height) {
        super(depth);
        this.height = height;
        this.boundingBox = box;
    }
    
    @Override
    public final void readNbt(final CompoundTag compoundTag) {
        super.readNbt(compoundTag);
        this.placed = compoundTag.getBoolean(LiteralStrings.strings[513]);
    }
}
