/*
 * Implements a climbing vine whose metadata is a 4-bit mask of the faces it clings to. Bit 1 hugs
 * the z+1 face, 4 the z-1 face, 8 the x+1 face and 2 the x-1 face, matching the side-to-bit
 * mapping, canAttachOnSide and the slab bounds. canAttachOnSide and isSolidNeighbor decide where
 * it may sit. updateGrowth strips bits that lost support, and updateTick randomly spreads the vine
 * up, sideways and down. onNeighborChange turns the mask into a thin bounding slab, and only
 * shears yield a vine item.
 */
package unnamed;

import java.util.Random;

public final class VineBlock3 extends Block {
    private FallbackValue cachedState;

    @Override
    public final int getWeakPower(final TileSampler sampler, final int x, final int y, final int z) {
        // Delegates entirely to the tile returned for the (x, z) column; the block's own state
        // plays no part in the result.
        return sampler.getTile(x, z).getTileSlice(x, y, z);
    }

    @Override
    public final int quantityDropped(final World world, final int x, final int y, final int z,
            int side, float sub, int add) {
        // A side outside 2..5, such as 0 or 1, leaves i at 0, so the caller's add value is
        // returned unchanged; for example side 4 returns 8 whatever add was.
        int i = 0;

        // Map the clicked side to the matching attachment bit
        switch (side) {
            case 2 -> i = 1;
            case 3 -> i = 4;
            case 4 -> i = 8;
            case 5 -> i = 2;
        }

        if (i != 0) {
            add = i;
        }

        return add;
    }

    public VineBlock3() {
        super(Material3.FOLIAGE);
        // Marks the vine as non-solid foliage; isFullCube below returns false, so a vine never
        // passes isSolidNeighbor and cannot serve as support for another vine.
        this.flipY = true;
        this.blockPathway = GameObjectType.DEFAULT;
    }

    @Override
    public final boolean canAttachOnSide(final World world, final int x, final int y, final int z,
            final int side) {
        switch (side) {
            // Side 1 tests the block above, so a vine may hang from a solid ceiling; side 0 falls
            // to default, so placing on the top of a block below is refused.
            case 1:
                return isSolidNeighbor(world.sampleTile(x, y + 1, z));
            case 2:
                return isSolidNeighbor(world.sampleTile(x, y, z + 1));
            case 3:
                return isSolidNeighbor(world.sampleTile(x, y, z - 1));
            case 4:
                return isSolidNeighbor(world.sampleTile(x + 1, y, z));
            case 5:
                return isSolidNeighbor(world.sampleTile(x - 1, y, z));
            default:
                return false;
        }
    }

    @Override
    public final int getKind() {
        // Fixed value returned regardless of state.
        return 20;
    }

    @Override
    public final boolean isOpaque() {
        return false;
    }

    @Override
    public final boolean isFullCube() {
        return false;
    }

    @Override
    public final int quantityDropped(final Random random) {
        // The vine never drops an item through the random drop path; the only item source is the
        // shears branch in harvestBlock.
        return 0;
    }

    @Override
    public final void harvestBlock(final World world, final AbstractLivingEntity entity, final int x,
            final int y, final int z, final int reason) {
        // Shears skip the normal harvest: the entity gets the event for this block's registry id,
        // and exactly one vine item with damage 0 is spawned. Any other tool, an empty hand, or
        // disabled spawns falls through to the superclass.
        if (!world.disableSpawns && entity.dataWatcher.getCurrentItem() != null
                && entity.dataWatcher.getCurrentItem().item == GameItems.SHEARS) {
            entity.onBlockEvent(ReferenceIndex.entriesById[Block.getIdFromBlock(this)], 1);
            spawnDrops(world, x, y, z, new ItemStack(ResourceTable.VINE, 1, 0));
        } else {
            super.harvestBlock(world, entity, x, y, z, reason);
        }
    }

    /**
     * A neighbor supports a vine only if it is a full cube made of solid material; partial blocks,
     * including other vines, always fail.
     */
    private static boolean isSolidNeighbor(Block block) {
        return block.isFullCube() && block.material.isSolid();
    }

    @Override
    public final Item getItemDrop(final int meta, final Random random, final int fortune) {
        // Returning null here goes with the zero drop quantity above, so breaking without shears
        // yields nothing.
        return null;
    }

    @Override
    public final void updateGrowth(final World world, final int x, final int y, final int z,
            final Block neighbor) {
        if (!world.disableSpawns) {
            // meta is the attachment mask; newMeta collects the surviving bits so that the world
            // is written at most once.
            int meta = world.getColorIndex(x, y, z);
            int newMeta = meta;

            if (meta > 0) {
                // Drop sides that lost their support, unless the vine above still hangs on that side
                for (int side = 0; side <= 3; ++side) {
                    int bit = 1 << side;
                    // A bit survives if its wall is still solid, or if the vine directly above
                    // carries the same bit and so still hangs down that wall. Example: meta 5 with
                    // the bit-4 wall gone and no vine above gives newMeta 1.
                    if ((meta & bit) != 0
                            && !isSolidNeighbor(
                                    world.sampleTile(x + DirectionTables.dz[side], y, z + DirectionTables.dx[side]))
                            && (world.sampleTile(x, y + 1, z) != this
                                    || (world.getColorIndex(x, y + 1, z) & bit) == 0)) {
                        newMeta &= ~bit;
                    }
                }
            }

            boolean attached;
            // With no bits left the vine can still hang from a solid block overhead; a vine
            // overhead never counts, so a bare vine under another vine is detached.
            if (newMeta == 0 && !isSolidNeighbor(world.sampleTile(x, y + 1, z))) {
                attached = false;
            } else {
                if (newMeta != meta) {
                    // The write happens only while still attached; when detached the stale meta is
                    // left in place and passed on below.
                    world.setBlock(x, y, z, newMeta, 2);
                }

                attached = true;
            }

            if (!attached) {
                // The old meta, still stored in the world, goes to drawFaceBox before canSeeSky2
                // runs.
                this.drawFaceBox(world, x, y, z, world.getColorIndex(x, y, z), 0);
                world.canSeeSky2(x, y, z);
            }

        }
    }

    @Override
    public final int getRenderColor(final int meta) {
        // The colour ignores meta, so every attachment mask renders with the same value.
        return BrightnessLookup.getFlags();
    }

    @Override
    public final void updateTick(final World world, final int x, final int y, final int z, Random random) {
        // The tick is acted on only one time in four, drawn from world.random; the passed random
        // is not consulted.
        if (!world.disableSpawns && world.random.nextInt(4) == 0) {
            // The scan covers a 9x9x3 box that includes this block, so the vine itself plus four
            // more vines within it (five in all) count as crowded.
            byte remaining = 5;
            boolean crowded = false;

            // Stop spreading once enough vines are close by
            scan: for (int scanX = x - 4; scanX <= x + 4; ++scanX) {
                for (int scanZ = z - 4; scanZ <= z + 4; ++scanZ) {
                    for (int scanY = y - 1; scanY <= y + 1; ++scanY) {
                        if (world.sampleTile(scanX, scanY, scanZ) == this && --remaining <= 0) {
                            crowded = true;
                            break scan;
                        }
                    }
                }
            }

            int meta = world.getColorIndex(x, y, z);
            int direction = world.random.nextInt(6);
            // direction picks the growth attempt: 1 means up, 2..5 sideways via rotationIndex, and
            // anything else falls through to downward growth.
            int side = DirectionTables.rotationIndex[direction];
            int mask;
            // Upward growth needs isSolid to report true above and y below 255. Otherwise
            // direction 1 lands in the else branch and, since it is not in 2..5, tries to grow
            // downward.
            if (direction == 1 && y < 255 && world.isSolid(x, y + 1, z)) {
                if (crowded) {
                    return;
                }

                // A random subset of this vine's bits is kept, then each bit is cleared unless the
                // matching wall one block up is solid, so the new vine only claims supported
                // faces.
                mask = world.random.nextInt(16) & meta;
                if (mask > 0) {
                    for (int i = 0; i <= 3; ++i) {
                        if (!isSolidNeighbor(
                                world.sampleTile(x + DirectionTables.dz[i], y + 1, z + DirectionTables.dx[i]))) {
                            mask &= ~(1 << i);
                        }
                    }

                    if (mask > 0) {
                        world.setBlockStateFlags(x, y + 1, z, this, mask, 2);
                    }
                }
            } else {
                Block neighbor;
                // Sideways growth runs only toward a face this vine does not already cling to;
                // crowding blocks both upward and sideways growth, but never downward growth.
                if (direction >= 2 && direction <= 5 && (meta & 1 << side) == 0) {
                    if (crowded) {
                        return;
                    }

                    neighbor = world.sampleTile(x + DirectionTables.dz[side], y, z + DirectionTables.dx[side]);
                    if (neighbor.material == Material3.AIR) {
                        // left and right are the two faces perpendicular to side, modulo 4; for
                        // side 0, left is 1 and right is 3.
                        int left = side + 1 & 3;
                        int right = side + 3 & 3;
                        // If this vine clings to the left face and the wall continues diagonally,
                        // the new vine in the air cell keeps clinging to that same face; the right
                        // face is tried next in the same way.
                        if ((meta & 1 << left) != 0 && isSolidNeighbor(
                                world.sampleTile(x + DirectionTables.dz[side] + DirectionTables.dz[left], y,
                                        z + DirectionTables.dx[side] + DirectionTables.dx[left]))) {
                            world.setBlockStateFlags(x + DirectionTables.dz[side], y, z + DirectionTables.dx[side],
                                    this, 1 << left, 2);
                        } else if ((meta & 1 << right) != 0 && isSolidNeighbor(
                                world.sampleTile(x + DirectionTables.dz[side] + DirectionTables.dz[right], y,
                                        z + DirectionTables.dx[side] + DirectionTables.dx[right]))) {
                            world.setBlockStateFlags(x + DirectionTables.dz[side], y, z + DirectionTables.dx[side],
                                    this, 1 << right, 2);
                        } else {
                            int opposite;
                            // Wrap around an outer corner
                            if ((meta & 1 << left) != 0
                                    && world.isSolid(
                                            x + DirectionTables.dz[side] + DirectionTables.dz[left], y,
                                            z + DirectionTables.dx[side] + DirectionTables.dx[left])
                                    && isSolidNeighbor(world.sampleTile(x + DirectionTables.dz[left], y,
                                            z + DirectionTables.dx[left]))) {
                                // The new vine goes into the diagonal cell facing back the way it
                                // came, side + 2 modulo 4, so side 1 gives bit 3.
                                opposite = side + 2 & 3;
                                world.setBlockStateFlags(
                                        x + DirectionTables.dz[side] + DirectionTables.dz[left], y,
                                        z + DirectionTables.dx[side] + DirectionTables.dx[left], this, 1 << opposite, 2);
                            } else if ((meta & 1 << right) != 0 && world.isSolid(
                                    x + DirectionTables.dz[side] + DirectionTables.dz[right], y,
                                    z + DirectionTables.dx[side] + DirectionTables.dx[right])
                                    && isSolidNeighbor(
                                            world.sampleTile(x + DirectionTables.dz[right], y,
                                                    z + DirectionTables.dx[right]))) {
                                opposite = side + 2 & 3;
                                world.setBlockStateFlags(
                                        x + DirectionTables.dz[side] + DirectionTables.dz[right], y,
                                        z + DirectionTables.dx[side] + DirectionTables.dx[right], this, 1 << opposite, 2);
                            } else if (isSolidNeighbor(
                                    world.sampleTile(x + DirectionTables.dz[side], y + 1,
                                            z + DirectionTables.dx[side]))) {
                                // As a last option, the new vine hangs with mask 0 beneath a solid
                                // block above the target cell, which updateGrowth accepts as
                                // support.
                                world.setBlockStateFlags(x + DirectionTables.dz[side], y, z + DirectionTables.dx[side],
                                        this, 0, 2);
                            }
                        }
                    } else if (neighbor.material.blocksMovement() && neighbor.isFullCube()) {
                        // A blocking full cube beside the vine is not grown into; instead that
                        // face is added to this vine's own mask.
                        world.setBlock(x, y, z, meta | 1 << side, 2);
                    }
                } else if (y > 1) {
                    neighbor = world.sampleTile(x, y - 1, z);
                    if (neighbor.material == Material3.AIR) {
                        // A fresh vine below takes a random subset of this vine's faces; an empty
                        // subset places nothing.
                        mask = world.random.nextInt(16) & meta;
                        if (mask > 0) {
                            world.setBlockStateFlags(x, y - 1, z, this, mask, 2);
                        }
                    } else if (neighbor == this) {
                        mask = world.random.nextInt(16) & meta;
                        int belowMeta = world.getColorIndex(x, y - 1, z);
                        // An existing vine below only gains faces, never loses them, and the write
                        // is skipped when the OR adds no new bit.
                        if (belowMeta != (belowMeta | mask)) {
                            world.setBlock(x, y - 1, z, belowMeta | mask, 2);
                        }
                    }
                }
            }
        }

    }

    @Override
    public final void onNeighborChange(final TileSampler sampler, final int x, final int y, final int z) {
        // The bounds start inverted (min 1, max 0) so that the first set bit decides them. If meta
        // is 0 and nothing solid is above, they stay inverted.
        float minX = 1.0F;
        float minY = 1.0F;
        float minZ = 1.0F;
        float maxX = 0.0F;
        float maxY = 0.0F;
        float maxZ = 0.0F;
        int meta = sampler.getColorIndex(x, y, z);
        // Any nonzero meta, including bits above 8, counts as having a side and suppresses the
        // ceiling slab below.
        boolean hasSide = meta > 0;

        // Each face bit gives a 1/16-thick slab against its wall spanning the other two axes
        // fully. Two opposite bits merge: 2 then 8 give minX 0 and maxX 1, a full-width box.
        if ((meta & 2) != 0) {
            maxX = Math.max(0.0F, 0.0625F);
            minX = 0.0F;
            minY = 0.0F;
            maxY = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
            hasSide = true;
        }

        if ((meta & 8) != 0) {
            minX = Math.min(minX, 0.9375F);
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
            hasSide = true;
        }

        if ((meta & 4) != 0) {
            maxZ = Math.max(maxZ, 0.0625F);
            minZ = 0.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            hasSide = true;
        }

        if ((meta & 1) != 0) {
            minZ = Math.min(minZ, 0.9375F);
            maxZ = 1.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minY = 0.0F;
            maxY = 1.0F;
            hasSide = true;
        }

        // A vine with no face bits that hangs from a solid block gets a slab in the top 1/16 of
        // the cell, y 0.9375 to 1.
        if (!hasSide && isSolidNeighbor(sampler.sampleTile(x, y + 1, z))) {
            minY = Math.min(minY, 0.9375F);
            maxY = 1.0F;
            minX = 0.0F;
            maxX = 1.0F;
            minZ = 0.0F;
            maxZ = 1.0F;
        }

        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    @Override
    public final int getColorMultiplier() {
        // This multiplier ignores position and state, the same as getRenderColor.
        return BrightnessLookup.getFlags();
    }

    @Override
    public final void onBlockAdded() {
        // Resets to a full unit cube; the slab bounds are recomputed only when onNeighborChange
        // runs.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public final AABB getOffsetBoundingBox(final World world, final int x, final int y, final int z) {
        // A null box means the vine has no collision volume, so entities pass through it.
        return null;
    }
}
