/*
 * Generates a 6x6, 15-layer tower piece that lifts itself onto the terrain and offers a room on
 * each of its four sides. addChildPieces passes each side's position and a direction code to
 * RoomGenerator. addComponentParts then builds, from the bottom up, a walled shaft, a plank
 * platform, glass corner posts, a stoneWall roof and a fence ring at y 11.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomRoomPiece3 extends StructurePiece
{
    private StairPiece stair;
    private RoomPiece room;

    @Override
    public final void addChildPieces(PieceRegistry piece, List list, Random random)
    {
        RandomRoomPiece3 self;

        // Each call offers a room one block beyond a side of the box and four below its top: the
        // minX side gets direction 1, maxX2 gets 3, minZ gets 2 and maxZ gets 0.
        RoomGenerator.tryPlaceRoom((StartPiece)piece, list, random, this.boundingBox.minX - 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, 1, this.componentType);
        self = this;
        RoomGenerator.tryPlaceRoom((StartPiece)piece, list, random, this.boundingBox.maxX2 + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ + 1, 3, this.componentType);
        self = this;
        RoomGenerator.tryPlaceRoom((StartPiece)piece, list, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.minZ - 1, 2, this.componentType);
        self = this;
        RoomGenerator.tryPlaceRoom((StartPiece)piece, list, random, this.boundingBox.minX + 1, this.boundingBox.maxY - 4, this.boundingBox.maxZ + 1, 0, this.componentType);      
    }

    public RandomRoomPiece3(StartPiece piece, int depth, Random random, int x, int z)
    {
        super(piece, depth);
        this.height = random.nextInt(4);

        switch (this.height)
        {
            case 0:
            case 2:

                // The box covers x to x+5 and z to z+5, with y from 64 to 78.
                this.boundingBox = new BoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);       
                break;

            default:

                this.boundingBox = new BoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
        }
    }

    @Override
    public final boolean addComponentParts(World world, Random random, BoundingBox box)
    {
        // Lift the piece onto the terrain the first time it is generated
        if (this.depth < 0)
        {
            this.depth = this.getTopOffset(world, box);

            // If no level is found, the method returns true without building, so generation
            // carries on; depth stays negative, so a later call tries again.
            if (this.depth < 0)
            {
                return true;
            }

            // Moves the box so its top sits 3 above the found level: depth 70 with maxY 78 shifts
            // it by -5, giving maxY 73.
            this.boundingBox.offset(0, this.depth - this.boundingBox.maxY + 3, 0);
        }

        // Coordinates are local to the box: a 4x4 shaft from y 0 to 12, with stoneWall as the
        // shell and air as the fill.
        this.fillBox(world, box, 1, 0, 1, 4, 12, 4, Blocks.stoneWall, Blocks.air, false);
        // A 2x2 plank platform covers the shaft's centre columns at y 12.
        this.placeBlock(world, Blocks.planks, 0, 2, 12, 2, box);
        this.placeBlock(world, Blocks.planks, 0, 3, 12, 2, box);
        this.placeBlock(world, Blocks.planks, 0, 2, 12, 3, box);
        this.placeBlock(world, Blocks.planks, 0, 3, 12, 3, box);
        // Glass pairs at y 13 and 14 stand on the shaft's four corners, columns 1 and 4.
        this.placeBlock(world, Blocks.glass, 0, 1, 13, 1, box);
        this.placeBlock(world, Blocks.glass, 0, 1, 14, 1, box);
        this.placeBlock(world, Blocks.glass, 0, 4, 13, 1, box);
        this.placeBlock(world, Blocks.glass, 0, 4, 14, 1, box);
        this.placeBlock(world, Blocks.glass, 0, 1, 13, 4, box);
        this.placeBlock(world, Blocks.glass, 0, 1, 14, 4, box);
        this.placeBlock(world, Blocks.glass, 0, 4, 13, 4, box);
        this.placeBlock(world, Blocks.glass, 0, 4, 14, 4, box);
        this.fillBox(world, box, 1, 15, 1, 4, 15, 4, Blocks.stoneWall, Blocks.stoneWall, false);

        for (int y = 0; y <= 5; ++y)
        {
            for (int x = 0; x <= 5; ++x)
            {
                // Only the outer ring of the 6x6 grid (an index of 0 or 5) gets a fence, so (0,3)
                // does and (2,3) does not; the loop's y is the z axis.
                if (x == 0 || x == 5 || y == 0 || y == 5)
                {
                    this.placeBlock(world, Blocks.fence, 0, x, 11, y, box);
                    this.fillColumnDown(world, x, 12, y, box);      
                }
            }
        }

        return true;
    }

    public RandomRoomPiece3() {}
}
