/*
 * Decorates one chunk: ores first, then on average one call in five a tree on the top surface of a
 * random column, and, only for the chunk whose origin is 0,0, the flying entity.
 */
package unnamed;

public final class ChunkDecorator2 extends BiomeDecorator
{
    private FeatureGenerator2 treeGenerator = new TrunkTreeFeature(ResourceTable.bottomBlock);

    @Override
    public final void decorate(Biome biome)
    {
        this.generateOres();

        if (this.random.nextInt(5) == 0)
        {
            // nextInt(16) + 8 puts the column 8 to 23 blocks past the chunk origin on each axis.
            int x = this.originX + this.random.nextInt(16) + 8;
            int z = this.originZ + this.random.nextInt(16) + 8;
            int y = this.world.getTopY(x, z);
            this.treeGenerator.generate(this.world, this.random, x, y, z);
        }

        // the chunk at the origin also gets the flying entity spawned above it
        if (this.originX == 0 && this.originZ == 0)
        {
            SegmentedFlyingEntity entity = new SegmentedFlyingEntity(this.world);
            entity.spawnAt(0.0D, 128.0D, 0.0D, this.random.nextFloat() * 360.0F, 0.0F);
            this.world.spawnEntity(entity);
        }
    }
}
