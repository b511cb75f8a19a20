/*
 * Grass-like block with three icons: a top face, a dirt bottom face, and side faces picked by the
 * material above. On each tick it turns back into dirt when the surface-height value above it is
 * below 4 and the block above has a delay over 2. Otherwise, once that value reaches 9, it spreads
 * onto up to four randomly chosen nearby dirt blocks. It drops what dirt drops and now and then
 * emits a particle.
 */
package unnamed;

import java.util.Random;

public final class GrassSpreadBlock extends Block
{
    private ShaderParams topIcon;
    private ShaderParams bottomIcon;
    private ScheduledTick2 worldGen;

    public GrassSpreadBlock() {
        super(Material3.grass);
        this.flipY = true;
        this.blockPathway = GameObjectType.tile;
    }

    @Override
    public final ShaderParams getItemMetadata(final TileSampler blockAccess, final int n, final int n2, final int n3, final int n4) {
        if (n4 == 1) {
            return this.topIcon;
        }
        if (n4 == 0) {
            return Blocks.dirt.getIcon(n4, 0);
        }
        final Block sampleTile;
        final Material3 material = (sampleTile = blockAccess.sampleTile(n, n2 + 1, n3)).material;
        // n4 is the face: 1 is the top and 0 the bottom. Side faces use transform when air or
        // plants lie above, and bottomIcon otherwise.
        return (material == Material3.air || material == Material3.plants) ? this.transform : this.bottomIcon;
    }

    @Override
    public final ShaderParams getIcon(final int n, final int n2) {
        if (n == 1) {
            return this.topIcon;
        }
        if (n == 0) {
            return Blocks.dirt.getIcon(n, 0);
        }
        return this.transform;
    }

    @Override
    public final void registerIcons(final IconRegister iconRegister) {
        // All three icon fields are null until this runs, so both icon lookups depend on it being
        // called first.
        this.transform = iconRegister.registerIcon(this.getUnlocalizedName() + LangStrings.strings[58]);
        this.topIcon = iconRegister.registerIcon(this.getUnlocalizedName() + LangStrings.strings[59]);
        this.bottomIcon = iconRegister.registerIcon(ConstantStrings.stringPool[423]);
    }

    @Override
    public final Item getItemDrop(final int n, final Random random, final int n2) {
        return Blocks.dirt.getItemDrop(0, random, n2);
    }

    @Override
    public final void updateTick(final World world, final int n, final int y, final int n2, final Random random) {
        if (world.disableSpawns) {
            return;
        }
        final Block sampleTile;
        // Example: a height value of 3 with a block above of delay 3 reverts this block; delay 2
        // leaves it as it is.
        if (world.getSurfaceHeight(n, y + 1, n2) < 4 && (sampleTile = world.sampleTile(n, y + 1, n2)).delay > 2) {
            world.setBlockStateIfChanged(n, y, n2, Blocks.dirt);
            return;
        }
        // spread onto nearby dirt blocks
        if (world.getSurfaceHeight(n, y + 1, n2) >= 9) {
            for (int i = 0; i < 4; ++i) {
                // Offsets are -1..1 on x and z and -3..1 on y, so a candidate can sit below or
                // just above this block.
                final int n3 = n + random.nextInt(3) - 1;
                final int n4 = y + random.nextInt(5) - 3;
                final int n5 = n2 + random.nextInt(3) - 1;
                final Block sampleTile2 = world.sampleTile(n3, n4 + 1, n5);
                // Converts only plain dirt with color index 0, a height value of at least 4 above
                // it and a block above of delay 2 or less.
                if (world.sampleTile(n3, n4, n5) == Blocks.dirt && world.getColorIndex(n3, n4, n5) == 0 && world.getSurfaceHeight(n3, n4 + 1, n5) >= 4 && sampleTile2.delay <= 2) {
                    world.setBlockStateIfChanged(n3, n4, n5, this);
                }
            }
        }
    }

    @Override
    public final void randomDisplayTick(final World world, final int n, final int n2, final int n3, final Random random) {
        super.randomDisplayTick(world, n, n2, n3, random);
        // One call in ten spawns a particle just above the top face, at a random spot across it.
        if (random.nextInt(10) == 0) {
            world.spawnParticle(StringTable8.strings[717], n + random.nextFloat(), n2 + 1.1f, n3 + random.nextFloat(), 0.0, 0.0, 0.0);
        }
    }
}
