/*
 * Builds one fixed-size room piece of a generated structure. createPiece computes a 13 by 14 by 13
 * box around an anchor point and rejects it on a limit check or an overlap. generateParts requests
 * two further side pieces through the registry, and buildRooms writes the blocks. buildRooms uses
 * local coordinates 0 to 12 across and 0 to 13 up and passes the given box to every fill and place
 * call. The room has a cross-shaped base, a walled hall with a central stair and two soul sand
 * beds topped with nether wart.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece4 extends BasePiece
{
    private DropParticle particle;

    public StructureRoomPiece4() {}

    /**
     * The type goes to the superclass constructor, and height and boundingBox are inherited fields
     * set here.
     */
    public StructureRoomPiece4(int type, Random random, BoundingBox box, int height)
    {
        super(type);
        this.height = height;
        this.boundingBox = box;
    }

    /**
     * Both side pieces use the same first offset of 5, with second offsets 3 and 11. The registry
     * must be a RandomWorld, or the cast throws ClassCastException.
     */
    @Override
    public final void generateParts(PieceRegistry registry, List pieces, Random random)
    {
        generateSidePiece((RandomWorld)registry, pieces, random, 5, 3, true);
        generateSidePiece((RandomWorld)registry, pieces, random, 5, 11, true);
    }

    /**
     * Returns null when exceedsPieceLimit reports false or findIntersecting finds an existing
     * piece, so callers must handle a null result.
     */
    public static StructureRoomPiece4 createPiece(List pieces, Random random, int x, int y, int z, int height, int type)
    {
        BoundingBox box = BoundingBox.createOffset(x, y, z, -5, -3, 0, 13, 14, 13, height);
        return !exceedsPieceLimit(box) || PieceRegistry.findIntersecting(pieces, box) != null ? null : new StructureRoomPiece4(type, random, box, height);
    }

    @Override
    public final boolean buildRooms(World world, Random random, BoundingBox box)
    {
        fillBox(world, box, 0, 3, 0, 12, 4, 12, Blocks.wall, Blocks.wall, false);
        // Pillar fills the whole upper volume before the side wall fills that overlap it.
        fillBox(world, box, 0, 5, 0, 12, 13, 12, Blocks.pillar, Blocks.pillar, false);
        fillBox(world, box, 0, 5, 0, 1, 12, 12, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 11, 5, 0, 12, 12, 12, Blocks.wall, Blocks.wall, false);
        // The end walls cover x 2 to 4 and 8 to 10 from y 5, but x 5 to 7 only from y 9. This
        // leaves a three-wide opening at y 5 to 8 in each end.
        fillBox(world, box, 2, 5, 11, 4, 12, 12, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 8, 5, 11, 10, 12, 12, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 5, 9, 11, 7, 12, 12, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 2, 5, 0, 4, 12, 1, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 8, 5, 0, 10, 12, 1, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 5, 9, 0, 7, 12, 1, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 2, 11, 2, 10, 12, 10, Blocks.wall, Blocks.wall, false);

        int i;
        // Odd i gives six trim columns per outer face at y 10 to 11. On the y 13 rim, wall goes at
        // each odd i and trim at the next even one; for example, i = 11 puts wall at 11 and trim
        // at 12.
        for (i = 1; i <= 11; i += 2)
        {
            fillBox(world, box, i, 10, 0, i, 11, 0, Blocks.trim, Blocks.trim, false);
            fillBox(world, box, i, 10, 12, i, 11, 12, Blocks.trim, Blocks.trim, false);
            fillBox(world, box, 0, 10, i, 0, 11, i, Blocks.trim, Blocks.trim, false);
            fillBox(world, box, 12, 10, i, 12, 11, i, Blocks.trim, Blocks.trim, false);
            placeBlock(world, Blocks.wall, 0, i, 13, 0, box);
            placeBlock(world, Blocks.wall, 0, i, 13, 12, box);
            placeBlock(world, Blocks.wall, 0, 0, 13, i, box);
            placeBlock(world, Blocks.wall, 0, 12, 13, i, box);
            placeBlock(world, Blocks.trim, 0, i + 1, 13, 0, box);
            placeBlock(world, Blocks.trim, 0, i + 1, 13, 12, box);
            placeBlock(world, Blocks.trim, 0, 0, 13, i + 1, box);
            placeBlock(world, Blocks.trim, 0, 12, 13, i + 1, box);
        }

        // The loop only sets rim trim at positions 2 to 12, so the corner positions at 0 are set
        // here.
        placeBlock(world, Blocks.trim, 0, 0, 13, 0, box);
        placeBlock(world, Blocks.trim, 0, 0, 13, 12, box);
        placeBlock(world, Blocks.trim, 0, 0, 13, 0, box);
        placeBlock(world, Blocks.trim, 0, 12, 13, 0, box);

        for (i = 3; i <= 9; i += 2)
        {
            fillBox(world, box, 1, 7, i, 1, 8, i, Blocks.trim, Blocks.trim, false);
            fillBox(world, box, 11, 7, i, 11, 8, i, Blocks.trim, Blocks.trim, false);
        }

        int decorMeta = getMetadata(Blocks.decor, 3);

        int j;
        int decorMetaEast;

        // Each step lays a decor tread across x 5 to 7 at y step + 5, z step + 4, climbing from y
        // 5 at z 4 to y 11 at z 10. Wall under the tread starts at y 5 for z 5 to 8 and at y 8 for
        // z 9 to 10. At step 0 (z 4) neither range matches, so nothing is filled under it.
        for (int step = 0; step <= 6; ++step)
        {
            i = step + 4;

            for (j = 5; j <= 7; ++j)
            {
                placeBlock(world, Blocks.decor, decorMeta, j, step + 5, i, box);
            }

            if (i >= 5 && i <= 8)
            {
                fillBox(world, box, 5, 5, i, 7, step + 4, i, Blocks.wall, Blocks.wall, false);
            }
            else if (i >= 9 && i <= 10)
            {
                fillBox(world, box, 5, 8, i, 7, step + 4, i, Blocks.wall, Blocks.wall, false);
            }

            // For example, step 3 at z 7 fills y 9 to 12.
            if (step > 0)
            {
                fillBox(world, box, 5, step + 6, i, 7, step + 9, i, Blocks.pillar, Blocks.pillar, false);
            }
        }

        // This last tread sits one above and one beyond the loop's final tread at y 11, z 10.
        for (i = 5; i <= 7; ++i)
        {
            placeBlock(world, Blocks.decor, decorMeta, i, 12, 11, box);
        }

        fillBox(world, box, 5, 6, 7, 5, 7, 7, Blocks.trim, Blocks.trim, false);
        fillBox(world, box, 7, 6, 7, 7, 7, 7, Blocks.trim, Blocks.trim, false);
        fillBox(world, box, 5, 13, 12, 7, 13, 12, Blocks.pillar, Blocks.pillar, false);
        fillBox(world, box, 2, 5, 2, 3, 5, 3, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 2, 5, 9, 3, 5, 10, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 2, 5, 4, 2, 5, 8, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 9, 5, 2, 10, 5, 3, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 9, 5, 9, 10, 5, 10, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 10, 5, 4, 10, 5, 8, Blocks.wall, Blocks.wall, false);
        // j, earlier a loop index, now holds the metadata for argument 1, used at x 4;
        // decorMetaEast holds argument 0, used at x 8.
        decorMetaEast = getMetadata(Blocks.decor, 0);
        j = getMetadata(Blocks.decor, 1);
        placeBlock(world, Blocks.decor, j, 4, 5, 2, box);
        placeBlock(world, Blocks.decor, j, 4, 5, 3, box);
        placeBlock(world, Blocks.decor, j, 4, 5, 9, box);
        placeBlock(world, Blocks.decor, j, 4, 5, 10, box);
        placeBlock(world, Blocks.decor, decorMetaEast, 8, 5, 2, box);
        placeBlock(world, Blocks.decor, decorMetaEast, 8, 5, 3, box);
        placeBlock(world, Blocks.decor, decorMetaEast, 8, 5, 9, box);
        placeBlock(world, Blocks.decor, decorMetaEast, 8, 5, 10, box);
        // Each bed is soul sand at y 4 under nether wart at y 5, sitting inside the floor slab.
        fillBox(world, box, 3, 4, 4, 4, 4, 8, Blocks.soulSand, Blocks.soulSand, false);
        fillBox(world, box, 8, 4, 4, 9, 4, 8, Blocks.soulSand, Blocks.soulSand, false);
        fillBox(world, box, 3, 5, 4, 4, 5, 8, Blocks.nether_wart, Blocks.nether_wart, false);
        fillBox(world, box, 8, 5, 4, 9, 5, 8, Blocks.nether_wart, Blocks.nether_wart, false);
        // At y 2 two full-length strips form a cross. At y 0 to 1 only the four arms are filled,
        // not the centre x 4 to 8, z 4 to 8.
        fillBox(world, box, 4, 2, 0, 8, 2, 12, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 0, 2, 4, 12, 2, 8, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 4, 0, 0, 8, 1, 3, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 4, 0, 9, 8, 1, 12, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 0, 0, 4, 3, 1, 8, Blocks.wall, Blocks.wall, false);
        fillBox(world, box, 9, 0, 4, 12, 1, 8, Blocks.wall, Blocks.wall, false);

        // Foundations go at y -1 under the outer three rows of each arm. 12 - j mirrors the row,
        // so j = 2 gives z 10.
        for (i = 4; i <= 8; ++i)
        {
            for (j = 0; j <= 2; ++j)
            {
                placeFoundation(world, Blocks.wall, 0, i, -1, j, box);
                placeFoundation(world, Blocks.wall, 0, i, -1, 12 - j, box);
            }
        }

        for (i = 0; i <= 2; ++i)
        {
            for (j = 4; j <= 8; ++j)
            {
                placeFoundation(world, Blocks.wall, 0, i, -1, j, box);
                placeFoundation(world, Blocks.wall, 0, 12 - i, -1, j, box);
            }
        }

        // No path here reports failure.
        return true;
    }
}
