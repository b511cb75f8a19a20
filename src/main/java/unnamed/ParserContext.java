/*
 * A thin, non-solid block that drops string, tracks entities standing in it and keeps a line of
 * wire blocks and hook blocks informed. Its metadata uses bit 1 for occupied, bit 2 when placed
 * with nothing solid beneath, bit 4 as attached for the bounds, and bit 8 when harvested with
 * shears. Collisions and random ticks call updatePowerState, which flips bit 1. That method,
 * placement and removal all call notifyWireNeighbors, which scans both ways along the wire for a
 * hook that faces back.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class ParserContext extends Block {

    private HeldItemRenderer heldRenderer;

    @Override
    public final void onEntityCollidedWithBlock(World world, int x, int y, int z,
                                        Entity entity) {
        if (!world.isRemote) {
            // Only a clear bit 1 triggers a check here; an already occupied block is rechecked
            // through randomTick.
            if ((world.getColorIndex(x, y, z) & 1) == 1) {

            } else {
                updatePowerState(world, x, y, z);
            }
        }
    }

    private static void notifyWireNeighbors(World world, int x,
                                            int y, int z, int meta) {
        // Walks directions 0 and 1 at distances 1 to 41; the scan stops at the first hook, whether
        // or not it faces back, or at the first block that is neither wire nor hook.
        for (int k = 0; k < 2; ++k) {
            for (int l = 1; l < 42; ++l) {
                int i1 = x + DirectionTables.dz[k]
                         * l;
                int j1 = z + DirectionTables.dx[k]
                         * l;
                Block block
                    = world.sampleTile(i1, y, j1);

                if (block == Blocks.wireHook) {
                    int i2 = world.getColorIndex(i1, y, j1) & 3;

                    // The hook's low two bits must equal the opposite of the scan direction, so
                    // only a hook facing back toward this block gets the distance l and this
                    // block's meta.
                    if (i2 == DirectionTables.opposite[k]) {
                        Blocks.wireHook.updateWirePower(
                            world, i1, y, j1, false, world.getColorIndex(i1, y, j1), true, l, meta);
                    }

                    break;
                }

                if (block != Blocks.wire) {
                    break;
                }
            }
        }
    }

    @Override
    public final void onBlockHarvested(World world, int x, int y, int z, int meta, AbstractLivingEntity entity) {

        if (!world.isRemote) {
            if (entity.dataWatcher.getCurrentItem() != null) {
                AbstractLivingEntity entity1 = entity;
                AbstractLivingEntity entity2 = entity;

                if (entity
                        .dataWatcher
                        .getCurrentItem().item
                    == GameItems.shears) {
                    // Adds bit 8 to the given meta and keeps its other bits, writing with flag 4
                    // instead of the 3 used elsewhere.
                    world.setBlock(x, y, z, meta | 8, 4);
                }
            }
        }
    }

    @Override
    public final void randomTick(World world, int x, int y, int z, Random random) {
        if (!world.isRemote) {
            if ((world.getColorIndex(x, y, z) & 1) == 1) {
                updatePowerState(world, x, y, z);
            }
        }
    }

    @Override
    public final void onNeighborChange(TileSampler world, int x, int y, int z) {

        int meta = world.getColorIndex(x, y, z);
        boolean attached = (meta & 4) == 4;
        boolean powered = (meta & 2) == 2;

        // Without bit 2 the bounds are a slab 0.09375 high; with bit 2 they are a half-height box,
        // or a thin band from 0.0625 to 0.15625 when bit 4 is also set.
        if (!powered) {
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.09375F, 1.0F);
        } else {
            if (!attached) {
                setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
            } else {
                setBlockBounds(0.0F, 0.0625F, 0.0F, 1.0F, 0.15625F, 1.0F);
            }
        }
    }

    @Override
    public final Item getDropItem(World world, int x, int y, int z) {
        return GameItems.string;
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    @Override
    public final void drawDefaultBox(World world, int x, int y, int z) {

        boolean solidBelow = World.hasSolidTop(world, x, y - 1, z);
        // Bit 2 records that nothing solid was beneath at placement.
        int meta = !solidBelow ? 2 : 0;
        world.setBlock(x, y, z, meta, 3);
        notifyWireNeighbors(world, x, y, z, meta);
    }

    @Override
    public final void updateShape(World world, int x, int y, int z, Block block) {
        int meta = world.getColorIndex(x, y, z);
        boolean suspended = (meta & 2) == 2;
        boolean unsupported = !World.hasSolidTop(world, x, y - 1, z);

        // Drops and breaks the block when the support below no longer matches bit 2, e.g. bit 2 is
        // clear and the block beneath loses its solid top.
        if (suspended != unsupported) {
            dropBlockAsItem(world, x, y, z, meta, 0);
            world.breakBlock(x, y, z);
        }
    }

    @Override
    public final int getKind() {
        return 30;
    }

    @Override
    public final AABB getBoundingBox(World world, int x,
            int y, int z) {
        return null;
    }

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final void onBlockDestroyedBy(World world, int x, int y, int z,
                                     Block block, int meta) {
        // Bit 1 is forced on, so the hooks are told with the occupied bit set.
        notifyWireNeighbors(world, x, y, z, meta | 1);
    }

    @Override
    public final int getWeakPower() {
        return 1;
    }

    @Override
    public final Item getItemDrop(int meta, Random random, int fortune) {
        return GameItems.string;
    }

    public static boolean canConnectTo(TileSampler world, int x, int y, int z, int meta, int direction) {
        int i1 = x + DirectionTables.dz[direction];
        int j1 = z + DirectionTables.dx[direction];
        Block block = world.sampleTile(i1, y, j1);
        boolean powered = (meta & 2) == 2;

        // A hook connects only if it faces back; a wire connects only if its bit 2 matches this
        // meta's bit 2.
        if (block == Blocks.wireHook) {
            int i2 = world.getColorIndex(i1, y, j1) & 3;
            return i2 == DirectionTables.opposite[direction];
        }

        if (block == Blocks.wire) {
            boolean neighborPowered = (world.getColorIndex(i1, y, j1) & 2) == 2;
            return powered == neighborPowered;
        } else {
            return false;
        }
    }

    private void updatePowerState(World world, int x, int y, int z) {
        int meta = world.getColorIndex(x, y, z);
        boolean powered = (meta & 1) == 1;
        boolean occupied = false;
        // The box is this block's current bounds, as last set by onNeighborChange or the
        // constructor, moved to the block's position.
        AABB box = AABB.create(
                    x + minX, y + minY,
                    z + minZ,
                    x + maxX, y + maxY,
                    z + maxZ);

        List list = world.collectEntriesInBox(null, box, null);

        label0:
        {
            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();

                while (true) {
                    // An entity whose isInsideWallCheck is true is skipped; the first other entity
                    // marks the block occupied and ends the scan.
                    if (iterator.hasNext()) {
                        Entity entity
                            = (Entity) iterator.next();
                        if (entity.isInsideWallCheck()) {
                            continue;
                        }

                        occupied = true;
                    }

                    break label0;
                }
            }
        }

        if (occupied && !powered) {
            meta |= 1;
        }

        if (!occupied && powered) {
            // -2 clears only bit 1, so meta 3 becomes 2.
            meta &= -2;
        }

        // The world is written and the hooks are told only when bit 1 actually changes.
        if (occupied != powered) {
            world.setBlock(x, y, z, meta, 3);
            notifyWireNeighbors(world, x, y, z, meta);
        }

        if (occupied) {
            // While the block is occupied, another update is requested with 10, the same value
            // tickRateFor returns.
            world.notifyBlockUpdate(x, y, z, this, 10);
        }
    }


    @Override
    public final int tickRateFor(World world) {
        return 10;
    }

    public ParserContext() {
        super(Material3.circuits);
        setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.15625F, 1.0F);
        flipY = true;
    }
}
