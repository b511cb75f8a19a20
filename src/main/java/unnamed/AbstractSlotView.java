package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A village road: a piece the village start leaves out when it counts its buildings. Roads place,
 * save and branch under their own names, which hand on to the village piece's.
 */
public abstract class AbstractSlotView extends StructurePiece {
    public BoundingBox bounds;

    public AbstractSlotView() {
    }

    public AbstractSlotView(StructurePiece start, int depth) {
        super(start, depth);
    }

    public final Block getBlockState(Block block) {
        return this.remapBlockState(block);
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox box) {
        return this.generate(world, random, box);
    }

    public boolean generate(World world, Random random, BoundingBox box) {
        return super.addComponentParts(world, random, box);
    }

    @Override
    public void addChildPieces(PieceRegistry start, List pieces, Random random) {
        this.addBranches(start, pieces, random);
    }

    public void addBranches(PieceRegistry start, List pieces, Random random) {
        super.addChildPieces(start, pieces, random);
    }

    @Override
    public void writeNbt(CompoundTag tag) {
        this.writeToNbt(tag);
    }

    public void writeToNbt(CompoundTag tag) {
        super.writeNbt(tag);
    }

    @Override
    public void readNbt(CompoundTag tag) {
        super.readNbt(tag);
        this.bounds = this.boundingBox;
    }
}
