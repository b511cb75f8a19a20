/*
 * Defines a structure piece that takes a 5 by 12 by 9 box and builds a cobblestone tower with a
 * lower rear room when post-processed. create builds the oriented box and returns a piece only
 * when create(box) accepts it and no piece in the list intersects it. On the first postProcess
 * call the piece stores a base height from averageLightLevel in savedStage and moves its box
 * vertically to match; later calls reuse that stored value. It then carves air and places walls,
 * floors, details and a foundation, all in piece-local coordinates.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BoundedRoomPiece extends StructurePiece
{
    private MessageOnlyThrowable message;
    private ApproachTargetGoal target;

    /**
     * The box spans 5 along x, 12 in height and 9 along z, starts at (x, y, z) with zero offset
     * and is turned by orientation. A null result means the site is rejected.
     */
    public static BoundedRoomPiece create(final StructurePiece piece, final List pieces, final Random random, final int x, final int y, final int z, final int orientation, final int functionId) {
        final BoundingBox box = BoundingBox.createOffset(x, y, z, 0, 0, 0, 5, 12, 9, orientation);
        return (create(box) && PieceRegistry.findIntersecting(pieces, box) == null) ? new BoundedRoomPiece(piece, functionId, random, box, orientation) : null;
    }
    
    public BoundedRoomPiece(final StructurePiece piece, final int functionId, final Random random, final BoundingBox box, final int orientation) {
        super(piece, functionId);

        this.height = orientation;

        boundingBox = box;
    }

    @Override
    public final boolean postProcess(final World world, final Random random, final BoundingBox box) {
        // A negative savedStage means the height has not been computed yet. If the computed value
        // is also negative, nothing is built and true is still returned.
        if (savedStage < 0) {
            savedStage = averageLightLevel(world, box);
            if (savedStage < 0) {
                return true;
            }

            // Moves the box so its top sits 11 above savedStage. With savedStage 64 and maxY 70
            // the shift is 64 - 70 + 12 - 1 = 5, so maxY becomes 75.
            boundingBox.offset(0, savedStage - boundingBox.maxY + 12 - 1, 0);
        }
        
        // Clears the ground-floor space (x 1 to 3, y 1 to 3, z 1 to 7) and then an upper shaft (y
        // 5 to 9, z 1 to 3) before any wall is placed.
        final Block block = Blocks.air;
        fillBox(world, box, 1, 1, 1, 3, 3, 7, block, block, false);
    	
        final Block block2 = Blocks.air;
        fillBox(world, box, 1, 5, 1, 3, 9, 3, block2, block2, false);

        final Block block3 = Blocks.cobblestone;
        fillBox(world, box, 1, 0, 0, 3, 0, 8, block3, block3, false);

        final Block block4 = Blocks.cobblestone;
        fillBox(world, box, 1, 1, 0, 3, 10, 0, block4, block4, false);

        final Block block5 = Blocks.cobblestone;
        fillBox(world, box, 0, 1, 1, 0, 10, 3, block5, block5, false);

        final Block block6 = Blocks.cobblestone;
        fillBox(world, box, 4, 1, 1, 4, 10, 3, block6, block6, false);
        
        final Block block7 = Blocks.cobblestone;
        fillBox(world, box, 0, 0, 4, 0, 4, 7, block7, block7, false);
        
        final Block block8 = Blocks.cobblestone;
        fillBox(world, box, 4, 0, 4, 4, 4, 7, block8, block8, false);
        
        final Block block9 = Blocks.cobblestone;
        fillBox(world, box, 1, 1, 8, 3, 4, 8, block9, block9, false);
        
        final Block block10 = Blocks.cobblestone;
        fillBox(world, box, 1, 5, 4, 3, 10, 4, block10, block10, false);
        
        final Block block11 = Blocks.cobblestone;
        fillBox(world, box, 1, 5, 5, 3, 5, 7, block11, block11, false);
        
        final Block block12 = Blocks.cobblestone;
        // This y 9 slab covers x 0 to 4 and z 0 to 4, which includes the top layer of the air
        // shaft. Its result there depends on running after that carve.
        fillBox(world, box, 0, 9, 0, 4, 9, 4, block12, block12, false);
        
        final Block block13 = Blocks.cobblestone;
        fillBox(world, box, 0, 4, 0, 4, 4, 4, block13, block13, false);
       
        // Four single blocks at y 11 sit over the middle of each tower edge, one layer above the
        // walls, which end at y 10.
        placeBlock(world, Blocks.cobblestone, 0, 0, 11, 2, box);
        placeBlock(world, Blocks.cobblestone, 0, 4, 11, 2, box);
        placeBlock(world, Blocks.cobblestone, 0, 2, 11, 0, box);
        placeBlock(world, Blocks.cobblestone, 0, 2, 11, 4, box);
        
        placeBlock(world, Blocks.cobblestone, 0, 1, 1, 6, box);
        placeBlock(world, Blocks.cobblestone, 0, 1, 1, 7, box);
        placeBlock(world, Blocks.cobblestone, 0, 2, 1, 7, box);
        placeBlock(world, Blocks.cobblestone, 0, 3, 1, 6, box);
        placeBlock(world, Blocks.cobblestone, 0, 3, 1, 7, box);
      
        placeBlock(world, Blocks.stoneStairs, this.blockMeta(Blocks.stoneStairs, 3), 1, 1, 5, box);
        placeBlock(world, Blocks.stoneStairs, this.blockMeta(Blocks.stoneStairs, 3), 2, 1, 6, box);
        placeBlock(world, Blocks.stoneStairs, this.blockMeta(Blocks.stoneStairs, 3), 3, 1, 5, box);
        placeBlock(world, Blocks.stoneStairs, this.blockMeta(Blocks.stoneStairs, 1), 1, 2, 7, box);
       
        placeBlock(world, Blocks.stoneStairs, this.blockMeta(Blocks.stoneStairs, 0), 3, 2, 7, box);
       
        // Bars go in pairs at y 2 to 3 and y 6 to 7 on the tower sides. Single bars at y 3 go in
        // the rear room's side walls and back wall.
        placeBlock(world, Blocks.bars, 0, 0, 2, 2, box);
        placeBlock(world, Blocks.bars, 0, 0, 3, 2, box);
		
        placeBlock(world, Blocks.bars, 0, 4, 2, 2, box);
		placeBlock(world, Blocks.bars, 0, 4, 3, 2, box);
		
		placeBlock(world, Blocks.bars, 0, 0, 6, 2, box);
		placeBlock(world, Blocks.bars, 0, 0, 7, 2, box);
		
		placeBlock(world, Blocks.bars, 0, 4, 6, 2, box);
		placeBlock(world, Blocks.bars, 0, 4, 7, 2, box);
		
		placeBlock(world, Blocks.bars, 0, 2, 6, 0, box);
		placeBlock(world, Blocks.bars, 0, 2, 7, 0, box);
		
		placeBlock(world, Blocks.bars, 0, 2, 6, 4, box);
		placeBlock(world, Blocks.bars, 0, 2, 7, 4, box);
		
		placeBlock(world, Blocks.bars, 0, 0, 3, 6, box);
		placeBlock(world, Blocks.bars, 0, 4, 3, 6, box);
		
		placeBlock(world, Blocks.bars, 0, 2, 3, 8, box);
       
		placeBlock(world, Blocks.glass, 0, 2, 4, 7, box);
		placeBlock(world, Blocks.glass, 0, 1, 4, 6, box);
		placeBlock(world, Blocks.glass, 0, 3, 4, 6, box);
		placeBlock(world, Blocks.glass, 0, 2, 4, 5, box);
		
        // The wool meta is computed once. The loop then stacks nine blocks in column x 3, z 3,
        // from y 1 to y 9.
        final int meta = this.blockMeta(Blocks.wool, 4);
        for (int i = 1; i <= 9; ++i) {
            placeBlock(world, Blocks.wool, meta, 3, i, 3, box);
        }
		
		// Reopens two cells of the front wall at x 2, which the earlier cobblestone fill had
		// closed, so this must run after that fill. The ladder then goes into the lower cell.
		placeBlock(world, Blocks.air, 0, 2, 1, 0, box);
		placeBlock(world, Blocks.air, 0, 2, 2, 0, box);
		
		this.placeLadder(world, box, 2, 1, 0, this.blockMeta(Blocks.ladder, 1));
        final Block block14;
        final Block block15;
        // The step goes at (2, 0, -1) only when that cell is air and the cell beneath it is not.
        if ((block14 = this.getBlockAt(world, 2, 0, -1, box)).material == Material3.air && (block15 = this.getBlockAt(world, 2, -1, -1, box)).material != Material3.air) {
            placeBlock(world, Blocks.stoneStairs, this.blockMeta(Blocks.stoneStairs, 3), 2, 0, -1, box);
        }
		
        // Visits every column of the 5 by 9 footprint. Each column gets a call at y 12, just above
        // the 12-block height, and a cobblestone foundation call starting at y -1.
        for (int jx = 0; jx < 9; ++jx) {
            for (int j = 0; j < 5; ++j) {
                this.placeBlock(world, j, 12, jx, box);
                this.placeFoundation(world, Blocks.cobblestone, 0, j, -1, jx, box);
            }
        }
       
        spreadGrowth(world, box, 2, 1, 2, 1);
        return true;
    }
	
    /**
     * Ignores its argument and always returns 2.
     */
    @Override
    public final int getOpacity(final int random) {
        return 2;
    }
	
    public BoundedRoomPiece() {
    }
}
