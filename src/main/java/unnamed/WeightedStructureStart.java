package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WeightedStructureStart extends StructureStart {
    private GuiBoundsProvider structureRegistry;
    private RenderChunk spawnTable;
    private boolean hasExtraPieces;
    private ListTypeAheadListener randomSource;

    public WeightedStructureStart(World world, Random random, int chunkX, int chunkZ, int level) {
        super(chunkX, chunkZ);
        int baseLevel = level;
        Random rand = random;
        ArrayList spawns;
        (spawns = new ArrayList()).add(new TypeInfo(HouseComponent.class, 4, MathHelper.randomIntRange(rand, baseLevel + 2, 4 + (baseLevel << 1))));
        spawns.add(new TypeInfo(PieceTypeA.class, 20, MathHelper.randomIntRange(rand, baseLevel + 0, baseLevel + 1)));
        spawns.add(new TypeInfo(PieceTypeB.class, 20, MathHelper.randomIntRange(rand, baseLevel + 0, baseLevel + 2)));
        spawns.add(new TypeInfo(PieceTypeC.class, 3, MathHelper.randomIntRange(rand, baseLevel + 2, 5 + baseLevel * 3)));
        spawns.add(new TypeInfo(PieceTypeD.class, 15, MathHelper.randomIntRange(rand, baseLevel + 0, baseLevel + 2)));
        spawns.add(new TypeInfo(VillageHousePiece.class, 3, MathHelper.randomIntRange(rand, baseLevel + 1, baseLevel + 4)));
        spawns.add(new TypeInfo(RandomBlockPiece.class, 3, MathHelper.randomIntRange(rand, baseLevel + 2, 4 + (baseLevel << 1))));
        spawns.add(new TypeInfo(ColorScheme.class, 15, MathHelper.randomIntRange(rand, 0, baseLevel + 1)));
        spawns.add(new TypeInfo(PieceTypeE.class, 8, MathHelper.randomIntRange(rand, baseLevel + 0, 3 + (baseLevel << 1))));
        // Entries whose sortIndex is 0 are removed here, so they never reach the root piece's
        // spawn list.
        Iterator iterator = spawns.iterator();
        while (iterator.hasNext()){
            if (((TypeInfo)iterator.next()).sortIndex == 0)
                iterator.remove();
        }
        ArrayList spawnList = spawns;
        World worldCopy = world;
        // The root starts 2 blocks into the chunk on both axes; chunkX 3 gives block x 50.
        StartPiece root = new StartPiece(world.chunkLoader.chunkGenerator, 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, spawnList, level);
        this.components.add(root);
        root.addComponentParts(root, this.components, random);
        List children = root.children;
        List pending = root.pending;
        // Queued children are always built before any pending piece, and each pick is random, so
        // the same Random gives the same layout. Both lists are checked as non-empty before
        // nextInt, so its bound is never 0.
        while (!children.isEmpty() || !pending.isEmpty()){
            if (children.isEmpty()){
                PieceRegistry piece;
                (piece = (PieceRegistry)pending.remove(random.nextInt(pending.size()))).addComponentParts(root, this.components, random);
                continue;
            }
            PieceRegistry piece;
            (piece = (PieceRegistry)children.remove(random.nextInt(children.size()))).addComponentParts(root, this.components, random);
        }
        this.updateBoundingBox();
        // AbstractSlotView components are left out of the count. The start is valid only if more
        // than two other pieces exist.
        int pieceCount = 0;
        for (PieceRegistry piece : (LinkedList<PieceRegistry>) this.components){
            PieceRegistry piece1;
            if (!((piece1 = piece) instanceof AbstractSlotView))
                ++pieceCount;
        }
        this.hasExtraPieces = pieceCount > 2;
    }

    @Override
    public final void onWriteNbt(CompoundTag tag) {
        super.onWriteNbt(tag);
        // The same key is read back in onReadNbt, so a reloaded start keeps its validity.
        tag.putBoolean(StringTable9.strings[90], this.hasExtraPieces);
    }

    /**
     * Used when loading from NBT. hasExtraPieces stays false until onReadNbt runs.
     */
    public WeightedStructureStart() {
    }

    @Override
    public final void onReadNbt(CompoundTag tag) {
        super.onReadNbt(tag);
        this.hasExtraPieces = tag.getBoolean(StringTable9.strings[90]);
    }

    @Override
    public final boolean isValid() {
        return this.hasExtraPieces;
    }
}
