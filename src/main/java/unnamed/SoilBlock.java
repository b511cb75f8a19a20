/*
 * A soil-material block listed in the default creative tab that yields one fixed item, four at a
 * time. On a random update it checks the sky light at its own position and reacts when that light
 * is above 11.
 */
package unnamed;

import java.util.Random;

public final class SoilBlock extends Block
{
    private OctaveNoise2 decayState;

    public SoilBlock()
    {
        super(Material3.soil);
        flipY = true;
        setCreativeTab(GameObjectType.defaultTab);
    }

    @Override
    public final Item getItemDrop(int metadata, Random random, int fortune)
    {
        return GameItems.item;
    }

    @Override
    public final int quantityDropped(Random random)
    {
        return 4;
    }

    @Override
    public final void updateState(World world, int x, int y, int z, Random random)
    {
        // Too bright: the block drops its items and is removed
        if(world.getLightValue(LightType.SKY, x, y, z) > 11)
        {
            // The metadata is read before the block is changed below, so the drop uses the block's
            // current state, with fortune 0.
            dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockMetadata(x, y, z);
        }
    }
}
