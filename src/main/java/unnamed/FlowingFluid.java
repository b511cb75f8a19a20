/*
 * Gives a block its bounds, collision box and removal handling from the SlidingPiece tile entity
 * at its position, which records a carried block, a facing and a progress. getSlidingPiece is the
 * shared lookup; getOffsetBoundingBox and computeMove both go through computeFlowBox, while
 * onNeighborChange sets this block's own bounds from the carried block. Throughout, X bounds use
 * Facing.yOffsets and Y bounds use Facing.xOffsets, and a reversed piece uses one minus its
 * progress. Most shape and solidity queries return fixed false or null answers.
 */
package unnamed;

import java.util.Random;

public final class FlowingFluid extends AbstractBlockFeature {
    private ModelPartConfig worldAccess;
    private FramebufferRenderer settings;

    @Override
    public final void drawDefaultBox(World world, int x, int y, int z) {}

    @Override
    public final int getKind() {
        return -1;
    }

    @Override
    public final boolean canConnectTo(World world, int x, int y, int z, int side) {
        return false;
    }

    @Override
    public final boolean isSideSolid(World world, int x, int y, int z) {
        return false;
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    /**
     * Does nothing beyond a tile lookup, and skips even that when world.disableSpawns is set.
     */
    @Override
    public final void neighborChanged(World world, int x, int y, int z, Block block) {
        if(!world.disableSpawns) {
            world.getTileSlice(x, y, z);
        }
    }

    @Override
    public final boolean isFullCube2() {
        return false;
    }

    @Override
    public final Item createEmptyState(World world, int x, int y, int z) {
        return Item.getItemById(0);
    }

    public FlowingFluid() {
        super(Material3.liquid);

        setHardness(-1.0F);
    }

    @Override
    public final void registerIcons(IconRegister iconRegister) {
        blockIcon = iconRegister.registerIcon(StringTable10.strings[110]);
    }

    public final AABB computeMove(World world, int x, int y, int z, Block block, float progress, int side) {
        return computeFlowBox(world, x, y, z, block, progress, side);
    }

    // Takes the moved block's box and shrinks it back along the given side by the progress.
    public final AABB computeFlowBox(World world, int x, int y, int z, Block block, float progress, int side) {
        Block block1;
        if(block != this && (block1 = block).material != Material3.air) {
            AABB box;
            if((box = block.getOffsetBoundingBox(world, x, y, z)) == null) {
                return null;
            }
            // A negative offset raises the min edge and a positive one lowers the max edge, so the
            // box always shrinks. With zOffsets[side] = 1 and progress 0.25, maxZ drops by 0.25;
            // with -1, minZ rises by 0.25.
            if(Facing.yOffsets[side] < 0) {
                box.minX -= (double) (Facing.yOffsets[side] * progress);
            } else {
                box.maxX -= (double) (Facing.yOffsets[side] * progress);
            }
            if(Facing.xOffsets[side] < 0) {
                box.minY -= (double) (Facing.xOffsets[side] * progress);
            } else {
                box.maxY -= (double) (Facing.xOffsets[side] * progress);
            }
            if(Facing.zOffsets[side] < 0) {
                box.minZ -= (double) (Facing.zOffsets[side] * progress);
            } else {
                box.maxZ -= (double) (Facing.zOffsets[side] * progress);
            }
            return box;
        }
        return null;
    }

    /**
     * Returns null when the tile at the position is missing or of another type; every caller
     * treats null as having no piece to work from.
     */
    private static SlidingPiece getSlidingPiece(TileSampler world, int x, int y, int z) {
        TileEntityBase tile;
        if((tile = world.getTileSlice(x, y, z)) instanceof SlidingPiece) {
            return (SlidingPiece) tile;
        }
        return null;
    }

    /**
     * Sets this block's bounds to the carried block's bounds, after that block updates its own,
     * moved back against the facing. Both min and max shift by the same amount, so the size stays
     * fixed. With zOffsets[facing] = 1 and progress 0.25 both Z bounds drop by 0.25, and a
     * reversed piece makes that 0.75.
     */
    @Override
    public final void onNeighborChange(TileSampler world, int x, int y, int z) {
        SlidingPiece piece;
        if((piece = getSlidingPiece(world, x, y, z)) != null) {
            Block block;
            if((block = piece.material) != this) {
                if(block.material != Material3.air) {
                    block.onNeighborChange(world, x, y, z);
                    float progress = piece.getInterpolatedProgress(0.0F);
                    if(piece.reversed) {
                        progress = 1.0F - progress;
                    }
                    int facing = piece.facing;
                    minX = block.minX - Facing.yOffsets[facing] * progress;
                    minY = block.minY - Facing.xOffsets[facing] * progress;
                    minZ = block.minZ - Facing.zOffsets[facing] * progress;
                    maxX = block.maxX - Facing.yOffsets[facing] * progress;
                    maxY = block.maxY - Facing.xOffsets[facing] * progress;
                    maxZ = block.maxZ - Facing.zOffsets[facing] * progress;
                    return;
                }
            }
            return;
        }
    }

    @Override
    public final TileEntityBase createTreeType(int data) {
        return null;
    }

    @Override
    public final void dispatchFlow(World world, int x, int y, int z, int data, float chance, int bonus) {
        SlidingPiece piece;
        // Passes the carried block and the piece's index to the carried block's drawFaceBox, so
        // that block decides the result rather than this one.
        if(!world.disableSpawns && (piece = getSlidingPiece((TileSampler) world, x, y, z)) != null) {
            Block block = piece.material;
            block.drawFaceBox(world, x, y, z, piece.index, 0);
        }
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, int x, int y, int z) {
        SlidingPiece piece;
        if((piece = getSlidingPiece((TileSampler) world, x, y, z)) == null) {
            return null;
        } else {
            // Progress is read with argument 0 and flipped for reversed pieces, the same way
            // onNeighborChange does it.
            float f = piece.getInterpolatedProgress(0.0F);
            if(piece.reversed) {
                f = 1.0F - f;
            }
            Block block = piece.material;
            return computeFlowBox(world, x, y, z, block, f, piece.facing);
        }
    }

    public static TileEntityBase newFluidState(Block block, int metadata, int direction, boolean isReversed, boolean isInverted) {
        return new SlidingPiece(block, metadata, direction, isReversed, isInverted);
    }

    @Override
    public final Item getItemDrop(int data, Random random, int bonus) {
        return null;
    }

    @Override
    public final boolean canPlaceAt(World world, int x, int y, int z, Entity entity, int side, float hitX, float hitY, float hitZ) {
        // Succeeds only when spawns are enabled and no tile entity already sits at the position.
        if(!world.disableSpawns && world.getTileSlice(x, y, z) == null) {
            world.canSeeSky2(x, y, z);
            return true;
        }
        return false;
    }

    @Override
    public final void onRemoved(World world, int x, int y, int z, Block block, int data) {
        TileEntityBase tile;
        // A position still holding a SlidingPiece has it updated through updatePiece, and the
        // superclass removal runs only when no such piece is present.
        if((tile = world.getTileSlice(x, y, z)) instanceof SlidingPiece) {
            ((SlidingPiece) tile).updatePiece();
        } else {
            super.onRemoved(world, x, y, z, block, data);
        }
    }
}
