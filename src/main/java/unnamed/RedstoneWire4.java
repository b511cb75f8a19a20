/*
 * Holds a power byte that is saved to NBT and clamped on load. The connection update triggers a
 * block event carrying power when the space above is air.
 */
package unnamed;

public class RedstoneWire4 extends TileEntityBase
{

    public byte power;
    public boolean powered;

    // Fires the block event only when the space above is open; the material below selects the event type
    public final void updateConnection(World world, int i, int j, int k)
    {
        Block block = world.sampleTile(i, j + 1, k);
        if (block.material == Material3.air)
        {
            block = world.sampleTile(i, j - 1, k);
            // Code 0 applies to any material other than the four checked; each check tests a
            // different material, so at most one of them sets l.
            int l = 0;
            if (block.material == Material3.stone)
            {
                l = 1;
            }
            if (block.material == Material3.sand)
            {
                l = 2;
            }
            if (block.material == Material3.glass)
            {
                l = 3;
            }
            if (block.material == Material3.wood)
            {
                l = 4;
            }
            // The material code and the power byte are passed as the event's two parameters.
            world.dispatchBlockEvent(i, j, k, Blocks.noteBlock, l, power);
        }
    }

    @Override
    public final void writeToNbt(CompoundTag tag)
    {
        super.writeToNbt(tag);
        tag.setByte(StringConstants3.stringTable[723], power);
    }

    @Override
    public final void readFromNbt(CompoundTag tag)
    {
        super.readFromNbt(tag);
        power = tag.getByte(StringConstants3.stringTable[723]);
        // The clamp keeps power between 0 and 24, so a stored 30 loads as 24 and -5 loads as 0.
        if (power < 0)
        {
            power = 0;
        }
        if (power > 24)
        {
            power = 24;
        }
    }
}
