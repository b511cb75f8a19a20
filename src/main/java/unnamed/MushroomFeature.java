/*
 * Grows a placed block into a larger feature in two steps, with six variants kept in the low three
 * bits of the metadata and a growth-stage flag in bit 8. Random ticks and the generate entry point
 * both lead to growMushroom. On the first call it only sets the stage bit. On the second it picks
 * a generator from the variant, clears the cells it grows from, and puts them back if generation
 * fails. Icons are registered into a static array that getIcon and clampMeta index with the same
 * clamped variant.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class MushroomFeature extends SupportedBlock implements FeatureGenerator3 {
    /**
     * Six entries, one per variant 0 to 5, in the order that registerIcons and getIcon use.
     */
    public static String[] names = new String[]
            {LiteralStrings.strings[25], LiteralStrings.strings[26],
                    LiteralStrings.strings[27], LiteralStrings.strings[28],
                    LiteralStrings.strings[29], StringTable7.strings[214]};
    /**
     * Sized from names, so it holds one icon per variant; getIcon returns null until registerIcons
     * has filled it.
     */
    private static ShaderParams[] profiler = new ShaderParams[names.length];
    private BlockStateColor mushroomBlock;

    @Override
    public final ShaderParams getIcon(final int side, final int meta) {
        // The stage bit is masked off and the variant is clamped, so metadata 14 gives 14 & 7 = 6,
        // which clamps to 5.
        return profiler[MathHelper.clampInt(meta & 7, 0, 5)];
    }

    /**
     * The metadata is masked the same way, so a neighbour counts as a match whether or not its
     * stage bit is set.
     */
    private boolean isMatchingMushroom(final World world, final int x, final int y, final int z, final int meta) {
        return world.sampleTile(x, y, z) == this && (world.getColorIndex(x, y, z) & 7) == meta;
    }

    @Override
    public final int clampMeta(final int meta) {
        return MathHelper.clampInt(meta & 7, 0, 5);
    }

    @Override
    public final void addSubBlocks(final Item item, final List list) {
        // Lists one stack per variant, metadata 0 to 5, matching the range that clampMeta allows.
        list.add(new ItemStack(item, 1, 0));
        list.add(new ItemStack(item, 1, 1));
        list.add(new ItemStack(item, 1, 2));
        list.add(new ItemStack(item, 1, 3));
        list.add(new ItemStack(item, 1, 4));
        list.add(new ItemStack(item, 1, 5));
    }

    private void growMushroom(final World world, int x, int y, int z, final Random random) {
        int type;
        // the first growth step only sets bit 8; the next one places the feature
        if (((type = world.getColorIndex(x, y, z)) & 8) == 0) {
            // Flag 4 is passed with the variant plus bit 8; the next growth step then finds the
            // bit set and goes on to place the feature.
            world.setBlock(x, y, z, type | 8, 4);
            return;
        }
        final Random rand = random;
        final MushroomFeature self = this;
        final World target = world;
        final int baseX = x;
        final int baseY = y;
        final int baseZ = z;
        type = target.getColorIndex(baseX, baseY, baseZ) & 7;
        boolean flag = false;
        // There is a 1 in 10 chance of a tall cap. This choice is kept only for variant 0 or a
        // masked value of 6 or 7; the other variants replace it below.
        final boolean tallCap = rand.nextInt(10) == 0;
        FeatureGenerator2 generator = tallCap ? new TallCapFeature(true) : new CanopyTreeGenerator(true);
        int dx = 0;
        int dz = 0;
        Block block;
        // types 1, 3 and 5 look for a 2x2 square of the same type to grow a large variant
        switch (type) {
            case 1:
                // Tries each 2x2 square that contains the origin, with its corner at dz 0 then -1,
                // first for dx 0 and then for dx -1. The first match leaves dx and dz at that
                // corner.
                dx = 0;

                block17:
                while (true) {
                    if (dx >= -1) {
                        dz = 0;

                        do {
                            if (dz < -1) {
                                --dx;
                                continue block17;
                            }

                            if (self.isMatchingMushroom(target, baseX + dx, baseY, baseZ + dz, 1) && self.isMatchingMushroom(target, baseX + dx + 1, baseY, baseZ + dz, 1) && self.isMatchingMushroom(target, baseX + dx, baseY, baseZ + dz + 1, 1) && self.isMatchingMushroom(target, baseX + dx + 1, baseY, baseZ + dz + 1, 1)) {
                                generator = new TextureIcon(false, rand.nextBoolean());
                                flag = true;
                                break;
                            }

                            --dz;
                        } while (true);
                    }

                    if (!flag) {
                        // With no matching square, dx and dz go back to 0 so that generation
                        // starts at the block itself.
                        generator = new TallTreeGenerator(true);
                        dz = 0;
                        dx = 0;
                    }
                    break;
                }
            // Variant 1 falls through to here and leaves with the generator it already chose.
            case 0:
            default:
                break;
            case 2:
                generator = new FancyTreeFeature(true, false);
                break;
            case 3:
                dx = 0;

                block18:
                while (true) {
                    if (dx >= -1) {
                        dz = 0;

                        do {
                            if (dz < -1) {
                                --dx;
                                continue block18;
                            }

                            if (self.isMatchingMushroom(target, baseX + dx, baseY, baseZ + dz, 3) && self.isMatchingMushroom(target, baseX + dx + 1, baseY, baseZ + dz, 3) && self.isMatchingMushroom(target, baseX + dx, baseY, baseZ + dz + 1, 3) && self.isMatchingMushroom(target, baseX + dx + 1, baseY, baseZ + dz + 1, 3)) {
                                generator = new LakeGenerator(true, 10, 20, 3, 3);
                                flag = true;
                                break;
                            }

                            --dz;
                        } while (true);
                    }

                    if (!flag) {
                        // The height is 4 plus 0 to 6, so 4 to 10.
                        generator = new CanopyTreeGenerator(true, 4 + rand.nextInt(7), 3, 3, false);
                        dz = 0;
                        dx = 0;
                    }
                    break;
                }
                break;
            case 4:
                generator = new TreeGenerator2(true);
                break;
            case 5:
                dx = 0;

                block19:
                while (true) {
                    if (dx >= -1) {
                        dz = 0;

                        do {
                            if (dz < -1) {
                                --dx;
                                continue block19;
                            }

                            if (self.isMatchingMushroom(target, baseX + dx, baseY, baseZ + dz, 5) && self.isMatchingMushroom(target, baseX + dx + 1, baseY, baseZ + dz, 5) && self.isMatchingMushroom(target, baseX + dx, baseY, baseZ + dz + 1, 5) && self.isMatchingMushroom(target, baseX + dx + 1, baseY, baseZ + dz + 1, 5)) {
                                generator = new TreeFeature(true);
                                flag = true;
                                break;
                            }

                            --dz;
                        } while (true);
                    }

                    if (!flag) {
                        // Variant 5 grows only as a 2x2 square; a lone block leaves the world
                        // unchanged, and its stage bit stays set.
                        return;
                    }
                    break;
                }
        }

        block = Blocks.blockType;
        // The cells are cleared before generating, so the generator can build over the place where
        // they stood; dx and dz are 0 unless a square was found.
        if (flag) {
            target.setBlockStateFlags(baseX + dx, baseY, baseZ + dz, block, 0, 4);
            target.setBlockStateFlags(baseX + dx + 1, baseY, baseZ + dz, block, 0, 4);
            target.setBlockStateFlags(baseX + dx, baseY, baseZ + dz + 1, block, 0, 4);
            target.setBlockStateFlags(baseX + dx + 1, baseY, baseZ + dz + 1, block, 0, 4);
        } else {
            target.setBlockStateFlags(baseX, baseY, baseZ, block, 0, 4);
        }

        // restore the original blocks when the feature could not be placed
        if (!generator.generate(target, rand, baseX + dx, baseY, baseZ + dz)) {
            if (flag) {
                target.setBlockStateFlags(baseX + dx, baseY, baseZ + dz, self, type, 4);
                target.setBlockStateFlags(baseX + dx + 1, baseY, baseZ + dz, self, type, 4);
                target.setBlockStateFlags(baseX + dx, baseY, baseZ + dz + 1, self, type, 4);
                target.setBlockStateFlags(baseX + dx + 1, baseY, baseZ + dz + 1, self, type, 4);
            } else {
                target.setBlockStateFlags(baseX, baseY, baseZ, self, type, 4);
            }
        }

    }

    @Override
    public final boolean canPlace(final World world, final int x, final int y, final int z) {
        // Placement is allowed at every position.
        return true;
    }

    @Override
    public final void generate(final World world, final Random random, final int x, final int y, final int z) {
        this.growMushroom(world, x, y, z, random);
    }

    @Override
    public final void registerIcons(final IconRegister register) {
        for (int i = 0; i < profiler.length; ++i) {
            // Each icon name joins the unlocalized name, a separator and the variant name.
            profiler[i] = register.registerIcon(this.getUnlocalizedName() + LiteralStrings.strings[85] + names[i]);
        }

    }

    @Override
    public final void updateTick(final World world, final int x, final int y, final int z, final Random random) {
        // While world.disableSpawns is set, neither the parent tick nor growth runs.
        if (!world.disableSpawns) {
            super.updateTick(world, x, y, z, random);
            // Growth needs a height value of at least 9 one block above, and then passes only 1
            // time in 7.
            if (world.getSurfaceHeight(x, y + 1, z) >= 9 && random.nextInt(7) == 0) {
                this.growMushroom(world, x, y, z, random);
            }

        }
    }

    @Override
    public final boolean shouldGenerate(final World world, final Random random) {
        // Gives a 45% chance. It draws from the world's own random source, not from the random
        // argument.
        return world.random.nextFloat() < 0.45D;
    }

    public MushroomFeature() {
        float f = 0.099999994F;
        final float f1 = 0.8F;
        final float f2 = 0.9F;
        // The bounds run from 0.1 to 0.9 horizontally, with a height of 0.8.
        this.setBlockBounds(f, 0.0F, f, f2, f1, f2);
        setCreativeTab(GameObjectType.decorations);
    }
}
