/*
 * Implements a skull item with five variants selected by metadata or stack damage. Icons are
 * registered from variantNames, while display names and sub-items come from defaultVariantNames;
 * the two arrays differ only in their fourth entry. Variant 3 takes its owner from the stack's
 * tag, either as a compound profile or as a plain name. Placing it refuses side 0 and non-solid
 * targets, moves to the neighbouring position, sets a skull block there and fills in the skull
 * tile entity before consuming one item.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.List;

public final class ItemSkull extends Item
{
    private SslConnection skullVariants;
    private GridOverlayScreen skullOwner;
    public static String[] variantNames;
    private static String[] defaultVariantNames;
    private ShaderParams[] variants;
    
    static {
        variantNames = new String[] { StringConstants.strings[293], StringTable7.strings[627], StringConstants.strings[294], StringConstants.strings[297], StringConstants.strings[296] };
        ItemSkull.defaultVariantNames = new String[] { StringConstants.strings[293], StringTable7.strings[627], StringConstants.strings[294], StringConstants.strings[295], StringConstants.strings[296] };
    }
    
    public ItemSkull() {
        this.itemProperties = GameObjectType.fixedSize;
        this.count = 0;
        this.enabled = true;
    }
    
    @Override
    public final ShaderParams getIcon(final int meta) {
        // out-of-range values fall back to the first variant
        int index = 0;
        if (meta >= 0) {
            // Both arrays hold five entries, so bounding by defaultVariantNames keeps the index
            // within variants. That array exists only after registerIcons has run.
            if (meta < ItemSkull.defaultVariantNames.length) {
                index = meta;
            }
        }
        return this.variants[index];
    }
    
    @Override
    public final int getItemMetadata(final int meta) {
        // Passes meta through unchanged, with no clamping. Only getIcon falls back on
        // out-of-range values.
        return meta;
    }
    
    @Override
    public final void registerIcons(final IconRegister iconRegister) {
        // Each icon is registered under toString2() plus a separator plus the variant name, in the
        // array's order.
        this.variants = new ShaderParams[ItemSkull.variantNames.length];
        for (int i = 0; i < ItemSkull.variantNames.length; ++i) {
            this.variants[i] = iconRegister.register(this.toString2() + LiteralStrings.strings[85] + ItemSkull.variantNames[i]);
        }
    }
    
    @Override
    public final String getDisplayName(final ItemStack stack) {
        // Out-of-range damage values fall back to the first name. For example, 7 or -1 gives index
        // 0.
        int index = 0;
        if (stack.damage >= 0) {
            if (stack.damage < ItemSkull.defaultVariantNames.length) {
                index = stack.damage;
            }
        }
        return super.getUnlocalizedName() + LiteralStrings.strings[24] + ItemSkull.defaultVariantNames[index];
    }
    
    @Override
    public final String describe(final ItemStack stack) {
        // A compound tag (type 10) is read as a full profile and its name is used. A string tag
        // (type 8) is used directly as the name.
        if (stack.damage == 3 && stack.hasTagCompound()) {
            if (stack.tagCompound.hasKey(StringTable11.strings[57], 10)) {
                return Resources.decodeArgs(StringConstants.strings[292], ProfileSerializer.readProfile(stack.tagCompound.getCompound(StringTable11.strings[57])).getName());
            }
            if (stack.tagCompound.hasKey(StringTable11.strings[57], 8)) {
                return Resources.decodeArgs(StringConstants.strings[292], stack.tagCompound.getString(StringTable11.strings[57]));
            }
        }
        return super.describe(stack);
    }
    
    @Override
    public final boolean canPlaceAt(final ItemStack stack, final Entity player, final World world, int x, int y, int z, final int side, final float hitX, final float hitY, final float hitZ) {
        // Side 0 has no offset case below, so it is refused before the block is even sampled.
        if (side == 0) {
            return false;
        }
        final Block block;
        if (!(block = world.sampleTile(x, y, z)).material.isSolid()) {
            return false;
        }
        // move to the position next to the clicked side
        if (side == 1) {
            ++y;
        }
        if (side == 2) {
            --z;
        }
        if (side == 3) {
            ++z;
        }
        if (side == 4) {
            --x;
        }
        if (side == 5) {
            ++x;
        }
        // When disableSpawns is set, the call reports success without placing anything or
        // shrinking the stack.
        if (world.disableSpawns) {
            return true;
        }
        world.setBlockStateFlags(x, y, z, Blocks.skull, side, 2);
        int rotation;
        if (side == 1) {
            // The yaw is turned into one of 16 steps. For example, 90 degrees gives 4 + 0.5, which
            // floors to 4. A yaw of -22.5 gives -0.5, which floors to -1 and masks to 15.
            rotation = MathHelper.floorDouble(player.rotationYaw * 16.0f / 360.0f + 0.5) & 0xF;
        }
        else {
            rotation = 0;
        }
        final TileEntityBase tileEntity;
        if ((tileEntity = world.getBlockEntity(x, y, z)) != null && tileEntity instanceof SkullTileEntity) {
            // For variant 3, an empty string name leaves the profile null. A non-empty one builds
            // a GameProfile with a null id.
            if (stack.damage == 3) {
                GameProfile profile = null;
                if (stack.hasTagCompound()) {
                    final CompoundTag tag;
                    if ((tag = stack.tagCompound).hasKey(StringTable11.strings[57], 10)) {
                        profile = ProfileSerializer.readProfile(tag.getCompound(StringTable11.strings[57]));
                    }
                    else if (tag.hasKey(StringTable11.strings[57], 8) && tag.getString(StringTable11.strings[57]).length() > 0) {
                        profile = new GameProfile(null, tag.getString(StringTable11.strings[57]));
                    }
                }
                ((SkullTileEntity)tileEntity).skullRotation = 3;
                ((SkullTileEntity)tileEntity).profile = profile;
                ((SkullTileEntity)tileEntity).fetchProfileProperties();
            }
            else {
                ((SkullTileEntity)tileEntity).skullRotation = stack.damage;
                ((SkullTileEntity)tileEntity).profile = null;
            }
            ((SkullTileEntity)tileEntity).skullType = rotation;
            ((IntTag3)Blocks.skull).onBlockPlaced(world, x, y, z, (SkullTileEntity)tileEntity);
        }
        // One item is consumed even when no SkullTileEntity was found at the position.
        --stack.stackSize;
        return true;
    }
    
    @Override
    public final void getSubItems(final Item item, final GameObjectType tab, final List list) {
        // This adds one stack per display name, for meta values 0 through 4.
        for (int meta = 0; meta < ItemSkull.defaultVariantNames.length; ++meta) {
            list.add(new ItemStack(item, 1, meta));
        }
    }
}
