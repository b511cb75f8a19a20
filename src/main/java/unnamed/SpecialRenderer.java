/*
 * Defines a block that stores items in a 27-slot ChestTileEntity and can join with one adjacent
 * block of the same type. Placement is refused when the new block would have more than one
 * same-type neighbour or would touch a block that already has one. calculateWireShape and
 * onBlockPlacedBy keep both halves on one facing, and neighbour changes trigger a recalculation.
 * getWireConnections builds the inventory view: null when the space above either half is blocked,
 * otherwise this tile chained with any same-type neighbour's tile; activation, comparator output
 * and getInventory all use it. When power is 1 the block emits redstone power equal to the tile's
 * viewer count, and breaking it scatters the stored items.
 */
package unnamed;

import java.util.Iterator;
import java.util.Random;

public final class SpecialRenderer extends AbstractBlockFeature
{

    /**
     * Source for drop positions, split sizes and throw velocity in onBlockDestroyedBy; each block
     * instance holds its own.
     */
    private Random random = new Random();
    /**
     * Set by the constructor; only the value 1 makes isPowerSource true, which lets getWeakPower
     * report the viewer count.
     */
    public int power;
    private WorldBase wireShape;

    // True if a sitting TameableDog occupies the space directly above.
    private static boolean hasBlockingEntity(World world, int x, int y, int z)
    {
        // The box is one block tall and covers exactly the cell above (x, y, z), so a dog beside
        // that cell is not counted; dogs that are not sitting are skipped.
        Iterator iterator = world.getEntitiesOfClassInBox(TameableDog.class,
                AABB.create(x, y + 1, z, x + 1, y + 2, z + 1), null).iterator();
        while (iterator.hasNext())
        {
            Entity entity = (Entity) iterator.next();
            TameableDog dog;
            if ((dog = (TameableDog) entity).isSitting())
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean canPlaceBlockAt(World world, int x, int y, int z)
    {
        // Counts same-type blocks on the four horizontal sides; more than one would make the new
        // block join two others at once.
        int neighorCount = 0;
        if (world.sampleTile(x - 1, y, z) == this)
        {
            ++neighorCount;
        }
        if (world.sampleTile(x + 1, y, z) == this)
        {
            ++neighorCount;
        }
        if (world.sampleTile(x, y, z - 1) == this)
        {
            ++neighorCount;
        }
        if (world.sampleTile(x, y, z + 1) == this)
        {
            ++neighorCount;
        }

        // Example: placing beside a single lone block gives a count of 1 and both isConnectedWire
        // checks false, so placement succeeds; placing beside one half of an existing pair fails
        // an isConnectedWire check, which keeps every group at two blocks or fewer.
        if (neighorCount > 1)
        {
            return false;
        } else if (isConnectedWire(world, x - 1, y, z) || isConnectedWire(world, x + 1, y, z))
        {
            return false;
        } else if (isConnectedWire(world, x, y, z - 1) || isConnectedWire(world, x, y, z + 1))
        {
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final void registerIcons(IconRegister iconRegister)
    {
        transform = iconRegister.registerIcon(StringTable8.strings[849]);
    }

    @Override
    public final void setBlockBoundsBasedOnState(TileSampler blockAccess, int x, int y, int z)
    {
        // Insets the box by 1/16 on each open side and limits it to 14/16 height, but stretches it
        // to the cell edge on the side of the same-type neighbour so the two halves meet; z-1 is
        // tested first, then z+1, x-1 and x+1.
        if (blockAccess.sampleTile(x, y, z - 1) == this)
        {
            setBlockBounds(0.0625F, 0.0F, 0.0F, 0.9375F, 0.875F, 0.9375F);
        } else if (blockAccess.sampleTile(x, y, z + 1) == this)
        {
            setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 1.0F);
        } else if (blockAccess.sampleTile(x - 1, y, z) == this)
        {
            setBlockBounds(0.0F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
        } else if (blockAccess.sampleTile(x + 1, y, z) == this)
        {
            setBlockBounds(0.0625F, 0.0F, 0.0625F, 1.0F, 0.875F, 0.9375F);
        } else
        {
            setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
        }
    }

    @Override
    public final TileEntityBase createTileEntity(int metadata)
    {
        // The metadata argument is ignored; every block gets a new ChestTileEntity.
        return new ChestTileEntity();
    }

    @Override
    public final int getStrongPower(TileSampler blockAccess, int x, int y, int z, int side)
    {
        // Strong power is given only through side 1. Every other side gets 0.
        return side == 1 ? getWeakPower(blockAccess, x, y, z, side) : 0;
    }

    @Override
    public final void onBlockRemoved(World world, int x, int y, int z, Block block)
    {
        // Runs the superclass onBlockDestroyedBy with the coordinates and block, then clears the
        // tile's cache if a tile is present.
        super.onBlockDestroyedBy(world, x, y, z, block);
        ChestTileEntity chestTile;
        if ((chestTile = (ChestTileEntity) world.getTileSlice(x, y, z)) != null)
        {
            chestTile.clearCache();
        }
    }

    @Override
    public final boolean canProvidePower()
    {
        return true;
    }

    // Picks the facing for this block from its same-type neighbour and away from full cubes.
    public final void calculateWireShape(World world, int x, int y, int z)
    {
        // Nothing is recalculated while world.disableSpawns is set; onBlockActivated checks the
        // same flag.
        if (!world.disableSpawns)
        {
            Block block1 = world.sampleTile(x, y, z - 1);
            Block block2 = world.sampleTile(x, y, z + 1);
            Block block3 = world.sampleTile(x - 1, y, z);
            Block block4 = world.sampleTile(x + 1, y, z);
            // Facing values used here are 2 to 5, with 3 as the default for a block standing
            // alone.
            int facing = 3;
            if (block1 != this && block2 != this)
            {
                if (block3 != this && block4 != this)
                {
                    // Lone block: each later test overrides the earlier, so the block faces away
                    // from a single full cube, and a full cube on the x axis outranks one on the z
                    // axis. Example: a full cube only at z+1 gives 2; adding a full cube only at
                    // x-1 then gives 5.
                    if (block1.fullCube && !block2.fullCube)
                    {
                        facing = 3;
                    }

                    if (block2.fullCube && !block1.fullCube)
                    {
                        facing = 2;
                    }

                    if (block3.fullCube && !block4.fullCube)
                    {
                        facing = 5;
                    }

                    if (block4.fullCube && !block3.fullCube)
                    {
                        facing = 4;
                    }
                } else
                {
                    // The neighbour lies on the x axis, so the pair faces along z; the corner
                    // cells are the ones beside the neighbour, at z-1 and z+1.
                    Block cornerNorth = world
                            .sampleTile(block3 == this ? x - 1 : x + 1, y, z - 1);
                    Block cornerSouth = world
                            .sampleTile(block3 == this ? x - 1 : x + 1, y, z + 1);
                    facing = 3;
                    int neighborMeta;
                    if (block3 == this)
                    {
                        neighborMeta = world.getColorIndex(x - 1, y, z);
                    } else
                    {
                        neighborMeta = world.getColorIndex(x + 1, y, z);
                    }

                    // Follows the neighbour when its getColorIndex value is 2, so an existing pair
                    // keeps its facing unless surrounding blocks override it below.
                    if (neighborMeta == 2)
                    {
                        facing = 2;
                    }

                    // A full cube in front of either half on one side, with none on the other
                    // side, turns the pair away from it; when both sides or neither side are
                    // blocked, the earlier choice stands.
                    if ((block1.fullCube || cornerNorth.fullCube) && !block2.fullCube && !cornerSouth.fullCube)
                    {
                        facing = 3;
                    }

                    if ((block2.fullCube || cornerSouth.fullCube) && !block1.fullCube && !cornerNorth.fullCube)
                    {
                        facing = 2;
                    }
                }
            } else
            {
                // Same scheme for a neighbour on the z axis: the pair faces along x, starting at 5
                // and adopting 4 from the neighbour's value.
                Block cornerWest = world.sampleTile(x - 1, y, block1 == this ? z - 1 : z + 1);
                Block cornerEast = world.sampleTile(x + 1, y, block1 == this ? z - 1 : z + 1);
                facing = 5;
                int neighborMeta;
                if (block1 == this)
                {
                    neighborMeta = world.getColorIndex(x, y, z - 1);
                } else
                {
                    neighborMeta = world.getColorIndex(x, y, z + 1);
                }

                if (neighborMeta == 4)
                {
                    facing = 4;
                }

                if ((block3.fullCube || cornerWest.fullCube) && !block4.fullCube && !cornerEast.fullCube)
                {
                    facing = 5;
                }

                if ((block4.fullCube || cornerEast.fullCube) && !block3.fullCube && !cornerWest.fullCube)
                {
                    facing = 4;
                }
            }

            // Writes the chosen facing for this block with flag 3.
            world.setBlock(x, y, z, facing, 3);
        }
    }

    public final void prepareRender(World world, int x, int y, int z)
    {
        // Only delegates, so preparing to render is the same as recomputing the facing.
        calculateWireShape(world, x, y, z);
    }

    @Override
    public final boolean hasComparatorInputOverride()
    {
        return true;
    }

    @Override
    public final int getComparatorInputOverride(World world, int x, int y, int z)
    {
        // Passes the view from getWireConnections, which may be null, to PowerUtil.getSlot.
        return PowerUtil.getSlot(getWireConnections(world, x, y, z));
    }

    @Override
    public final boolean isNormalCube()
    {
        return false;
    }

    @Override
    public final int getWeakPower(TileSampler blockAccess, int x, int y, int z, int side)
    {
        // Only blocks built with power 1 emit anything.
        if (!isPowerSource())
        {
            return 0;
        } else
        {
            ChestTileEntity chestTile;
            // Power equals the tile's viewerCount clamped to 0..15; for example, 3 viewers give 3
            // and 20 give 15.
            return MathHelper2
                    .clampInt((chestTile = (ChestTileEntity) blockAccess.getTileSlice(x, y,
                            z)).viewerCount, 0, 15);
        }
    }

    @Override
    public final void onNeighborBlockChange(World world, int x, int y, int z)
    {
        super.onNeighborBlockChange(world, x, y, z);
        // Recomputes this block first, then each same-type neighbour, so both halves of a pair
        // settle on a facing from the same surroundings.
        calculateWireShape(world, x, y, z);
        Block north  = world.sampleTile(x, y, z - 1);
        Block south  = world.sampleTile(x, y, z + 1);
        Block west = world.sampleTile(x - 1, y, z);
        Block east = world.sampleTile(x + 1, y, z);
        if (north == this)
        {
            calculateWireShape(world, x, y, z - 1);
        }

        if (south == this)
        {
            calculateWireShape(world, x, y, z + 1);
        }

        if (west == this)
        {
            calculateWireShape(world, x - 1, y, z);
        }

        if (east == this)
        {
            calculateWireShape(world, x + 1, y, z);
        }

    }


    /**
     * Returns null, so nothing opens, when there is no tile entity, when a solid block or a
     * sitting TameableDog is above this block, or when either of those blocks a same-type
     * neighbour. Otherwise the neighbour inventories are chained onto this one.
     */
    // the same inventory, under the name that the storage chest reads it by
    public final StateSource getInventory(World world, int x, int y, int z)
    {
        return this.getWireConnections(world, x, y, z);
    }

    public final StateSource getWireConnections(World world, int x, int y, int z)
    {
        Object object;
        // All blocking checks come before any chaining, so a pair opens only if the space above
        // both halves is free of solid blocks and sitting dogs.
        if ((object = world.getTileSlice(x, y, z)) == null)
        {
            return null;
        } else if (world.sampleTile(x, y + 1, z).isSolidBlock())
        {
            return null;
        } else if (hasBlockingEntity(world, x, y, z))
        {
            return null;
        } else if (world.sampleTile(x - 1, y, z) == this && (world
                .sampleTile(x - 1, y + 1, z).isSolidBlock() || hasBlockingEntity(world,
                x - 1, y, z)))
        {
            return null;
        } else if (world.sampleTile(x + 1, y, z) == this && (world
                .sampleTile(x + 1, y + 1, z).isSolidBlock() || hasBlockingEntity(world,
                x + 1, y, z)))
        {
            return null;
        } else if (world.sampleTile(x, y, z - 1) == this && (world
                .sampleTile(x, y + 1, z - 1).isSolidBlock() || hasBlockingEntity(world, x,
                y, z - 1)))
        {
            return null;
        } else if (world.sampleTile(x, y, z + 1) == this && (world
                .sampleTile(x, y + 1, z + 1).isSolidBlock() || hasBlockingEntity(world, x,
                y, z + 1)))
        {
            return null;
        } else if (world.sampleTile(x - 1, y, z) == this)
        {
            // Chaining puts the lower-coordinate half first: an x-1 or z-1 neighbour is the first
            // argument and an x+1 or z+1 neighbour the last, so both halves see the same order.
            // With neighbours on several sides the links would nest, but canPlaceBlockAt refuses
            // placements that create that.
            object = new WireConnectionLink(StringConstants.strings[407],
                    (ChestTileEntity) world
                            .getTileSlice(x - 1, y, z), (StateSource) object);
        }

        if (world.sampleTile(x + 1, y, z) == this)
        {
            object = new WireConnectionLink(StringConstants.strings[407], 
                    (StateSource) object,
                    (ChestTileEntity) world
                            .getTileSlice(x + 1, y, z));
        }

        if (world.sampleTile(x, y, z - 1) == this)
        {
            object = new WireConnectionLink(StringConstants.strings[407],
                    (ChestTileEntity) world
                            .getTileSlice(x, y, z - 1), (StateSource) object);
        }

        if (world.sampleTile(x, y, z + 1) == this)
        {
            object = new WireConnectionLink(StringConstants.strings[407],
                    (StateSource) object,  
                    (ChestTileEntity) world
                            .getTileSlice(x, y, z + 1));
        }

        return (StateSource) object;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z,
            Entity player, int side, float hitX, float hitY, float hitZ)
    {

        // Returns true in both branches, so activation is always reported as handled; with
        // disableSpawns set nothing is opened.
        if (world.disableSpawns)
        {
            return true;
        } else
        {
            StateSource wireConnections;
            if ((wireConnections = getWireConnections(world, x, y, z)) != null)
            {
                // Nothing is sent when getWireConnections returns null, for example when a solid
                // block sits above either half.
                player.handlePacket(wireConnections);
            }

            return true;
        }
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z,
            LivingEntity placer, ItemStack stack)
    {
        Block north = world.sampleTile(x, y, z - 1);
        Block south = world.sampleTile(x, y, z + 1);
        Block west = world.sampleTile(x - 1, y, z);
        Block east = world.sampleTile(x + 1, y, z);
        int facing = 0;
        // Converts yaw to a quarter-turn index, the + 0.5 rounding to the nearest quarter: yaw 90
        // gives floor(1.5) = 1 and facing 5; yaw -90 gives floor(-0.5) = -1, which & 3 maps to 3,
        // facing 4.
        int rotation = MathHelper2
                .floorDouble(placer.rotationYaw * 4.0F / 360.0F + 0.5D) & 3;
        if (rotation == 0)
        {
            facing = 2;
        }

        if (rotation == 1)
        {
            facing = 5;
        }

        if (rotation == 2)
        {
            facing = 3;
        }

        if (rotation == 3)
        {
            facing = 4;
        }

        // With a same-type neighbour, the facing is written to both halves only when it points
        // across the pair's axis, for example a north or south neighbour with facing 4 or 5.
        if (north == this || south == this || west == this || east == this)
        {
            if ((north == this || south == this) && (facing == 4 || facing == 5))
            {
                if (north == this)
                {
                    world.setBlock(x, y, z - 1, facing, 3);
                } else
                {
                    world.setBlock(x, y, z + 1, facing, 3);
                }

                world.setBlock(x, y, z, facing, 3);
            }

            if ((west == this || east == this) && (facing == 2 || facing == 3))
            {
                if (west == this)
                {
                    world.setBlock(x - 1, y, z, facing, 3);
                } else
                {
                    world.setBlock(x + 1, y, z, facing, 3);
                }

                world.setBlock(x, y, z, facing, 3);
            }

        } else
        {
            world.setBlock(x, y, z, facing, 3);
        }

        if (stack.hasCustomName())
        {
            // Copies the item's display name into the tile so the custom name carries over to the
            // placed block.
            ChestTileEntity chestTile = (ChestTileEntity) world.getTileSlice(x, y, z);
            String name = stack
                    .getDisplayName();
            chestTile.customName = name;
        }

    }

    @Override
    public final boolean isPowerSource()
    {
        return power == 1 ? true : false;
    }

    private boolean isConnectedWire(World world, int x, int y, int z)
    {
        // True when the cell holds this block type and already has at least one same-type
        // neighbour, meaning it is part of a pair.
        if (world.sampleTile(x, y, z) != this)
        {
            return false;
        } else if (world.sampleTile(x - 1, y, z) != this && world
                .sampleTile(x + 1, y, z) != this && world
                .sampleTile(x, y, z - 1) != this && world
                .sampleTile(x, y, z + 1) != this)
        {
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final int getRenderType()
    {
        return 22;
    }

    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    public SpecialRenderer(int power)
    {
        // Starts with the lone-block box, inset 1/16 on each side and 14/16 tall, which
        // setBlockBoundsBasedOnState also uses.
        super(Material3.DEFAULT);
        this.power = power;
        GameObjectType pathway;
        this.blockPathway = pathway = GameObjectType.DEFAULT;
        this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 0.875F, 0.9375F);
    }

    @Override
    public final void onBlockDestroyedBy(World world, int x, int y, int z,
            Block block, int metadata)
    {
        Object object;
        if ((object = (ChestTileEntity) world.getTileSlice(x, y, z)) != null)
        {
            // Walks slots 0 to 26 of the tile's inventory, skipping empty ones.
            for (int slot = 0; slot < 27; ++slot)
            {
                ItemStack itemStack;
                if ((itemStack = ((ChestTileEntity) object).inventory[slot]) != null)
                {
                    // Each stack gets one spawn offset within 0.1 to 0.9 of the cell, shared by
                    // all of its pieces.
                    float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
                    float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
                    float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

                    while (itemStack.stackSize > 0)
                    {
                        int count;
                        // Splits the stack into pieces of 10 to 30 items, the last clamped to what
                        // is left; a stack of 64 might drop as 25, 30 and 9. Each piece keeps the
                        // item and damage, plus a copy of the tag when there is one.
                        if ((count = this.random.nextInt(21) + 10) > itemStack.stackSize)
                        {
                            count = itemStack.stackSize;
                        }

                        itemStack.stackSize -= count;
                        Balloon entityItem;
                        (entityItem = new Balloon(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(itemStack.item, count, itemStack.damage))).motionX = (float) this.random
                                .nextGaussian() * 0.05F;
                        // Small random horizontal motion plus an upward push of 0.2.
                        entityItem.motionY = (float) this.random.nextGaussian() * 0.05F + 0.2F;
                        entityItem.motionZ = (float) this.random.nextGaussian() * 0.05F;
                        if (itemStack.hasTagCompound())
                        {
                            entityItem
                                    .fetchResult().tagCompound = (CompoundTag) itemStack.tagCompound
                            .copy();
                        }

                        world.spawnEntity(entityItem);
                    }
                }
            }

            // Called only when a tile was found, after all drops are spawned.
            world.forEachHorizontalNeighbor(x, y, z, block);
        }

        // The superclass call runs whether or not a tile existed.
        super.onBlockDestroyedBy(world, x, y, z, block, metadata);
    }
}
