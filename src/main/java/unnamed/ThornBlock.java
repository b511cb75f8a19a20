/*
 * Block whose metadata holds a level from 0 to 3; getSpikeHeight turns that level into a height
 * and getLightOpacity returns it directly. Random ticks sometimes raise the level, and a water
 * bucket sets it to 3. A glass bottle, a cloth-kind BlockStateColor item or a colliding entity
 * each lower it by one through setAgeAndNotify, which clamps the level and notifies neighbours.
 * Collision is built from a floor slab and four thin walls, and the bounds are then reset to a
 * full cube.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class ThornBlock extends Block
{
    private ShaderParams bottomIcon;
    private ShaderParams innerIcon;
    private ShaderParams topIcon;

    @Override
    public final boolean isFullyOpaque()
    {
        return true;
    }

    @Override
    public final void randomTick(World world, int x, int y, int z)
    {
        int meta;

        // One chance in 20 per random tick, and the level only rises while below 3, so it stops at
        // 3.
        if (world.random.nextInt(20) == 1 && (meta = world.getColorIndex(x, y, z)) < 3)
            world.setBlock(x, y, z, meta + 1, 2);
        return;
    }

    @Override
    public final ShaderParams getIcon(int side, int meta)
    {
        // Side 1 is the top and side 0 the bottom; every other side uses blockIcon. All three
        // icons stay null until registerIcons runs.
        return (side == 1 ? topIcon : (side == 0 ? bottomIcon : blockIcon));
    }

    public static float getSpikeHeight(int meta)
    {
        // The level is clamped to 0..3 first, so heights run from 6/16 = 0.375 at level 0 to 15/16
        // = 0.9375 at level 3, in steps of 3/16.
        return (6 + 3 * MathHelper2.clampInt(meta, 0, 3)) / 16.0F;
    }

    public static ShaderParams fromString(String s)
    {
        // Reads the icons of the shared ResourceTable.cauldron instance rather than this one, so
        // that instance needs registerIcons to have run; an unrecognised string gives null.
        return (s.equals(StringTable7.strings[382]) ? ResourceTable.cauldron.innerIcon : (s.equals(LiteralStrings.strings[195]) ? ResourceTable.cauldron.bottomIcon : null));
    }

    @Override
    public final Item getItemDrop(World world, int x, int y, int z)
    {
        return GameItems.cauldron;
    }

    @Override
    public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity)
    {
        int meta = world.getColorIndex(x, y, z);

        // Uses getSpikeHeight's formula without its clamp: at level 2, an entity whose
        // bounding-box bottom is at or below y + 12/16 qualifies. Level 0 never triggers.
        if (!world.disableSpawns && entity.isSolidTop() && meta > 0 && entity.boundingBox.minY <= y + (6.0F + 3 * meta) / 16.0F)
        {
            entity.fireTicks = 0;
            setAgeAndNotify(world, x, y, z, meta - 1);
        }

        return;
    }

    @Override
    public final Item getItemDrop(int i, Random random, int i1)
    {
        return GameItems.cauldron;
    }

    @Override
    public final void setBlockBoundsForItemRender()
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    private void setAgeAndNotify(World world, int x, int y, int z, int age)
    {
        // The clamp stops a caller's meta - 1 from going below 0 and holds any larger value at 3.
        world.setBlock(x, y, z, MathHelper2.clampInt(age, 0, 3), 2);
        world.notifyNeighbors(x, y, z, this);
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity entity, int side, float hitX, float hitY, float hitZ)
    {
        if (world.disableSpawns)
            return true;
        else
        {
            ItemStack stack;

            if ((stack = entity.inventory.getHeldItem()) == null)
                return true;
            else
            {
                int meta = world.getColorIndex(x, y, z);

                // The bucket is used only below level 3, yet true is returned even when the level
                // is already 3, so the click counts as handled either way.
                if (stack.item == GameItems.waterBucket)
                {
                    if (meta < 3)
                    {
                        if (!entity.capabilities.creativeMode)
                            entity.inventory.setSlot(entity.inventory.selectedSlot, new ItemStack(GameItems.bucket));

                        setAgeAndNotify(world, x, y, z, 3);
                    }

                    return true;
                }
                else
                {

                    if (stack.item == GameItems.glassBottle)
                    {
                        if (meta > 0)
                        {
                            if (!entity.capabilities.creativeMode)
                            {
                                ItemStack drop;

                                // A potion that doesn't fit in the inventory is dropped as a
                                // Balloon entity centred above the block; otherwise a server
                                // player is sent their container again.
                                if (!entity.inventory.insertStack(drop = new ItemStack(GameItems.potion, 1, 0)))
                                    world.spawnEntity(new Balloon(world, x + 0.5, y + 1.5, z + 0.5, drop));
                                else if (entity instanceof ServerPlayer)
                                    ((ServerPlayer)entity).sendContainerToPlayer(entity.inventoryContainer);

                                // One bottle is used up, and the slot is cleared once the stack
                                // runs out; creative players skip all of this but still lower the
                                // level.
                                stack.stackSize--;

                                if (stack.stackSize <= 0)
                                    entity.inventory.setSlot(entity.inventory.selectedSlot, null);
                            }

                            setAgeAndNotify(world, x, y, z, meta - 1);
                            return true;
                        }
                    }
                    else
                    {
                        if (meta > 0)
                        {

                            // Only cloth-kind BlockStateColor items act here; at level 0, or with
                            // any other item, the method falls through to return false.
                            if (stack.item instanceof BlockStateColor)
                            {
                                BlockStateColor item1;

                                if ((item1 = (BlockStateColor)stack.item).kind == ArmorMaterial.CLOTH)
                                {
                                    BlockStateColor item2 = (BlockStateColor)stack.item;

                                    if (item2.kind == ArmorMaterial.CLOTH)
                                    {
                                        CompoundTag tag;
                                        CompoundTag tag1;

                                        // Removes a key from a nested compound of the item's tag
                                        // when it is present; the level is lowered whether or not
                                        // the stack has a tag.
                                        if ((tag = stack.tagCompound) != null && (tag1 = tag.getCompound(StringConstants3.stringTable[830])).hasKey(LiteralStrings.strings[313]))
                                            tag1.removeTag(LiteralStrings.strings[313]);
                                    }

                                    setAgeAndNotify(world, x, y, z, meta - 1);
                                    return true;
                                }
                            }
                        }
                    }

                    return false;
                }
            }
        }
    }

    @Override
    public final int getRenderType()
    {
        return 24;
    }

    @Override
    public final boolean isFullCube()
    {
        return false;
    }

    @Override
    public final void addCollisionBoxes(World world, int x, int y, int z, AABB box, List list, Entity entity)
    {
        // A floor slab 0.3125 (5/16) high, then full-height walls 0.125 (2/16) thick on the low-x,
        // low-z, high-x and high-z sides. Each is added separately because setBlockBounds changes
        // the block's single set of bounds.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.3125F, 1.0F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 0.125F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.125F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        this.setBlockBounds(0.875F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        this.setBlockBounds(0.0F, 0.0F, 0.875F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxes(world, x, y, z, box, list, entity);
        // Restores the full cube so later uses of the bounds don't see the last wall slab.
        setBlockBoundsForItemRender();
    }

    @Override
    public final int getLightOpacity(World world, int x, int y, int z)
    {
        int meta;
        int meta1;
        int meta2;
        return meta2 = meta1 = meta = world.getColorIndex(x, y, z);
    }

    @Override
    public final boolean isNormalCube()
    {
        return false;
    }

    @Override
    public final void registerIcons(IconRegister iconRegister)
    {
        // Each icon name is the unlocalized name plus a suffix from the string tables; getIcon and
        // fromString depend on these fields.
        innerIcon = iconRegister.registerIcon(getUnlocalizedName() + StringConstants3.stringTable[733]);
        topIcon = iconRegister.registerIcon(getUnlocalizedName() + StringTable12.strings[59]);
        bottomIcon = iconRegister.registerIcon(getUnlocalizedName() + StringConstants3.stringTable[689]);
        blockIcon = iconRegister.registerIcon(getUnlocalizedName() + StringTable12.strings[58]);
    }

    public ThornBlock()
    {
        super(Material3.PLANT);
    }
}
