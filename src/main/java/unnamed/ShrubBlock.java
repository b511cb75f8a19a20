/*
 * A block with growth stages in its metadata. Random ticks move the stage up, the stage picks one
 * of three registered icons, and it sets how many grass items drop when the block breaks. It has a
 * quarter-height bounding box, and the block below it decides whether it can stay.
 */
package unnamed;

import java.util.Random;

/**
 * Growth stage 0 to 3 is kept in block metadata. The block can only stand on soul sand.
 */
public final class ShrubBlock extends SupportedBlock
{
    private ConnectionHandler2 sound;
    private FlickerRenderer flicker;
    private ShaderParams[] heightParts;
    private TextureUtil texture;

    @Override
    public final Item getItemDrop(final int n, final Random random, final int n2) {
        return null;
    }

    @Override
    public final Item getPickItem(final World world, final int n, final int n2, final int n3) {
        return GameItems.grass;
    }

    @Override
    public final boolean isSupportBlock(final Block block) {
        return block == Blocks.soulSand;
    }

    @Override
    public final void dropBlockItems(final World world, final int n, final int n2, final int n3, final int n4, final float n5, final int n6) {
        // n4 is the growth stage and n6 the bonus level. Below stage 3 one item drops. At stage 3
        // the count is 2 to 4, plus 0 to n6 more, so n6 = 2 gives 2 to 6 items.
        if (!world.disableSpawns) {
            int count = 1;
            if (n4 >= 3) {
                count = 2 + world.random.nextInt(3);
                if (n6 > 0) {
                    count += world.random.nextInt(n6 + 1);
                }
            }
            for (int i = 0; i < count; ++i) {
                this.spawnAsEntity(world, n, n2, n3, new ItemStack(GameItems.grass));
            }
        }
    }

    @Override
    public final int getRenderType() {
        return 6;
    }

    @Override
    public final void registerIcons(final IconRegister iconRegister) {
        this.heightParts = new ShaderParams[3];
        for (int i = 0; i < this.heightParts.length; ++i) {
            // Three icons are registered, each named from the unlocalized name, a fixed suffix and
            // the index 0 to 2. getIcon reads this array, so it fails until this method has run.
            this.heightParts[i] = iconRegister.registerIcon(this.getUnlocalizedName() + StringTable11.strings[539] + i);
        }
    }

    public ShrubBlock() {
        this.flipY = true;
        this.setBlockBounds(0.0f, 0.0f, 0.0f, 1.0f, 0.25f, 1.0f);
        this.blockPathway = null;
    }

    @Override
    public final void updateTick(final World world, final int n, final int n2, final int n3, final Random random) {
        int metadata;
        // Each tick has a one-in-ten chance to advance the stage, and growth stops at 3. The stage
        // is written before the superclass tick runs.
        if ((metadata = world.getBlockMetadata(n, n2, n3)) < 3 && random.nextInt(10) == 0) {
            ++metadata;
            world.setBlockMetadataWithNotify(n, n2, n3, metadata, 2);
        }
        super.updateTick(world, n, n2, n3, random);
    }

    @Override
    public final boolean canBlockStay(final World world, final int n, final int n2, final int n3) {
        // Only the block directly below is checked, through isSupportBlock.
        return this.isSupportBlock(world.sampleTile(n, n2 - 1, n3));
    }

    @Override
    public final ShaderParams getIcon(final int n, final int n2) {
        // Stage 0 maps to icon 0, stages 1 and 2 to icon 1, and stage 3 or higher to icon 2.
        if (n2 >= 3) {
            return this.heightParts[2];
        }
        if (n2 > 0) {
            return this.heightParts[1];
        }
        return this.heightParts[0];
    }

    @Override
    public final int quantityDropped(final Random random) {
        return 0;
    }
}
