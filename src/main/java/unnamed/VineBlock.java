/*
 * A crop block whose growth stage, 0 to 7, is its metadata. Only farmland passes isSideSolid.
 * Random updates raise the stage by one with a chance set by light, the farmland beneath and
 * neighbouring copies of this block. The fertilizer interface methods jump two to five stages. At
 * stage 7 the block drops the harvest item plus extra seed rolls; at any earlier stage it drops
 * seeds.
 */
package unnamed;

import java.util.Random;

public class VineBlock extends SupportedBlock implements FeatureGenerator3
{
    private ShaderParams[] growthStages;
    private ReflectionCommand growthState;
    private TreeFeature3 dropTable;
    private Chicken rng;

    public VineBlock()
    {
        super();
        flipY = true;
        // The full 1x1 footprint, but only a quarter of a block high.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.25F, 1.0F);
        setCreativeTab(null);
        this.setResistance(0.0F);
        stepSound = VineBlock.plantSound;
        enableStats = false;
    }

    @Override
    public final int getKind()
    {
        return 6;
    }

    /**
     * Registers one icon for each of the eight growth stages.
     */
    @Override
    public void initStages(IconRegister iconRegister)
    {
        // Must run before getGrownState, which indexes this array directly.
        this.growthStages = new ShaderParams[8];

        for(int stage = 0; stage < this.growthStages.length; ++stage)
        {
            this.growthStages[stage] = iconRegister.registerIcon(this.getUnlocalizedName() + StringTable12.strings[539] + stage);
        }
    }

    /**
     * Returns the icon for a growth stage; stages outside 0..7 use the last one.
     */
    @Override
    public ShaderParams getGrownState(int side, int stage)
    {
        if(stage < 0 || stage > 7)
        {
            stage = 7;
        }

        return this.growthStages[stage];
    }

    @Override
    public final Item getDropItem(World world, int x, int y, int z)
    {
        // Returns the seeds item, not an item for the block itself.
        return this.getEmptyState();
    }

    public Item getEmptyState()
    {
        return GameItems.seeds;
    }

    @Override
    public final boolean isSideSolid(Block block)
    {
        return block == Blocks.farmland;
    }

    @Override
    public final boolean canPlace(World world, Random random)
    {
        return true;
    }

    // The bone-meal calls under the interface's names: growth is possible below the last stage,
    // always allowed, and advances the stage.
    @Override
    public final boolean canPlace(World world, int x, int y, int z)
    {
        return this.canGrow(world, x, y, z);
    }

    @Override
    public final boolean shouldGenerate(World world, Random random)
    {
        return this.canPlace(world, random);
    }

    @Override
    public final void generate(World world, Random random, int x, int y, int z)
    {
        this.fertilize(world, random, x, y, z);
    }

    @Override
    public void spawnDrops(World world, int x, int y, int z, int metadata, float chance, int fortune)
    {
        // Base drops always get fortune 0; fortune is used instead to add extra seed rolls below.
        super.spawnDrops(world, x, y, z, metadata, chance, 0);

        // Extra seeds come only where world.isRemote is false and only at the last stage.
        if(!world.isRemote && metadata >= 7)
        {
            // With fortune 0 there are 3 rolls. nextInt(15) gives 0 to 14, so at metadata 7 each
            // roll succeeds on 0 to 7, a chance of 8 in 15.
            int attempts = fortune + 3;

            for(int attempt = 0; attempt < attempts; ++attempt)
            {
                if(world.rand.nextInt(15) <= metadata)
                {
                    this.dropStack(world, x, y, z, new ItemStack(this.getEmptyState(), 1, 0));
                }
            }
        }
    }

    /**
     * True while the block has not reached its last growth stage.
     */
    public final boolean canGrow(World world, int x, int y, int z)
    {
        return world.getBlockMetadata(x, y, z) != 7;
    }

    @Override
    public final Item getItemDrop(int metadata, Random random, int fortune)
    {
        // Stage 7 gives the harvest item; any other metadata, even an out-of-range one, gives
        // seeds.
        return metadata == 7 ? this.getDropItemAlt() : this.getEmptyState();
    }

    public Item getDropItemAlt()
    {
        return GameItems.harvest;
    }

    /**
     * Advances the growth stage by a random 2 to 5 steps, capped at 7.
     */
    @Override
    public final void fertilize(World world, Random random, int x, int y, int z)
    {
        int metadata;

        // E.g. stage 4 plus a step of 5 gives 9, which is capped to 7.
        if((metadata = world.getBlockMetadata(x, y, z) + MathHelper.clampInt(world.rand, 2, 5)) > 7)
        {
            metadata = 7;
        }

        world.setBlock(x, y, z, metadata, 2);
    }

    @Override
    public final int quantityDropped(Random random)
    {
        return 1;
    }

    /**
     * Grows by one stage at random when bright enough; the chance rises with farmland
     * (more when wet) around and below, and halves when the same block grows diagonally
     * or along both axes.
     */
    @Override
    public final void updateState(World world, int x, int y, int z, Random random)
    {
        super.updateState(world, x, y, z, random);
        int metadata;

        // Light is read one block above. A block at stage 7 or in light below 9 does nothing
        // further.
        if(world.getBlockLightValue(x, y + 1, z) >= 9 && (metadata = world.getBlockMetadata(x, y, z)) < 7)
        {
            float growth = 1.0F;
            Block north = world.getBlock(x, y, z - 1);
            Block south = world.getBlock(x, y, z + 1);
            Block west = world.getBlock(x - 1, y, z);
            Block east = world.getBlock(x + 1, y, z);
            Block northWest = world.getBlock(x - 1, y, z - 1);
            Block northEast = world.getBlock(x + 1, y, z - 1);
            Block southEast = world.getBlock(x + 1, y, z + 1);
            Block southWest = world.getBlock(x - 1, y, z + 1);
            // alongX and alongZ record a copy of this block beside it on each axis; diagonal
            // covers the four corners.
            boolean alongX = west == this || east == this;
            boolean alongZ = north == this || south == this;
            boolean diagonal = northWest == this || northEast == this || southEast == this || southWest == this;

            // Sums the 3x3 cells below: farmland counts 1, or 3 when its metadata is above 0, and
            // each of the eight outer cells counts a quarter of that.
            for(int soilX = x - 1; soilX <= x + 1; ++soilX)
            {
                for(int soilZ = z - 1; soilZ <= z + 1; ++soilZ)
                {
                    float bonus = 0.0F;

                    if(world.getBlock(soilX, y - 1, soilZ) == Blocks.farmland)
                    {
                        bonus = 1.0F;

                        if(world.getBlockMetadata(soilX, y - 1, soilZ) > 0)
                        {
                            bonus = 3.0F;
                        }
                    }

                    if(soilX != x || soilZ != z)
                    {
                        bonus /= 4.0F;
                    }

                    growth += bonus;
                }
            }

            // Crowding on a diagonal, or on both axes at once, halves the growth factor.
            if(diagonal || alongX && alongZ)
            {
                growth /= 2.0F;
            }

            // With wet farmland in all nine cells, growth = 1 + 3 + 8*0.75 = 10, and 25/10
            // truncates to 2, so nextInt(3) gives 0 one time in three. With no farmland, growth is
            // 1 and the chance is 1 in 26. Halved to 5, it is 1 in 6.
            if(random.nextInt((int)(25.0F / growth) + 1) == 0)
            {
                // The guard above keeps metadata below 7 before this step, so the new stage is at
                // most 7.
                ++metadata;
                world.setBlock(x, y, z, metadata, 2);
            }
        }
    }
}
