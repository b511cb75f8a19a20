/*
 * Farmland-style block that turns into Blocks.dirt when a solid block is placed above it, when
 * something falls on it, or when its metadata moisture count runs out on a random tick. It always
 * drops dirt. updateTick resets the metadata to 7 when liquid is nearby or the sky is visible, and
 * otherwise lowers it by one. getStateFromMeta uses that metadata to pick between two icons, which
 * readFromNBT must load first.
 */
package unnamed;

import java.util.Random;

/**
 * The farmland: it reverts to Blocks.dirt when something solid lands above it, something falls
 * on it, or it dries out.
 */
public final class FenceLikeBlock extends Block {
    private EventBus2 position;
    private ModelState modelState;
    private NamedObject2 random;
    private ShaderParams stateNormal;
    private ShaderParams stateBright;
    private SettingsScreen3 blockAccess;

    @Override
    public final boolean isFullCube() {
        return false;
    }

    public FenceLikeBlock() {
        super(Material3.wood);
        this.flipY = true;
        // The top of the bounds sits at 0.9375, which is 15/16 of a block.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
        this.delay = 255;
    }

    @Override
    public final Item getItemDrop(int metadata, Random random, int fortune) {
        return Blocks.dirt.getItemDrop(0, random, fortune);
    }

    @Override
    public final AABB getOffsetBoundingBox(World world, int x, int y, int z) {
        // Collision uses a full unit cube, not the 0.9375-high bounds set in the constructor.
        return AABB.create(x, y, z, x + 1, y + 1, z + 1);
    }

    @Override
    public final void neighborChanged(World world, int x, int y, int z, Block neighbor) {
        super.neighborChanged(world, x, y, z, neighbor);
        // Only the material of the block directly above is checked, so a non-solid neighbour above
        // leaves the block unchanged.
        Material3 mat = world.sampleTile(x, y + 1, z).material;
        if (mat.isSolid()) {
            world.setBlockStateIfChanged(x, y, z, Blocks.dirt);
        }

    }

    @Override
    public final Item getItemDrop(World world, int x, int y, int z) {
        return Item.fromBlock(Blocks.dirt);
    }

    @Override
    public final ShaderParams getStateFromMeta(int index, int meta) {
        // For index 1, any metadata above zero selects the bright icon and zero or less selects
        // the normal one. Every other index uses dirt's state for metadata 0.
        return index == 1 ? (meta > 0 ? this.stateBright : this.stateNormal) : Blocks.dirt.getStateFromMeta(index, 0);
    }

    @Override
    public final void onFallenUpon(World world, int x, int y, int z, Entity entity, float fallDistance) {
        // The chance of reverting is fallDistance minus 0.5. A fall of 1.0 gives 50%, a fall of
        // 1.5 or more always reverts, and a fall of 0.5 or less never does. Non-living entities
        // count only when the rule holds.
        if (!world.disableSpawns && world.random.nextFloat() < fallDistance - 0.5F && (entity instanceof AbstractLivingEntity || world.chunkCache.getRules().hasRule(LiteralStrings.strings[336]))) {
            world.setBlockStateIfChanged(x, y, z, Blocks.dirt);
        }

    }

    @Override
    public final void readFromNBT(IconRegister tag) {
        // Until this runs, both icon fields stay null and getStateFromMeta returns null for index
        // 1.
        this.stateBright = tag.getIcon(this.getUnlocalizedName() + StringTable6.strings[969]);
        this.stateNormal = tag.getIcon(this.getUnlocalizedName() + StringTable6.strings[970]);
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        // Look for liquid within four blocks horizontally, at this level and one above
        boolean nearLiquid = false;
        int checkX;
        int checkY;
        int checkZ;
        searchLiquid:
        for(checkX = x - 4; checkX <= x + 4; ++checkX) {
            for(checkY = y; checkY <= y + 1; ++checkY) {
                for(checkZ = z - 4; checkZ <= z + 4; ++checkZ) {
                    Block block;
                    if ((block = world.sampleTile(checkX, checkY, checkZ)).material
                            == Material3.liquid) {
                        nearLiquid = true;
                        break searchLiquid;
                    }
                }
            }
        }

        if (!nearLiquid && !world.canSeeSky(x, y + 1, z)) {
            int meta;
            // The metadata counts down one step per tick, so 3 becomes 2. At 0, the block reverts
            // unless a support block is above.
            if ((meta = world.getColorIndex(x, y, z)) <= 0) {
                // Only revert when none of the support blocks sits directly above
                boolean supported = false;

                searchSupport:
                for(int aboveX = x; aboveX <= x; ++aboveX) {
                    for(int aboveZ = z; aboveZ <= z; ++aboveZ) {
                        Block above;
                        if ((above = world.sampleTile(aboveX, y + 1, aboveZ)) == Blocks.supportBlock1
                                || above == Blocks.supportBlock2
                                || above == Blocks.supportBlock3
                                || above == Blocks.supportBlock4
                                || above == Blocks.supportBlock5) {
                            supported = true;
                            break searchSupport;
                        }
                    }
                }

                if (!supported) {
                    world.setBlockStateIfChanged(x, y, z, Blocks.dirt);
                }
            } else {
                world.setBlock(x, y, z, meta - 1, 2);
            }
        } else {
            // Being near liquid or seeing the sky restores the count to 7.
            world.setBlock(x, y, z, 7, 2);
        }
    }

    @Override
    public final boolean isFullCube4() {
        return false;
    }
}
