package unnamed;

/**
 * The pumpkin and the lantern. Set on two snow blocks, it and they become a snow golem; set on a T
 * of four iron blocks, along x or along z, they become an iron golem, marked as made by a player.
 */
public class PumpkinBlock extends Block
{
    public PumpkinBlock()
    {
        super(Material3.gourd);
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z)
    {
        if (world.getBlock(x, y - 1, z) == Blocks.snowBlock && world.getBlock(x, y - 2, z) == Blocks.snowBlock)
        {
            world.setBlockToAir(x, y, z);
            world.setBlockToAir(x, y - 1, z);
            world.setBlockToAir(x, y - 2, z);
            HostileEntity2 golem = new HostileEntity2(world);
            golem.setLocationAndAngles(x + 0.5D, y - 2, z + 0.5D, 0.0F, 0.0F);
            world.spawnEntity(golem);
            return;
        }

        if (world.getBlock(x, y - 1, z) == Blocks.ironBlock && world.getBlock(x, y - 2, z) == Blocks.ironBlock)
        {
            // The arms lie along x or along z beside the upper body block.
            boolean alongX = world.getBlock(x - 1, y - 1, z) == Blocks.ironBlock && world.getBlock(x + 1, y - 1, z) == Blocks.ironBlock;
            boolean alongZ = world.getBlock(x, y - 1, z - 1) == Blocks.ironBlock && world.getBlock(x, y - 1, z + 1) == Blocks.ironBlock;

            if (alongX || alongZ)
            {
                world.setBlockToAir(x, y, z);
                world.setBlockToAir(x, y - 1, z);
                world.setBlockToAir(x, y - 2, z);
                world.setBlockToAir(alongX ? x - 1 : x, y - 1, alongX ? z : z - 1);
                world.setBlockToAir(alongX ? x + 1 : x, y - 1, alongX ? z : z + 1);
                SpiderEntity golem = new SpiderEntity(world);
                // Bit 0 of its watched byte 16, saved with it, is the mark of a golem that a
                // player made; it keeps the golem from taking living targets.
                golem.setClimbing(true);
                golem.setLocationAndAngles(x + 0.5D, y - 2, z + 0.5D, 0.0F, 0.0F);
                world.spawnEntity(golem);
            }
        }
    }
}
