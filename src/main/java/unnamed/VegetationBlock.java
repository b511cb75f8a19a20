/*
 * Defines a plant block with metadata variants whose textures, drops, colors and placement depend
 * on a per-position color index and on the block below. loadStates resolves three textures from
 * fixed lookup keys and getStateAt picks one by meta. Harvesting with one particular held item
 * drops the block itself, and generate places a tallPlant whose meta depends on the color index.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class VegetationBlock extends SupportedBlock implements FeatureGenerator3
{
    private ShaderParams[] states;
    private static String[] lookupKeys;
    
    @Override
    public final Item quantityDroppedWithBonus(final int meta,final Random random, final int fortune) {
        // Only one roll in eight yields seedItem; the other seven return null.
        if (random.nextInt(8) != 0) {
            return null;
        }
        return GameItems.seedItem;
    }
    
    @Override
    public final int getDropQuantity(final int meta, final Random random) {
        // meta << 1 doubles meta, so meta 2 gives 1 + nextInt(5), a count from 1 to 5, and meta 0
        // always gives 1; a negative meta makes the bound non-positive and nextInt throws.
        return 1 + random.nextInt((meta << 1) + 1);
    }
    
    @Override
    public final void harvestBlock(final World world, final AbstractLivingEntity entityPlayer, final int x, final int y, final int z, final int meta) {
        // Only when disableSpawns is false and the held item is GameItems.fullCube does this call
        // onDamage with this block's minedBlocks entry and drop the block with its own meta; every
        // other case goes to the superclass.
        if (!world.disableSpawns && entityPlayer.dataWatcher.getCurrentItem() != null && entityPlayer.dataWatcher.getCurrentItem().item == GameItems.fullCube) {
            entityPlayer.onDamage(StatTable.minedBlocks[Block.index.getBlockById(this)], 1);
            dropStack(world, x, y, z, new ItemStack(Blocks.fallingState, 1, meta));
            return;
        }
        super.harvestBlock(world, entityPlayer, x, y, z, meta);
    }
    
    @Override
    public final boolean isReplaceable(final World world, final int x, final int y, final int z) {
        // The result depends only on whether isSupportBlock accepts the tile at y - 1.
        return this.isSupportBlock(world.getTile(x, y - 1, z));
    }
    
    public VegetationBlock() {
            super(Material3.plants);
            // The bounds are inset about 0.1 on x and z and are 0.8 tall.
            this.setBlockBounds(0.099999994f, 0.0f, 0.099999994f, 0.9f, 0.8f, 0.9f);
    }
    
    @Override
    public final boolean shouldGenerate(final World world,final Random random) {
        return 1 != 0;
    }
    
    @Override
    public final ShaderParams getStateAt(final int side, final int meta) {
        // A meta past the end of states falls back to state 0; states is filled only by
        // loadStates, so that must run first.
        return this.states[(meta >= this.states.length) ? 0 : meta];
    }
    
    @Override
    public final void getSubBlocks(final Item item, final List list) {
        // Only metas 1 and 2 are listed; meta 0 is not offered.
        for (int i = 1; i < 3; ++i) {
            list.add(new ItemStack(item, 1, i));
        }
    }
    
    @Override
    public final boolean canPlace(final World world, final int x, final int y, final int z) {
        // Placement is allowed wherever the color index at the position is non-zero.
        if (world.getColorIndex(x, y, z) != 0) {
            return 1 != 0;
        }
        return 0 != 0;
    }
    
    @Override
    public final int getColorMultiplier() {
        return ColorLookup.lookup(0.5, 1.0);
    }
    
    @Override
    public final void generate(final World world, final Random random, final int x, final int y, final int z) {
        // A color index of 2 raises the placed tallPlant meta from 2 to 3; nothing is placed
        // unless tallPlant.canPlaceAt accepts the position.
        int index = 2;
        if (world.getColorIndex(x, y, z) == 2) {
            index = 3;
        }
        if (Blocks.tallPlant.canPlaceAt(world, x, y, z)) {
            Blocks.tallPlant.setBlock(world, x, y, z, index, 2);
        }
    }
    
    @Override
    public final int getColor(final TileSampler blockAccess, final int x, final int y, final int z) {
        final int colorIndex;
        // A zero color index returns 16777215 without reading the tile; otherwise the result is
        // the color index that getTile(x, z) reports for the position.
        if ((colorIndex = blockAccess.getColorIndex(x, y, z)) == 0) {
            return 16777215;
        }
        return blockAccess.getTile(x, z).getColorIndex(x, y, z);
    }
    
    @Override
    public final void loadStates(final StringTable table) {
        // Each lookup key gets one state, in key order, so metas 0 to 2 map to keys 0 to 2.
        this.states = new ShaderParams[VegetationBlock.lookupKeys.length];
        for (int i = 0; i < this.states.length; ++i) {
            this.states[i] = table.decode(VegetationBlock.lookupKeys[i]);
        }
    }
    
    @Override
    public final int getDamageValue(final World world, final int x, final int y, final int z) {
        return world.getColorIndex(x, y, z);
    }
    
    @Override
    public final int getRenderColor(final int meta) {
        // Meta 0 returns 16777215 directly, and every other meta uses the same lookup as
        // getColorMultiplier.
        if (meta == 0) {
            return 16777215;
        }
        return ColorLookup.lookup(0.5, 1.0);
    }
    
    static {
        VegetationBlock.lookupKeys = new String[] { StringTable11.strings[606], StringTable11.strings[605], StringTable11.strings[25] };
    }
}
