package unnamed;

import java.util.List;
import java.util.Random;

/**
 * This class defines all the functions for skull blocks.
 */
public final class IntTag3 extends AbstractBlockFeature
{
    private BoatEntity boatEntity;
    private WhitelistCommand whitelistCommand;
    private ConfigHolder3 configHolder;

    public IntTag3()
    {
        super(Material3.wool);
        // The default box is a half-block cube centred on the floor, the same one
        // setBlockBoundsBasedOnState uses for values other than 2 to 5.
        setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
    }

    /**
     * Returns the icon to render for the given side and meta.
     */
    @Override
    public final ShaderParams getIcon(int i, int j)
    {
        // The icon always comes from the frame block with meta 0, whatever this block's meta is.
        Block block = Blocks.frameBlock;
        return block.getIcon(i, 0);
    }

    /**
     * Sets flag 8 in the metadata when the entity is in creative mode, so that no item is dropped later.
     */
    @Override
    public final void onEntityCollision(World world, int i, int j, int k, int l, AbstractLivingEntity entity)
    {
        // Flag 8 in the metadata makes onBlockAdded skip the item drop. The changed value is also
        // what the superclass receives below.
        if (entity.abilities.creativeMode)
        {
            l |= 8;
            world.setBlock(i, j, k, l, 4);
        }

        super.onEntityCollision(world, i, j, k, l, entity);
    }

    /**
     * Get the block's damage value (for use with pick block).
     */
    @Override
    public final int damageDropped(int i)
    {
        return i;
    }

    /**
     * Returns the name of the block.
     */
    @Override
    public final String getName()
    {
        return getBaseName() + ConstantStrings.stringPool[85] + StringTable8.strings[0];
    }

    /**
     * Returns the item to drop on destruction.
     */
    @Override
    public final Item getItemDrop(int i, Random random, int j)
    {
        return GameItems.defaultItem;
    }

    /**
     * Checks that the block at the position is this block with a skull tile entity of type 1.
     */
    private boolean isValidFrame(World world, int i, int j, int k, int l)
    {
        // Counts only when this block is at the position and its tile entity is a skull with
        // skullRotation 1. Other tile entities or a missing one fail the check.
        if (world.sampleTile(i, j, k) != this)
        {
            return false;
        }
        TileEntityBase tileentity;
        SkullTileEntity skull;

        if ((tileentity = world.getTileSlice(i, j, k)) != null && tileentity instanceof SkullTileEntity && (skull = (SkullTileEntity)tileentity).skullRotation == 1)
        {
            return true;
        }

        return false;
    }

    /**
     * The type of render function that is called for this block
     */
    @Override
    public final int getRenderType()
    {
        return -1;
    }

    /**
     * Spawns a creature when three skulls sit on a T-shaped frame of frame blocks.
     */
    // the same check, under the name that the skull item calls after placing
    public final void onBlockPlaced(World world, int x, int y, int z, SkullTileEntity skull) {
        this.trySpawnGolem(world, x, y, z, skull);
    }

    public final void trySpawnGolem(World world, int i, int j, int k, SkullTileEntity skull)
    {

        // The frame reaches two blocks below the skull, so j must be at least 2 for j - 2 to stay
        // in range.
        if (skull.skullRotation == 1 && j >= 2 && world.difficulty != Difficulty.PEACEFUL && !world.disableSpawns)
        {
            // The skull at k may be the left, middle or right one of the three in a row. With l =
            // -2 the row is k - 2 to k, and with l = 0 it is k to k + 2. The frame below is three
            // frame blocks at j - 1 and one more under the middle at j - 2.
            for (int l = -2; l <= 0; l++)
            {
                if (world.sampleTile(i, j - 1, k + l) == Blocks.frameBlock && world.sampleTile(i, j - 1, k + l + 1) == Blocks.frameBlock && world.sampleTile(i, j - 2, k + l + 1) == Blocks.frameBlock && world.sampleTile(i, j - 1, k + l + 2) == Blocks.frameBlock && isValidFrame(world, i, j, k + l, 1) && isValidFrame(world, i, j, k + l + 1, 1) && isValidFrame(world, i, j, k + l + 2, 1))
                {
                    // Flag 8 is set on each skull before it is cleared, so onBlockAdded drops no
                    // skull items for them.
                    world.setBlock(i, j, k + l, 8, 2);
                    world.setBlock(i, j, k + l + 1, 8, 2);
                    world.setBlock(i, j, k + l + 2, 8, 2);
                    world.setBlockStateFlags(i, j, k + l, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i, j, k + l + 1, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i, j, k + l + 2, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i, j - 1, k + l, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i, j - 1, k + l + 1, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i, j - 1, k + l + 2, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i, j - 2, k + l + 1, getBlockById(0), 0, 2);

                    if (!world.disableSpawns)
                    {
                        FlockingCreature creature;
                        (creature = new FlockingCreature(world)).setLocationAndAngles((double)i + 0.5D, (double)j - 1.45D, (double)(k + l) + 1.5D, 90F, 0.0F);
                        creature.renderYawOffset = 90F;
                        creature.resetSpawnState();

                        if (!world.disableSpawns)
                        {
                            Class c = Entity.class;
                            // Every entity within 50 blocks of the new creature's box is awarded
                            // the entry before the creature is added to the world.
                            AABB area = creature.boundingBox.inflate(50D, 50D, 50D);

                            for (Entity element : (List<Entity>) world.getEntitiesOfClassInBox(c, area, (EntitySelector) null))
                            {
                                TextComponent source = SoundEvents.damageSource;
                                element.attackEntityFrom(source, 1);
                            }
                        }

                        world.spawnEntity(creature);
                    }

                    // Draws 120 particles over the frame. They spread one block wide on the middle
                    // column and 3.9 blocks high, starting at j - 2.
                    for (int i1 = 0; i1 < 120; i1++)
                    {
                        world.spawnParticle(ConstantStrings.stringPool[718], (double)i + world.random.nextDouble(), (double)(j - 2) + world.random.nextDouble() * 3.9D, (double)(k + l + 1) + world.random.nextDouble(), 0.0D, 0.0D, 0.0D);
                    }

                    // Neighbours are only updated after all seven blocks are gone, so none of them
                    // sees a half-removed frame.
                    world.updateBlockAt(i, j, k + l, getBlockById(0));
                    world.updateBlockAt(i, j, k + l + 1, getBlockById(0));
                    world.updateBlockAt(i, j, k + l + 2, getBlockById(0));
                    world.updateBlockAt(i, j - 1, k + l, getBlockById(0));
                    world.updateBlockAt(i, j - 1, k + l + 1, getBlockById(0));
                    world.updateBlockAt(i, j - 1, k + l + 2, getBlockById(0));
                    world.updateBlockAt(i, j - 2, k + l + 1, getBlockById(0));
                    return;
                }
            }

            // Same check as the first loop but with the row along x. The yaw here is 0 instead of
            // 90, and the middle column is i + j1 + 1.
            for (int j1 = -2; j1 <= 0; j1++)
            {
                if (world.sampleTile(i + j1, j - 1, k) == Blocks.frameBlock && world.sampleTile(i + j1 + 1, j - 1, k) == Blocks.frameBlock && world.sampleTile(i + j1 + 1, j - 2, k) == Blocks.frameBlock && world.sampleTile(i + j1 + 2, j - 1, k) == Blocks.frameBlock && isValidFrame(world, i + j1, j, k, 1) && isValidFrame(world, i + j1 + 1, j, k, 1) && isValidFrame(world, i + j1 + 2, j, k, 1))
                {
                    world.setBlock(i + j1, j, k, 8, 2);
                    world.setBlock(i + j1 + 1, j, k, 8, 2);
                    world.setBlock(i + j1 + 2, j, k, 8, 2);
                    world.setBlockStateFlags(i + j1, j, k, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i + j1 + 1, j, k, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i + j1 + 2, j, k, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i + j1, j - 1, k, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i + j1 + 1, j - 1, k, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i + j1 + 2, j - 1, k, getBlockById(0), 0, 2);
                    world.setBlockStateFlags(i + j1 + 1, j - 2, k, getBlockById(0), 0, 2);

                    if (!world.disableSpawns)
                    {
                        FlockingCreature creature;
                        (creature = new FlockingCreature(world)).setLocationAndAngles((double)(i + j1) + 1.5D, (double)j - 1.45D, (double)k + 0.5D, 0.0F, 0.0F);
                        creature.resetSpawnState();

                        if (!world.disableSpawns)
                        {
                            Class c = Entity.class;
                            AABB area = creature.boundingBox.inflate(50D, 50D, 50D);

                            for (Entity element : (List<Entity>) world.getEntitiesOfClassInBox(c, area, (EntitySelector) null))
                            {
                                TextComponent source = SoundEvents.damageSource;
                                element.attackEntityFrom(source, 1);
                            }
                        }

                        world.spawnEntity(creature);
                    }

                    for (int k1 = 0; k1 < 120; k1++)
                    {
                        world.spawnParticle(ConstantStrings.stringPool[718], (double)(i + j1 + 1) + world.random.nextDouble(), (double)(j - 2) + world.random.nextDouble() * 3.9D, (double)k + world.random.nextDouble(), 0.0D, 0.0D, 0.0D);
                    }

                    world.updateBlockAt(i + j1, j, k, getBlockById(0));
                    world.updateBlockAt(i + j1 + 1, j, k, getBlockById(0));
                    world.updateBlockAt(i + j1 + 2, j, k, getBlockById(0));
                    world.updateBlockAt(i + j1, j - 1, k, getBlockById(0));
                    world.updateBlockAt(i + j1 + 1, j - 1, k, getBlockById(0));
                    world.updateBlockAt(i + j1 + 2, j - 1, k, getBlockById(0));
                    world.updateBlockAt(i + j1 + 1, j - 2, k, getBlockById(0));
                    return;
                }
            }
        }
    }

    /**
     * Is this block (a) opaque cube (b) an normal cube (c) a full cube?
     */
    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    /**
     * Is this block an opaque normal cube?
     */
    @Override
    public final boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public final void registerIcons(IconRegister iconRegister)
    {
    }

    /**
     * Returns a new instance of a block's tile entity class.
     */
    @Override
    public final TileEntityBase createTileEntity(int i)
    {
        return new SkullTileEntity();
    }

    /**
     * Returns the skull tile entity's value at the position, or the superclass value if there is none.
     */
    @Override
    public final int getSkullRotation(World world, int i, int j, int k)
    {
        TileEntityBase tileentity;
        // Without a skull tile entity at the position, the superclass value is used.
        if ((tileentity = world.getTileSlice(i, j, k)) != null && tileentity instanceof SkullTileEntity)
        {
            SkullTileEntity skullTile;
            return (skullTile = (SkullTileEntity)tileentity).skullRotation;
        }
        else
        {
            return super.getSkullRotation(world, i, j, k);
        }
    }

    /**
     * Returns the item picked from this block.
     */
    @Override
    public final Item getPickBlock(World world, int i, int j, int k)
    {
        return GameItems.defaultItem;
    }

    /**
     * Does nothing for this block.
     */
    @Override
    public final void onBlockExploded(World world, int i, int j, int k, int l, float f, int i1)
    {
    }

    /**
     * Updates the blocks bounds based on its current state. Args: world, x, y, z
     */
    @Override
    public final void setBlockBoundsBasedOnState(TileSampler iblockaccess, int i, int j, int k)
    {
        int l;

        // The low three bits give the side the skull rests on. Values 2 to 5 give a half-deep box
        // against that side, and anything else gives the floor box. Flag 8 is masked out, so it
        // does not change the bounds.
        switch (l = iblockaccess.getColorIndex(i, j, k) & 7)
        {
            case 2:
                setBlockBounds(0.25F, 0.25F, 0.5F, 0.75F, 0.75F, 1.0F);
                break;

            case 3:
                setBlockBounds(0.25F, 0.25F, 0.0F, 0.75F, 0.75F, 0.5F);
                break;

            case 4:
                setBlockBounds(0.5F, 0.25F, 0.25F, 1.0F, 0.75F, 0.75F);
                break;

            case 5:
                setBlockBounds(0.0F, 0.25F, 0.25F, 0.5F, 0.75F, 0.75F);
                break;

            default:
                setBlockBounds(0.25F, 0.0F, 0.25F, 0.75F, 0.5F, 0.75F);
                break;
        }
    }

    /**
     * Updates the bounds from the block's state, then returns the selection box.
     */
    @Override
    public final AABB getSelectedBoundingBox(World world, int i, int j, int k)
    {
        // The bounds are refreshed first so the box matches the side the skull rests on.
        setBlockBoundsBasedOnState((TileSampler)world, i, j, k);
        return super.getSelectedBoundingBox(world, i, j, k);
    }

    /**
     * Drops the skull as an item unless flag 8 is set in the metadata.
     */
    @Override
    public final void onBlockAdded(World world, int i, int j, int k, Block block, int l)
    {
        // With disableSpawns set, nothing is dropped and the superclass is not called.
        if (world.disableSpawns)
        {
            return;
        }

        if ((l & 8) == 0)
        {
            // The item's damage value is the skull tile entity's skullRotation.
            ItemStack stack = new ItemStack(GameItems.defaultItem, 1, getSkullRotation(world, i, j, k));
            // The cast assumes the tile entity at this position is a SkullTileEntity.
            SkullTileEntity skull = (SkullTileEntity)world.getTileSlice(i, j, k);

            // Only skullRotation 3 carries extra data. If its profile is set, it is written into
            // a new compound under a fixed key on the dropped item.
            if (skull.skullRotation == 3)
            {

                if (skull.profile != null)
                {
                    CompoundTag tag = new CompoundTag();
                    stack.tagCompound = tag;
                    CompoundTag profileTag;
                    CompoundTag nbttagcompound3 = profileTag = new CompoundTag();
                    ProfileSerializer.writeProfile(nbttagcompound3, skull.profile);
                    stack.tagCompound.setTag(StringTable10.strings[57], profileTag);
                }
            }

            dropItemStack(world, i, j, k, stack);
        }

        super.onBlockAdded(world, i, j, k, block, l);
    }

    /**
     * Stores the placer's facing in the metadata.
     */
    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack)
    {
        // Turns the placer's yaw into a quarter turn from 0 to 3. Yaw 0 gives floor(2.5) = 2, yaw
        // 90 gives floor(3.5) = 3, and yaw 180 gives floor(4.5) & 3 = 0. The & 3 also keeps
        // negative yaws in range, so -90 gives floor(1.5) = 1.
        world.setBlock(x, y, z, MathHelper2.floorDouble(placer.rotationYaw * 4F / 360F + 2.5D) & 3, 2);
    }
}
