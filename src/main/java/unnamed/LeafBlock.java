package unnamed;

import java.util.List;
import java.util.Random;

public abstract class LeafBlock extends ConditionalBlock {
    public int   lightMode;
    private boolean flowing;
    private int[] floodBuffer;

    public ShaderParams[][] variants = new ShaderParams[2][];

    public String[] getTextureNames() { return this.getBlockNames(); }

    /**
     * Flowing blocks use light mode 0 and still ones use mode 1; isNormalCube is true only while
     * not flowing.
     */
    public final void setFlowing(boolean b) {
        flowing = b;
        lightMode = b ? 0 : 1;
        wallStates = spriteIndex = lightMode;
    }

    @Override
    public final boolean isNormalCube() {
        return !flowing;
    }

    @Override
    public final Item getItemDrop(int meta, Random random, int fortune) {
        return Item.getItemFromBlock(Blocks.fluid);
    }

    @Override
    public final void randomDisplayTick(World world, int x, int y, int z, Random rand) {
        // Particles appear only under a block with air above and nothing solid below it.
        if (!world.isAirBlock(x, y + 1, z) || World.isSolidBelow(world, x, y - 1, z)) {
            return;
        }
         
        if (rand.nextInt(15) == 1) {
            double dropX = x + rand.nextFloat();
            // Spawned just under the block's bottom face, at a random point across it.
            double dropY = y - 0.05D;
            double dropZ = z + rand.nextFloat();
            world.notifyListeners(LiteralStrings.strings[399], dropX, dropY, dropZ, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public final void updateTick(World world, int x, int y, int z, Random random) {
        if (world.disableSpawns) {
            return;
        }
        int color = world.getColorIndex(x, y, z);

        // Bit 8 marks a block that needs re-checking; setFlowFlags sets it on neighbours, and a
        // reached block clears it.
        boolean isFlowing = (color & 8) != 0;
        boolean isFullBlock = (color & 4) == 0;

        if (isFlowing && isFullBlock) {
            if (floodBuffer == null) {
                // 32*32*32 cells, indexed ((x+16)<<10)+((y+16)<<5)+(z+16). Only offsets -4..4 are
                // filled.
                floodBuffer = new int[32768];
            }

            final int radius = 4;

            // Scanning is skipped unless the box, one block wider than the radius, is loaded.
            if (world.isAreaLoaded(x - radius - 1, y - radius - 1, z - radius - 1, x + radius + 1, y + radius + 1, z + radius + 1)) {
                // 0 for a log of either kind, -2 for leaves, -1 for anything else
                for (int xx = -radius; xx <= radius; xx++) {
                    for (int yy = -radius; yy <= radius; yy++) {
                        for (int zz = -radius; zz <= radius; zz++) {
                            int level;
                            Block b;
                            if ((b = world.sampleTile(x + xx, y + yy, z + zz)) == Blocks.log || b == Blocks.flowingFluid) {
                                level = 0;
                            }
                            else if (b.material == Material3.fluid) {
                                level = -2;
                            } else {
                                level = -1;
                            }
                            floodBuffer[((xx + 16) << 10) + ((yy + 16) << 5) + zz + 16] = level;
                        }
                    }
                }

                // spread distances 1..4 into neighbouring fluid cells
                for (int i = 1; i <= radius; i++) {
                    for (int xx = -radius; xx <= radius; xx++) {
                        for (int yy = -radius; yy <= radius; yy++) {
                            for (int zz = -radius; zz <= radius; zz++) {
                                if (floodBuffer[((xx + 16) << 10) + ((yy + 16) << 5) + zz + 16] != i - 1) {
                                    continue;
                                }
                                if (floodBuffer[((xx + 16 - 1) << 10) + ((yy + 16) << 5) + zz + 16] == -2) {
                                    floodBuffer[((xx + 16 - 1) << 10) + ((yy + 16) << 5) + zz + 16] = i;
                                }
                                if (floodBuffer[((xx + 16 + 1) << 10) + ((yy + 16) << 5) + zz + 16] == -2) {
                                    floodBuffer[((xx + 16 + 1) << 10) + ((yy + 16) << 5) + zz + 16] = i;
                                }
                                if (floodBuffer[((xx + 16) << 10) + ((yy + 16 - 1) << 5) + zz + 16] == -2) {
                                    floodBuffer[((xx + 16) << 10) + ((yy + 16 - 1) << 5) + zz + 16] = i;
                                }
                                if (floodBuffer[((xx + 16) << 10) + ((yy + 16 + 1) << 5) + zz + 16] == -2) {
                                    floodBuffer[((xx + 16) << 10) + ((yy + 16 + 1) << 5) + zz + 16] = i;
                                }
                                if (floodBuffer[((xx + 16) << 10) + ((yy + 16) << 5) + (zz + 16 - 1)] == -2) {
                                    floodBuffer[((xx + 16) << 10) + ((yy + 16) << 5) + (zz + 16 - 1)] = i;
                                }
                                if (floodBuffer[((xx + 16) << 10) + ((yy + 16) << 5) + zz + 16 + 1] == -2) {
                                    floodBuffer[((xx + 16) << 10) + ((yy + 16) << 5) + zz + 16 + 1] = i;
                                }
                            }
                        }
                    }
                }
            }

            // centre cell: reached keeps the block, otherwise it is dropped and removed
            int level;
            // 16912 = 16*1024 + 16*32 + 16, the centre cell. A negative value means the centre was
            // not reached.
            if ((level = (floodBuffer[16912] >= 0 ? floodBuffer[16912] : -1)) < 0) {
                dropBlockAsItem(world, x, y, z, world.getColorIndex(x, y, z), 0);
                world.setBlockToAir(x, y, z);
            } else {
                // Clearing bit 8 stops this block being re-checked until a neighbour changes
                // again.
                world.setBlockMetadata(x, y, z, color & (~8), 4);
            }
        }
    }

    public int getTickRate(int meta) { return this.getSideShape(meta); }


    @Override
    public int getFlowFlags(int meta) {
        return BrightnessLookup.getFlags();
    }

    @Override
    public final int getBrightnessScale() {
        return BrightnessLookup.lookupBrightness(0.5D, 1.0D);
    }

    @Override
    public int getBiomeColor(TileSampler access, int x, int y, int z) {
        int red = 0;
        int green = 0;
        int blue = 0;

        for (int xx = -1; xx <= 1; xx++) {
            for (int zz = -1; zz <= 1; zz++) {
                // Samples the 3x3 columns around the block at height y.
                int color = access.getTile(x + xx, z + zz).getColorAt(x + xx, y, z + zz);
                red += (color & 0xFF0000) >> 16;
                green += (color & 0x00FF00) >> 8;
                blue += (color & 0x0000FF);
            }
        }

        // Each channel sum is at most 9*255 = 2295, so dividing by 9 brings it back to 0..255.
        return (red / 9 & 0xFF) << 16 | (green / 9 & 0xFF) << 8 | (blue / 9 & 0xFF);
    }

    public void onFlowChanged(World world, int x, int y, int z, int meta, int rate) { this.randomDrop(world, x, y, z, meta, rate); }


    @Override
    public final void onBlockAdded(World world, int x, int y, int z, int meta, float f, int t) {
        if (world.disableSpawns) {
            return;
        }
        int rate;
        rate = getTickRate(meta);

        if (t > 0) {
            // t=2 gives 20-8=12. t=3 would give 4, so it is raised to 10.
            rate -= 2 << t;

            if (rate < 10) { rate = 10; }
        }
        // The stack is scheduled with a 1-in-rate chance.
        if (world.random.nextInt(rate) == 0) {
            scheduleFlow(world, x, y, z, new ItemStack(Item.getItemFromBlock(Blocks.fluid), 1, getDamageDropped(meta)));
        }

        rate = 200;

        if (t > 0) {
            // t=1 gives 180, and t=4 gives 40. Larger t goes below 40 and is clamped.
            rate = 200 - (10 << t);

            if (rate < 40) {
                rate = 40;
            }
        }
        onFlowChanged(world, x, y, z, meta, rate);
    }


    @Override
    public int damageDropped(int meta) {
        // Only the low two bits are the variant; bits 4 and 8 are state flags.
        return this.getDamageDropped(meta);
    }

    @Override
    public ShaderParams getIcon(int side, int meta) { return this.getStateAt(side, meta); }

    @Override
    public final int quantityDropped(Random random) {
        // Drops one item with a 1-in-20 chance.
        if (random.nextInt(20) == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void harvestBlock(World world, AbstractLivingEntity player, int x, int y, int z, int meta) {
        if (!world.disableSpawns && player instanceof AbstractLivingEntity && player.inventory.getCurrentItem() != null && player.inventory.getCurrentItem().item == GameItems.shears) {
            player.setSlotState(StatTables.relocatedTables[Block.getIdFromBlock(this)], 1);
            scheduleFlow(world, x, y, z, new ItemStack(Item.getItemFromBlock(this), 1, meta & 3));
        } else super.harvestBlock(world, player, x, y, z, meta);
    }


    @Override
    public final ItemStack createStackFor(int meta) {
        return new ItemStack(Item.getItemFromBlock(this), 1, meta & 3);
    }



    @Override
    public final void setFlowFlags(World world, int x, int y, int z, Block b, int i) {
        // The ±2 loaded check covers the whole ±1 neighbourhood, including this block.
        if (world.isAreaLoaded(x - 2, y - 2, z - 2, x + 2, y + 2, z + 2)) {
            for (int xx = -1; xx <= 1; xx++) {
                for (int yy = -1; yy <= 1; yy++) {
                    for (int zz = -1; zz <= 1; zz++) {
                        Block block = world.sampleTile(x + xx, y + yy, z + zz);
                        if (block.material == Material3.fluid) {
                            world.setBlockMetadata(x + xx, y + yy, z + zz, world.getColorIndex(x + xx, y + yy, z + zz) | 8, 4);
                        }
                    }
                }
            }
        }
    }
    public LeafBlock() {
        super(Material3.fluid, false);
        this.needsUpdate = this.flipY = true;
        this.blockPathway = GameObjectType.fluid;
        setHardness(0.2F);
        this.delay = 1;
        this.fillBlock = FluidBlock.fluid;
    }

    // The two leaf kinds override these names; each hands on to the name the code above uses.
    public ShaderParams[][] pillarStates = this.variants;
    public ShaderParams[][] spriteTable = this.variants;
    public int wallStates;
    public Block fillBlock;
    public int spriteIndex;

    public String[] getBlockNames() {
        return this.getIconNames();
    }

    public String[] getIconNames() {
        return null;
    }

    // The leaves' item form reads the names, icons and colours under these names.
    public final String[] getNames() {
        return this.getBlockNames();
    }

    public final ShaderParams lookup(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public final int getValueAt(int meta) {
        return this.getRenderColor(meta);
    }

    public int getSideShape(int meta) {
        return 20;
    }

    public void randomDrop(World world, int x, int y, int z, int meta, int chance) {
        this.randomTick(world, x, y, z, meta, chance);
    }

    public void randomTick(World world, int x, int y, int z, int meta, int chance) {}

    public int getDamageDropped(int meta) {
        return meta & 3;
    }

    public final void scheduleFlow(World world, int x, int y, int z, ItemStack stack) {
        this.dropBlockAsItem(world, x, y, z, stack);
    }

    public final void spawnDrop(World world, int x, int y, int z, ItemStack stack) {
        this.dropBlockAsItem(world, x, y, z, stack);
    }

    public final void dropItem(World world, int x, int y, int z, ItemStack stack) {
        this.dropBlockAsItem(world, x, y, z, stack);
    }

    @Override
    public ShaderParams getStateAt(int side, int meta) {
        return this.getSprite(side, meta);
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        return this.getBlockType(world, x, y, z);
    }

    public int getBlockType(World world, int x, int y, int z) {
        return super.getDamageValue(world, x, y, z);
    }

    @Override
    public void registerBlocks(IconRegister register) {
        this.registerSprites(register);
    }

    public void registerSprites(IconRegister register) {
        super.registerBlocks(register);
    }

    @Override
    public void getSubBlocks(Item item, List list) {
        this.addSubPieces(item, list);
    }

    public void addSubPieces(Item item, List list) {
        this.addVariants(item, list);
    }

    public void addVariants(Item item, List list) {
        super.getSubBlocks(item, list);
    }

    @Override
    public int getAverageColor(TileSampler access, int x, int y, int z) {
        return this.getSkyLight(access, x, y, z);
    }

    public int getSkyLight(TileSampler access, int x, int y, int z) {
        return this.getBiomeColor(access, x, y, z);
    }

    @Override
    public int getRenderColor(int meta) {
        return this.getDropQuantity(meta);
    }

    @Override
    public int getDropQuantity(int meta) {
        return this.getFlowFlags(meta);
    }
}
