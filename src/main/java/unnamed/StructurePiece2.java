/*
 * Structure piece whose box is laid out with a random orientation and can be moved once onto the
 * mean terrain height of the area it covers. The dimensions and the cached mean are saved and
 * restored through NBT, so a loaded piece keeps its settled height. adjustToTerrain needs the box
 * to be set first and moves the box only on its first successful call.
 */
package unnamed;

import java.util.Random;

public abstract class StructurePiece2 extends PieceRegistry
{

    public int width;
    private int height;

    public int depth;
    /**
     * -1 means not yet adjusted; any value of 0 or more makes adjustToTerrain return at once.
     */
    private int averageHeight;

    /**
     * Leaves width, height and depth at zero and the mean uncomputed, for pieces that readNbt
     * fills in.
     */
    public StructurePiece2()
    {
        averageHeight = -1;
    }

    public StructurePiece2(Random random, int x, int y, int z, int width, int height, int depth)
    {
        super(0);
        averageHeight = -1;
        this.width = width;
        this.height = height;
        this.depth = depth;
        // The random value from 0 to 3 is kept in the base class field. 0 and 2 lay width along x
        // and depth along z, while 1 and 3 swap them, so a 5 by 7 piece at x 10, z 20 spans x 10
        // to 14 and z 20 to 26, or x 10 to 16 and z 20 to 24.
        super.height = random.nextInt(4);
        switch(super.height)
        {
        case 0:
        case 2:
            boundingBox = new BoundingBox(x, y, z, (x + width) - 1, (y + height) - 1, (z + depth) - 1);
            break;

        default:
            boundingBox = new BoundingBox(x, y, z, (x + depth) - 1, (y + height) - 1, (z + width) - 1);
            break;
        }
    }

    @Override
    public void writeNbt(CompoundTag tag)
    {
        // Four ints are stored under keys taken from string tables, and readNbt reads the same
        // keys, so both methods must change together.
        tag.putInt(StringTable7.strings[847], width);
        tag.putInt(StringTable7.strings[848], height);
        tag.putInt(StringTable7.strings[849], depth);
        tag.putInt(ConstantStrings.stringPool[657], averageHeight);
    }

    @Override
    public void readNbt(CompoundTag tag)
    {
        width = tag.getInt(StringTable7.strings[847]);
        height = tag.getInt(StringTable7.strings[848]);
        depth = tag.getInt(StringTable7.strings[849]);
        averageHeight = tag.getInt(ConstantStrings.stringPool[657]);
    }

    public final boolean adjustToTerrain(World world, BoundingBox boundingBox, int yOffset)
    {
        // A piece that has already settled is not moved again.
        if(averageHeight >= 0)
            return true;
        int totalHeightSum = 0;
        int sampleCount = 0;
        for(int x = this.boundingBox.minZ; x <= this.boundingBox.maxZ; x++)
        {
            // Only columns inside the given box count, tested at y 64. The outer loop walks minZ
            // to maxZ and the inner loop walks minX to maxX2.
            for(int z = this.boundingBox.minX; z <= this.boundingBox.maxX2; z++)
                if(boundingBox.contains(z, 64, x))
                {
                    // Each column counts as at least sea level, so water or ground below it cannot
                    // pull the mean down.
                    totalHeightSum += Math.max(world.getHeightValue(z, x), world.chunkLoader.getSeaLevel());
                    sampleCount++;
                }

        }

        // With no column in the box nothing is cached, so a later call can still try.
        if(sampleCount == 0)
        {
            return false;
        } else
        {
            // The mean uses integer division: heights 70, 63 and 60 with sea level 63 count as 70,
            // 63 and 63, giving 196 / 3 = 65. The box is then moved so that minY becomes the mean
            // plus yOffset.
            averageHeight = totalHeightSum / sampleCount;
            this.boundingBox.offset(0, (averageHeight - this.boundingBox.minY) + yOffset, 0);
            return true;
        }
    }
}
