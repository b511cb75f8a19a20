package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePlacer extends ComposedPiece {

    private SnowLayerBlock2 pattern;
    private int tries;
    
    @Override
    public final void writeNbt(CompoundTag item_in)
    {
        super.writeNbt(item_in);
        // readNbt reads tries back under this same key, so the two keys must stay in step.
        item_in.putInt(LangStrings.strings[1011], tries);
    }


    public StructurePlacer() {}

    @Override
    public final boolean addComponentParts(World world_in, Random rand_in, BoundingBox bou_in)
    {
        if (hasLiquidInBox(world_in, bou_in))
            return false;
        
        // Each step i along the depth draws one 5x5 cross-section: a stone border at x 0 and 4 and
        // y 0 and 4 around a 3x3 of air.
        for(int i = 0; i < tries; ++i){
            // Draws bottom row
            placeBlock(world_in, Blocks.STONE, 0, 0, 0, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 1, 0, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 2, 0, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 3, 0, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 4, 0, i, bou_in);

            // Draws middle rows
            for(int j = 1; j <= 3; ++j){
                placeBlock(world_in, Blocks.STONE, 0, 0, j, i, bou_in);
                placeBlock(world_in, Blocks.AIR, 0, 1, j, i, bou_in);
                placeBlock(world_in, Blocks.AIR, 0, 2, j, i, bou_in);
                placeBlock(world_in, Blocks.AIR, 0, 3, j, i, bou_in);
                placeBlock(world_in, Blocks.STONE, 0, 4, j, i, bou_in);
            }

            // Draws top row
            placeBlock(world_in, Blocks.STONE, 0, 0, 4, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 1, 4, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 2, 4, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 3, 4, i, bou_in);
            placeBlock(world_in, Blocks.STONE, 0, 4, 4, i, bou_in);

        }
 
        return true;
    }

    @Override
    public final void readNbt(CompoundTag item_in)
    {
        super.readNbt(item_in);
        tries = item_in.getInt(LangStrings.strings[1011]);
    }


    public StructurePlacer(int x_in, Random rand_in, BoundingBox selectionBox_in, int direction_in) {
        super(x_in);
        height = direction_in;
        boundingBox = selectionBox_in;
        // Depth follows the box's Z size for direction 0 or 2 and its X size otherwise, and sets
        // how many cross-sections generate draws.
        tries = direction_in == 2 || direction_in == 0 ? selectionBox_in.getZSize() : selectionBox_in.getXSize();
    }     

    public static BoundingBox findSpawn(List adjPieces_in, int xStart_in, int yStart_in, int zStart_in, int rotation_in)
    {
        // Size attribute
        BoundingBox slot = BoundingBox.createOffset(xStart_in, yStart_in, zStart_in, -1, -1, 0, 5, 5, 4, rotation_in);
        PieceRegistry currentPieceBox = PieceRegistry.findIntersecting(adjPieces_in, slot);
        // Without a piece from findPiece there is nothing to fit against.
        if(currentPieceBox == null)
            return null;
         // Fitting is tried only when that piece's maxX matches the full box's maxX.
         if (currentPieceBox.boundingBox.maxX == slot.maxX)
        {
            // Tries depths 3, 2 and 1, returning depth d once the depth d-1 box clears the piece;
            // for example, depth 3 when the depth-2 box does not intersect.
            for (int height = 3; height > 0; --height)
            {
                slot = BoundingBox.createOffset(xStart_in, yStart_in, zStart_in, -1, -1, 0, 5, 5, height - 1, rotation_in);
                if (!currentPieceBox.boundingBox.intersects(slot))
                {
                    return BoundingBox.createOffset(xStart_in, yStart_in, zStart_in, -1, -1, 0, 5, 5, height, rotation_in);
                }
            }
        }
        return null;
    }
}
