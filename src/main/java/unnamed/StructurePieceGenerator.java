/*
 * A structure piece holding a stairway inside a 5 by 11 by 8 box. create accepts a new piece only
 * if its box passes isHighLevel and overlaps no piece already in the list. addBlocks fills the
 * box, opens an upper and a lower entrance, and lays a descending flight of stairs between them.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructurePieceGenerator extends ComposedPiece {
    @Override
    public final void addChildPieces(PieceRegistry piece, List list, Random random) {
        // Spawns one child piece through createSecondChild with offsets 1 and 1, which assumes the
        // given piece is a StartEntry.
        createSecondChild((StartEntry) piece, list, random, 1, 1);
    }

    public static StructurePieceGenerator tryCreate(List list, Random random, int i, int j, int k, int l, int i1) {
        return create(list, random, i, j, k, l, i1);
    }

    public static StructurePieceGenerator create(
            List list, Random random, int i, int j, int k, int l, int i1) {
        // The box is 5 wide, 11 high and 8 deep, offset by -1, -7 and 0 from (i, j, k) and turned
        // by l.
        BoundingBox box = BoundingBox.createOffset(i, j, k, -1, -7, 0, 5, 11, 8, l);
        // Returns null when the placement is rejected, so callers must check the result.
        return StructurePiece.isHighLevel(box) && PieceRegistry.findIntersecting(list, box) == null
                ? new StructurePieceGenerator(i1, random, box, l)
                : null;
    }

    public StructurePieceGenerator() {
    }

    public StructurePieceGenerator(int i, Random random, BoundingBox box, int j) {
        super(i);
        // The last constructor argument is stored in height, while orientation comes from the
        // random source.
        height = j;
        orientation = randomOrientation(random);
        boundingBox = box;
    }

    @Override
    public final boolean addBlocks(World world, Random random, BoundingBox box) {
        // Returns false without placing any block when isBlockSolid is true for this box.
        if (isBlockSolid(world, box)) return false;
        // Fills local x 0 to 4, y 0 to 10, z 0 to 7, the whole box, before the openings and stairs
        // are cut in.
        fillWithRandomBlocks(world, box, 0, 0, 0, 4, 10, 7, true, random,
                StructureGenerator.getInstance());
        // The upper entrance is at y 7 on the front face, z 0, and the lower opening is at y 1 on
        // the back face, z 7, so the stairs run from front top to back bottom.
        placeEntrance(world, box, orientation, 1, 7, 0);
        placeEntrance(world, box, DoorType.OPENING, 1, 1, 7);
        int j = getRotatedMeta(Blocks.stairs, 2);
        // Step k puts stairs at y=6-k, z=k+1 across x 1..3, descending from (y6, z1) to (y1, z6).
        // Stone brick goes under the first five steps only.
        for (int k = 0; k < 6; k++) {
            placeBlock(world, Blocks.stairs, j, 1, 6 - k, k + 1, box);
            placeBlock(world, Blocks.stairs, j, 2, 6 - k, k + 1, box);
            placeBlock(world, Blocks.stairs, j, 3, 6 - k, k + 1, box);
            if (k < 5) {
                placeBlock(world, Blocks.stonebrick, 0, 1, 5 - k, k + 1, box);
                placeBlock(world, Blocks.stonebrick, 0, 2, 5 - k, k + 1, box);
                placeBlock(world, Blocks.stonebrick, 0, 3, 5 - k, k + 1, box);
            }
        }
        return true;
    }
}
