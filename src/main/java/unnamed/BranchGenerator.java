/*
 * A structure piece with a randomly sized box: addChildPieces asks BranchPlacer for neighbour
 * pieces at random spacing along each of its four sides and records a thin slab in the wall for
 * every piece placed, and addComponentParts then carves the box, each recorded slab and a stone
 * dome into the world. The slabs live in branches, which writeNbt saves under one key and readNbt
 * rebuilds, so addComponentParts can run after a reload without addChildPieces.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BranchGenerator extends PieceRegistry {

    private SoundLoader settings;
    private BlockCoordinates branchBase;

    /**
     * Slabs recorded by addChildPieces or rebuilt by readNbt, read by addComponentParts and saved
     * by writeNbt.
     */
    private List branches = new LinkedList<>();
    private IntArrayPool bounds;
    private ValueSupplier noise;
    // The piece's box and depth under the names this room reads; set with them.
    private BoundingBox box;
    private int baseY;

    public BranchGenerator() {
    }

    @Override
    public final void readNbt(CompoundTag tags) {
        this.box = this.boundingBox;
        this.baseY = this.depth;
        // Type 11 is the same id each entry is checked against below, and the key matches the one
        // writeNbt writes, so a saved list reads back.
        ListTag tagList = tags.getList(StringTable4.strings[247], 11);
        for (int i = 0; i < tagList.size(); i++) {
            Tag entry;
            // entries that are missing or not int arrays become empty bounds
            branches.add(new BoundingBox(i >= 0 && i < tagList.entries.size()
                    ? (entry = (Tag) tagList.entries.get(i)).getId() == 11 ? ((IntArrayTag) entry).value : new int[0]
                    : new int[0]));
        }
    }

    @Override
    public final void writeNbt(CompoundTag tags) {
        ListTag tagList = new ListTag();
        for (BoundingBox box : (List<BoundingBox>) branches) {
            tagList.add(box.toBounds());
        }
        tags.put(StringTable4.strings[247], tagList);
    }

    /**
     * index goes both to the superclass and to baseY, which addChildPieces passes to every child.
     * The box starts at (x, 50, z), reaches 7 to 12 past x and z, and has 54 to 59 as its fifth
     * value.
     */
    public BranchGenerator(int index, Random random, int x, int z) {
        super(index);
        this.box = new BoundingBox(x, 50, z, x + 7 + random.nextInt(6), 54 + random.nextInt(6), z + 7 + random.nextInt(6));
        // box and boundingBox share one object, as readNbt also arranges.
        this.boundingBox = this.box;
        this.baseY = index;
    }

    @Override
    public final void addChildPieces(PieceRegistry structurePiece, List pieces, Random random) {
        int baseY = this.baseY;
        // The range is kept at least 1 so nextInt below never gets zero; a YSize of 6 gives 2, so
        // each opening sits 1 or 2 above the box's maxX value.
        int heightRange = this.box.getYSize() - 3 - 1;
        if(heightRange <= 0) {
            heightRange = 1;
        }

        // openings at random spacing along each of the four walls
        int offset;
        // Each pass adds a random 0 to XSize-1 on top of the fixed 4 and stops once a 3-wide
        // opening would pass the side. With XSize 10, a first draw of 5 places at minX+5, then 9
        // plus any draw exceeds 10 and the loop ends.
        for(offset = 0; offset < this.box.getXSize(); offset += 4) {
            offset += random.nextInt(this.box.getXSize());
            if(offset + 3 > this.box.getXSize()) {
                break;
            }

            PieceRegistry piece;
            // A null result means nothing was placed, so nothing is recorded; the other walls use
            // codes 0, 1 and 3 instead of 2.
            if((piece = BranchPlacer.place(structurePiece, pieces, random, this.box.minX + offset, this.box.maxX + random.nextInt(heightRange) + 1, this.box.minZ - 1, 2, baseY)) != null) {
                BoundingBox pieceBox = piece.boundingBox;
                // Records a slab one cell deep inside this wall, spanning the new piece's extent,
                // for addComponentParts to fill. The other three walls do the same.
                this.branches.add(new BoundingBox(pieceBox.minX, pieceBox.maxX, this.box.minZ, pieceBox.maxX2, pieceBox.maxY, this.box.minZ + 1));
            }
        }

        for(offset = 0; offset < this.box.getXSize(); offset += 4) {
            offset += random.nextInt(this.box.getXSize());
            if(offset + 3 > this.box.getXSize()) {
                break;
            }

            PieceRegistry piece;
            if((piece = BranchPlacer.place(structurePiece, pieces, random, this.box.minX + offset, this.box.maxX + random.nextInt(heightRange) + 1, this.box.maxZ + 1, 0, baseY)) != null) {
                BoundingBox pieceBox = piece.boundingBox;
                this.branches.add(new BoundingBox(pieceBox.minX, pieceBox.maxX, this.box.maxZ - 1, pieceBox.maxX2, pieceBox.maxY, this.box.maxZ));
            }
        }

        for(offset = 0; offset < this.box.getZSize(); offset = offset + 4) {
            offset += random.nextInt(this.box.getZSize());
            if(offset + 3 > this.box.getZSize()) {
                break;
            }

            PieceRegistry piece;
            if((piece = BranchPlacer.place(structurePiece, pieces, random, this.box.minX - 1, this.box.maxX + random.nextInt(heightRange) + 1, this.box.minZ + offset, 1, baseY)) != null) {
                BoundingBox pieceBox = piece.boundingBox;
                this.branches.add(new BoundingBox(this.box.minX, pieceBox.maxX, pieceBox.minZ, this.box.minX + 1, pieceBox.maxY, pieceBox.maxZ));
            }
        }

        for(offset = 0; offset < this.box.getZSize(); offset = offset + 4) {
            offset += random.nextInt(this.box.getZSize());
            if(offset + 3 > this.box.getZSize()) {
                break;
            }

            PieceRegistry piece;
            // Starts one past maxX2, on the side opposite the loop above.
            if((piece = BranchPlacer.place(structurePiece, pieces, random, this.box.maxX2 + 1, this.box.maxX + random.nextInt(heightRange) + 1, this.box.minZ + offset, 3, baseY)) != null) {
                BoundingBox pieceBox = piece.boundingBox;
                this.branches.add(new BoundingBox(this.box.maxX2 - 1, pieceBox.maxX, pieceBox.minZ, this.box.maxX2, pieceBox.maxY, pieceBox.maxZ));
            }
        }

    }

    @Override
    public final boolean addComponentParts(World world, Random random, BoundingBox box) {
        // Nothing is drawn and false is returned when isOutOfBounds reports so for this clip box.
        if (this.isOutOfBounds(world, box)) {
            return false;
        }
        // Passes run in order: room, band above the floor, each slab, then the dome, so later
        // passes go over cells the earlier ones touched.
        this.carveRegion(world, box, this.box.minX, this.box.maxX, this.box.minZ, this.box.maxX2, this.box.maxX, this.box.maxZ, ResourceTable.AIR, ResourceTable.STONE, true);
        // The band reaches at most three above the maxX value and is cut at maxY, so a short box
        // gets fewer layers.
        this.carveRegion(world, box, this.box.minX, this.box.maxX + 1, this.box.minZ, this.box.maxX2, Math.min(this.box.maxX + 3, this.box.maxY), this.box.maxZ, ResourceTable.STONE, ResourceTable.STONE, false);

        for (BoundingBox bb : (List<BoundingBox>) this.branches) {
            // Only the top three layers of each slab, maxY-2 to maxY, are drawn.
            this.carveRegion(world, box, bb.minX, bb.maxY - 2, bb.minZ, bb.maxX2, bb.maxY, bb.maxZ, ResourceTable.STONE, ResourceTable.STONE, false);
        }

        int minX = this.box.minX;
        // The dome starts four above the maxX value; if maxY is lower, the loops below do nothing.
        int minY = this.box.maxX + 4;
        int minZ = this.box.minZ;
        int maxX = this.box.maxX2;
        int maxY = this.box.maxY;
        int maxZ = this.box.maxZ;
        float width = maxX - minX + 1;
        float height = maxY - minY + 1;
        float depth = maxZ - minZ + 1;
        // With minX 0 and maxX2 9, width is 10 and the centre 5, so x 0 gives dx -1 and x 9 gives
        // 0.8.
        float centerX = minX + width / 2.0F;
        float centerZ = minZ + depth / 2.0F;
        // dome: every cell inside the half-ellipsoid above the floor is filled
        for (int y = minY; y <= maxY; y++) {
            // dy runs from 0 at minY toward 1 and is not centred, so the bottom layer is widest
            // and layers shrink upward.
            float dy = (y - minY) / height;
            for (int x = minX; x <= maxX; x++) {
                float dx = (x - centerX) / (width * 0.5F);
                for (int z = minZ; z <= maxZ; z++) {
                    float dz = (z - centerZ) / (depth * 0.5F);
                    // The 1.05 limit also admits cells just outside the unit ellipsoid, such as dx
                    // -1 with dy and dz at 0.
                    if (dx * dx + dy * dy + dz * dz <= 1.05F) {
                        this.placeBlock(world, ResourceTable.STONE, 0, x, y, z, box);
                    }
                }
            }
        }
        return true;
    }

}
