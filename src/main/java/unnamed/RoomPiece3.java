/*
 * Builds a room piece whose box is 13 by 14 by 13. create sizes the box and returns null when the
 * level check fails or a piece in the list already overlaps it. postProcess then writes the room
 * with a fixed series of fillBox and placeBlocks calls in local coordinates, where the order
 * matters: the air fill clears space that the wall fills after it rebuild. The room ends with a
 * lava column at the centre and one generate call.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece3 extends BasePiece {
    private TextureParticle blockStates;
    private ScaledBlockRenderer decorator;

    public RoomPiece3(int componentType, Random random, BoundingBox boundingBoxIn, int coordBaseMode) {
        super(componentType);
        // The coordBaseMode argument is kept in the height field.
        this.height = coordBaseMode;
        this.boundingBox = boundingBoxIn;
    }

    @Override
    public final void addChildPieces(PieceRegistry componentList, List other, Random random) {
        // The registry is cast to RandomWorld, so any other PieceRegistry type fails here with a
        // ClassCastException.
        this.placeRoom((RandomWorld) componentList, other, random, 5, 3, true);
    }

    public static RoomPiece3 createPiece(List pieces, Random rand, int x, int y, int z, int coordBaseMode, int componentType) {
        return create(pieces, rand, x, y, z, coordBaseMode, componentType);
    }

    public static RoomPiece3 create(List pieces, Random rand, int x, int y, int z, int coordBaseMode, int componentType) {
        BoundingBox structureboundingbox;
        // The box is offset by -5, -3, 0 from (x, y, z) and sized 13, 14, 13, which fits the local
        // ranges that postProcess writes to: 0 to 12 across and 0 to 13 up.
        if(!StructurePiece.isHighLevel(structureboundingbox = BoundingBox.createOffset(x, y, z, -5, -3, 0, 13, 14, 13, coordBaseMode)) || PieceRegistry.findIntersecting(pieces, structureboundingbox) != null)
            return null;
        else
            return new RoomPiece3(componentType, rand, structureboundingbox, coordBaseMode);
    }

    @Override
    public final boolean postProcess(World worldIn, Random rand, BoundingBox structureBoundingBoxIn) {
        // Each fillBox takes two corners, first (x1, y1, z1) and then (x2, y2, z2). Here y 3 to 4
        // gives a solid slab under the whole 13 by 13 footprint.
        this.fillBox(worldIn, structureBoundingBoxIn, 0, 3, 0, 12, 4, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 0, 5, 0, 12, 13, 12, Blocks.air, Blocks.air, false);
        // The side walls are two thick at x 0-1 and 11-12. At both ends the walls cover x 2-4 and
        // 8-10, and the gap at x 5-7 is closed only from y 9 up, which leaves a three-wide opening
        // at y 5 to 8.
        this.fillBox(worldIn, structureBoundingBoxIn, 0, 5, 0, 1, 12, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 11, 5, 0, 12, 12, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 2, 5, 11, 4, 12, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 8, 5, 11, 10, 12, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 5, 9, 11, 7, 12, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 2, 5, 0, 4, 12, 1, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 8, 5, 0, 10, 12, 1, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 5, 9, 0, 7, 12, 1, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 2, 11, 2, 10, 12, 10, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 5, 8, 0, 7, 8, 0, Blocks.stairBlock, Blocks.stairBlock, false);

        // j takes 1, 3, 5, 7, 9, 11 and j + 1 takes 2 to 12, so the rim at y 13 alternates wall at
        // odd positions and stairs at even ones on all four edges.
        for(int j = 1; j <= 11; j += 2) {
            this.fillBox(worldIn, structureBoundingBoxIn, j, 10, 0, j, 11, 0, Blocks.stairBlock, Blocks.stairBlock, false);
            this.fillBox(worldIn, structureBoundingBoxIn, j, 10, 12, j, 11, 12, Blocks.stairBlock, Blocks.stairBlock, false);
            this.fillBox(worldIn, structureBoundingBoxIn, 0, 10, j, 0, 11, j, Blocks.stairBlock, Blocks.stairBlock, false);
            this.fillBox(worldIn, structureBoundingBoxIn, 12, 10, j, 12, 11, j, Blocks.stairBlock, Blocks.stairBlock, false);
            this.placeBlocks(worldIn, Blocks.wallBlock, 0, j, 13, 0, structureBoundingBoxIn);
            this.placeBlocks(worldIn, Blocks.wallBlock, 0, j, 13, 12, structureBoundingBoxIn);
            this.placeBlocks(worldIn, Blocks.wallBlock, 0, 0, 13, j, structureBoundingBoxIn);
            this.placeBlocks(worldIn, Blocks.wallBlock, 0, 12, 13, j, structureBoundingBoxIn);
            this.placeBlocks(worldIn, Blocks.stairBlock, 0, j + 1, 13, 0, structureBoundingBoxIn);
            this.placeBlocks(worldIn, Blocks.stairBlock, 0, j + 1, 13, 12, structureBoundingBoxIn);
            this.placeBlocks(worldIn, Blocks.stairBlock, 0, 0, 13, j + 1, structureBoundingBoxIn);
            this.placeBlocks(worldIn, Blocks.stairBlock, 0, 12, 13, j + 1, structureBoundingBoxIn);
        }

        // (0, 13, 0) is the one rim corner the loop never reaches, because j + 1 starts at 2.
        this.placeBlocks(worldIn, Blocks.stairBlock, 0, 0, 13, 0, structureBoundingBoxIn);
        this.placeBlocks(worldIn, Blocks.stairBlock, 0, 0, 13, 12, structureBoundingBoxIn);
        this.placeBlocks(worldIn, Blocks.stairBlock, 0, 0, 13, 0, structureBoundingBoxIn);
        this.placeBlocks(worldIn, Blocks.stairBlock, 0, 12, 13, 0, structureBoundingBoxIn);

        // k takes 3, 5, 7, 9, which gives four stair columns on each inner side wall.
        for(int k = 3; k <= 9; k += 2) {
            this.fillBox(worldIn, structureBoundingBoxIn, 1, 7, k, 1, 8, k, Blocks.stairBlock, Blocks.stairBlock, false);
            this.fillBox(worldIn, structureBoundingBoxIn, 11, 7, k, 11, 8, k, Blocks.stairBlock, Blocks.stairBlock, false);
        }

        // These two fills form a cross at y 2. One arm covers x 4 to 8 over the full depth and the
        // other covers z 4 to 8 over the full width.
        this.fillBox(worldIn, structureBoundingBoxIn, 4, 2, 0, 8, 2, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 0, 2, 4, 12, 2, 8, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 4, 0, 0, 8, 1, 3, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 4, 0, 9, 8, 1, 12, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 0, 0, 4, 3, 1, 8, Blocks.wallBlock, Blocks.wallBlock, false);
        this.fillBox(worldIn, structureBoundingBoxIn, 9, 0, 4, 12, 1, 8, Blocks.wallBlock, Blocks.wallBlock, false);

        // For x 4 to 8 and z 0 to 2, mirrored to z 10 to 12, there are 5 × 3 × 2 = 30 calls at
        // local y -1.
        for(int l = 4; l <= 8; ++l) {
            for(int k1 = 0; k1 <= 2; ++k1) {
                this.placeEdgeBlocks(worldIn, Blocks.wallBlock, 0, l, -1, k1, structureBoundingBoxIn);
                this.placeEdgeBlocks(worldIn, Blocks.wallBlock, 0, l, -1, 12 - k1, structureBoundingBoxIn);
            }
        }

        // This is the same pattern with x and z swapped.
        for(int i1 = 0; i1 <= 2; ++i1) {
            for(int l1 = 4; l1 <= 8; ++l1) {
                this.placeEdgeBlocks(worldIn, Blocks.wallBlock, 0, i1, -1, l1, structureBoundingBoxIn);
                this.placeEdgeBlocks(worldIn, Blocks.wallBlock, 0, 12 - i1, -1, l1, structureBoundingBoxIn);
            }
        }

        this.fillBox(worldIn, structureBoundingBoxIn, 5, 5, 5, 7, 5, 7, Blocks.wallBlock, Blocks.wallBlock, false);
        // Centre column at (6, 0..5, 6): wall base, open from 1 to 4, lava on top that flows down it.
        this.fillBox(worldIn, structureBoundingBoxIn, 6, 1, 6, 6, 4, 6, Blocks.air, Blocks.air, false);
        this.placeBlocks(worldIn, Blocks.wallBlock, 0, 6, 0, 6, structureBoundingBoxIn);
        this.placeBlocks(worldIn, Blocks.flowing_lava, 0, 6, 5, 6, structureBoundingBoxIn);
        // These helpers turn local point (6, 5, 6), where the lava was just placed, into the
        // values checked below.
        int i2 = this.randomCoord(6, 6);
        int j2 = this.randomOffset(5);
        int l2 = this.randomOffset2(6, 6);

        // generate runs only when that point lies inside the box being processed.
        if(structureBoundingBoxIn.contains(i2, j2, l2)) {
            // changed is true only while generate runs.
            worldIn.changed = true;
            Blocks.flowing_lava.generate(worldIn, i2, j2, l2, rand);
            worldIn.changed = false;
        }

        return true;
    }

    /**
     * Sets no fields itself.
     */
    public RoomPiece3() {
    }
}
