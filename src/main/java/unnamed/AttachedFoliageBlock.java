/*
 * A wall-mounted block whose metadata keeps the mount direction in the low three bits (1 to 4 when
 * placed) and an active flag in bit 8. Activation sets the flag and schedules a tick. The tick
 * clears it or, for growable instances, hands over to grow, which keeps the flag set while an
 * ArrowEntity overlaps the block's bounds. Each flag change notifies the block and its mounting
 * neighbour through attachToFace. While set, the flag makes the block report redstone power, and
 * the flag and direction also decide the block's bounds.
 */
package unnamed;

import java.util.Random;

public abstract class AttachedFoliageBlock extends Block {

    /**
     * True when any of the four horizontal neighbours is a normal cube; neighborChanged uses this
     * as the first test of whether the block may stay.
     */
    @Override
    public final boolean isSideSolid(World world, int x, int y, int z) {
        return world.sampleTile(x - 1, y, z).isNormalCube() || world.sampleTile(x + 1, y, z).isNormalCube() || world.sampleTile(x, y, z - 1).isNormalCube() || world.sampleTile(x, y, z + 1).isNormalCube();
    }

    @Override
    public final boolean canProvidePower() {
        return true;
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        if (world.isRemote) {
            return;
        }
        int meta = world.getBlockMetadata(x, y, z);
        // Runs only while the flag is set. A growable block re-runs the arrow check. Any other
        // block clears the flag, ending the pulse that onBlockActivated started after tickRate
        // ticks.
        if ((meta & 8) != 0) {
            if (growable) {
                grow(world, x, y, z);
            } else {
                world.setBlockMetadata(x, y, z, meta & 7, 3);
                attachToFace(world, x, y, z, meta & 7);
                world.playSoundAt(x + 0.5D, y + 0.5D, z + 0.5D, StringTable4.strings[367], 0.3F, 0.5F);
                world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
            }
        }
    }

    /**
     * Notifies the block's own neighbours and then those of the block it hangs on. Faces 1 to 4
     * map to x-1, x+1, z-1 and z+1, and any other value falls back to the block below, so a change
     * in output reaches both sides.
     */
    private void attachToFace(World world, int x, int y, int z, int face) {
        world.notifyNeighborsOfChange(x, y, z, this);
        if (face == 1) {
            world.notifyNeighborsOfChange(x - 1, y, z, this);
        } else if (face == 2) {
            world.notifyNeighborsOfChange(x + 1, y, z, this);
        } else if (face == 3) {
            world.notifyNeighborsOfChange(x, y, z - 1, this);
        } else if (face == 4) {
            world.notifyNeighborsOfChange(x, y, z + 1, this);
        } else {
            world.notifyNeighborsOfChange(x, y - 1, z, this);
        }
    }

    /**
     * Keeps the flag bit already stored at the position and picks a direction. The clicked face
     * wins when the block opposite it is solid, so face 2 with a solid block at z+1 gives 4.
     * Otherwise the first solid neighbour in the order x-1, x+1, z-1, z+1 is used, and 1 is the
     * default when none is solid.
     */
    @Override
    public final int onBlockPlaced(World world, int x, int y, int z, int face, float f, int l) {
        int meta = world.getBlockMetadata(x, y, z);
        int pressedBit = meta & 8;
        int dir;
        if (face == 2 && world.sampleTile(x, y, z + 1).isNormalCube()) {
            dir = 4;
        } else if (face == 3 && world.sampleTile(x, y, z - 1).isNormalCube()) {
            dir = 3;
        } else if (face == 4 && world.sampleTile(x + 1, y, z).isNormalCube()) {
            dir = 2;
        } else
        if  (face == 5 && world.sampleTile(x - 1, y, z).isNormalCube()) {
            dir = 1;
        } else if (world.sampleTile(x - 1, y, z).isNormalCube()) {
            dir = 1;
        } else if (world.sampleTile(x + 1, y, z).isNormalCube()) {
            dir = 2;
        } else if (world.sampleTile(x, y, z - 1).isNormalCube()) {
            dir = 3;
        } else if (world.sampleTile(x, y, z + 1).isNormalCube()) {
            dir = 4;
        } else {
            dir = 1;
        }
        return dir + pressedBit;
    }

    /**
     * The value getColorIndex returns is decoded here with the same bit layout as the metadata.
     */
    @Override
    public final void onNeighborChange(TileSampler world, int x, int y, int z) {
        setBoundsFromMeta(world.getColorIndex(x, y, z));
    }

    @Override
    public final void onBlockAdded() {
        // Centred default box used before any direction is known.
        setBlockBounds(0.3125F, 0.375F, 0.375F, 0.6875F, 0.625F, 0.625F);
    }

    /**
     * Thin plate flush with the mounting side, 0.125 deep, or 0.0625 while the flag is set. Meta 9
     * is direction 1 with the flag, giving x from 0 to 0.0625. Directions outside 1 to 4 leave the
     * previous bounds untouched.
     */
    private void setBoundsFromMeta(int meta) {
        int dir = meta & 7;
        boolean pressed = (meta & 8) > 0;
        float depth = 0.125F;
        if (pressed) {
            depth = 0.0625F;
        }
        if (dir == 1) {
            setBlockBounds(0.0F, 0.375F, 0.3125F, depth, 0.625F, 0.6875F);
        } else if (dir == 2) {
            setBlockBounds(1.0F - depth, 0.375F, 0.3125F, 1.0F, 0.625F, 0.6875F);
        } else if (dir == 3) {
            setBlockBounds(0.3125F, 0.375F, 0.0F, 0.6875F, 0.625F, depth);
        } else if (dir == 4) {
            setBlockBounds(0.3125F, 0.375F, 1.0F - depth, 0.6875F, 0.625F, 1.0F);
        }
    }

    @Override
    public final boolean renderAsNormalBlock() {
        return false;
    }

    private void grow(World world, int x, int y, int z) {
        int meta = world.getBlockMetadata(x, y, z);
        int dir = meta & 7;
        boolean powered = (meta & 8) != 0;
        // The bounds must be set from this metadata first, because the arrow search box below is
        // built from minX through maxZ.
        setBoundsFromMeta(meta);
        AABB boundingBox = AABB.create(x + minX, y + minY, z + minZ, x + maxX, y + maxY, z + maxZ);
        boolean hasArrow = !world.getEntitiesOfClassInBox(ArrowEntity.class, boundingBox, (EntitySelector) null).isEmpty();
        // Only an actual change of state writes metadata, notifies neighbours and plays a sound;
        // an unchanged state skips all three.
        if (hasArrow && !powered) {
            world.setBlockMetadata(x, y, z, dir | 8, 3);
            attachToFace(world, x, y, z, dir);
            world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
            world.playSoundAt(x + 0.5D, y + 0.5D, z + 0.5D, StringTable4.strings[367], 0.3F, 0.6F);
        }
        if (!hasArrow && powered) {
            world.setBlockMetadata(x, y, z, dir, 3);
            attachToFace(world, x, y, z, dir);
            world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
            world.playSoundAt(x + 0.5D, y + 0.5D, z + 0.5D, StringTable4.strings[367], 0.3F, 0.5F);
        }
        // While an arrow remains, ticks keep coming so its removal is noticed and the flag can
        // clear.
        if (hasArrow) {
            world.scheduleBlockUpdate(x, y, z, this, tickRate(world));
        }
    }

    @Override
    public final void neighborChanged(World world, int x, int y, int z, Block neighbor) {
        boolean canStay;
        if (!isSideSolid(world, x, y, z)) {
            breakBlock(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockToAir(x, y, z);
            canStay = false;
        } else {
            canStay = true;
        }
        if (canStay) {
            int dir = world.getBlockMetadata(x, y, z) & 7;
            boolean flag = false;
            if (!world.sampleTile(x - 1, y, z).isNormalCube() && dir == 1) {
                flag = true;
            }
            if (!world.sampleTile(x + 1, y, z).isNormalCube() && dir == 2) {
                flag = true;
            }
            if (!world.sampleTile(x, y, z - 1).isNormalCube() && dir == 3) {
                flag = true;
            }
            if (!world.sampleTile(x, y, z + 1).isNormalCube() && dir == 4) {
                flag = true;
            }
            if (flag) {
                breakBlock(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
                world.setBlockToAir(x, y, z);
            }
        }
    }

    @Override
    public final void onBlockBroken(World world, int x, int y, int z, Block block, int meta) {
        // A block broken while active notifies its mounting neighbour so the power it was giving
        // is dropped.
        if ((meta & 8) > 0) {
            attachToFace(world, x, y, z, meta & 7);
        }
        super.onBlockBroken(world, x, y, z, block, meta);
    }

    @Override
    public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
        // Collision can only start the arrow check, on the server, for a growable block that is
        // not already active.
        if (!world.isRemote && growable && (world.getBlockMetadata(x, y, z) & 8) == 0) {
            grow(world, x, y, z);
        }
    }

    /**
     * Placement is allowed only on the four side faces, and only with a normal cube directly
     * behind the clicked face.
     */
    @Override
    public final boolean canPlaceBlockOnSide(World world, int x, int y, int z, int side) {
        if (side == 2 && world.sampleTile(x, y, z + 1).isNormalCube()) {
            return true;
        }
        if (side == 3 && world.sampleTile(x, y, z - 1).isNormalCube()) {
            return true;
        }
        if (side == 4 && world.sampleTile(x + 1, y, z).isNormalCube()) {
            return true;
        }
        return side == 5 && world.sampleTile(x - 1, y, z).isNormalCube();
    }

    @Override
    public final int getWeakPower(TileSampler world, int x, int y, int z, int side) {
        // Any active block gives full weak power, 15, whatever the side.
        if ((world.getColorIndex(x, y, z) & 8) > 0) {
			return 15;
		}
        return 0;
    }

    @Override
    public final boolean isOpaqueCube() {
        return false;
    }

    @Override
    public final void onEntityWalk(World world, int x, int y, int z, Entity entity) {
    }

    @Override
    public final int getStrongPower(TileSampler blockAccess, int x, int y, int z, int side) {
        int meta = blockAccess.getColorIndex(x, y, z);
        // Strong power goes only toward the side matching the direction, for example direction 1
        // with side 5, and only while the flag is set.
        if ((meta & 8) == 0) {
			return 0;
		}
        int dir = meta & 7;
        if (dir == 5 && side == 1) {
            return 15;
        }
        if (dir == 4 && side == 2) {
			return 15;
		}
        if (dir == 3 && side == 3) {
			return 15;
		}
        if (dir == 2 && side == 4) {
			return 15;
		}
        return dir == 1 && side == 5 ? 15 : 0;
    }

    @Override
    public final AABB getCollisionBox(World world, int x, int y, int z) {
        return null;
    }

    @Override
    public final int tickRate(World world) {
        // Growable blocks wait 30 ticks between updates, others 20; this sets both the pulse
        // length and the arrow re-check rate.
        if (growable) {
			return 30;
		}
        return 20;
    }

    /**
     * Chooses between arrow-driven behaviour and a fixed timed pulse.
     */
    private boolean growable;

    public AttachedFoliageBlock(boolean flag) {
        super(Material3.plants);
        renderable = true;
        blockPathway = GameObjectType.DEFAULT;
        growable = flag;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float xHit, float yHit, float zHit) {
        int meta = world.getBlockMetadata(x, y, z);
        int dir = meta & 7;
        // 8 when the flag is clear and 0 when it is set, so meta 3 becomes 11, while an already
        // active block stays unchanged but still counts as handled.
        int pressedBit = 8 - (meta & 8);
        if (pressedBit == 0) {
			return true;
		}
        world.setBlockMetadata(x, y, z, dir + pressedBit, 3);
        world.markBlockRangeForRenderUpdate(x, y, z, x, y, z);
        world.playSoundAt(x + 0.5D, y + 0.5D, z + 0.5D, StringTable4.strings[367], 0.3F, 0.6F);
        attachToFace(world, x, y, z, dir);
        // This scheduled tick is what later clears the flag in updateTick.
        world.scheduleBlockUpdate(x, y, z, this, tickRate(world));
        return true;
    }

    @Override
    public final void onBlockClicked(ClickContext access) {
    }
}
