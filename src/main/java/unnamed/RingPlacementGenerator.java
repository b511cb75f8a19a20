package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

// Places structures in rings around the origin, starting at a seed-based random angle
public final class RingPlacementGenerator extends AbstractChunkGenerator {

    private double spread;            // Distance scale in chunks between rings
    private IntPair2[]    ringPositions;         // Chunk positions of the placed structures
    private SpawnRecord       world;
    private boolean       generated;             // Whether the ring positions have been computed
    private List          positions;             // Biomes with a positive weight
    private int           ringCount;             // Number of structures in the current ring

    @Override
    public final String getFileName() {
        return LiteralStrings.strings[80];
    }

    /**
     * Creates structure starts until one has a first component with a piece
     */
    @Override
    public final StructureStart createChunk(final int chunkX, final int chunkZ) {
        // Retries until the first component carries a piece; each retry draws from the shared
        // random, so the loop only returns on such a start.
        StructureStart structurestart = new MazeStructureStart(level, random, chunkX, chunkZ);
        while (true) {
            if (!structurestart.components.isEmpty() && ((StartEntry) structurestart.components.get(0)).innerPiece != null) {
                return structurestart;
            }
            structurestart = new MazeStructureStart(level, random, chunkX, chunkZ);
        }
    }

    /**
     * Initializes the generator with the default spread and ring count and collects the biomes with a positive weight
     */
    public RingPlacementGenerator() {
        // Default spread is 32 chunks, with three positions and three positions in the first ring.
        spread = 32.0D;
        ringCount = 3;
        ringPositions = new IntPair2[3];
        positions = new ArrayList();
        // Only biomes with a weight above zero are candidates for the structure search.
        final Biome[] abiome = Biome.registry();
        final int i = abiome.length;
        for (int k = 0; k < i; ++k) {
            final Biome biome = abiome[k];
            if (biome != null && biome.weight > 0.0F) {
                positions.add(biome);
            }
        }
    }

    /**
     * Reads the spread, the number of positions and the ring count from the options
     */
    @SuppressWarnings("rawtypes")
    public RingPlacementGenerator(final Map options) {
        this();
        for (final Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
            final Map.Entry entry1 = entry;
            if (entry1.getKey().equals(LiteralStrings.strings[966])) {
                // Spread is floored at 1.0 so rings never collapse onto the origin.
                spread = MathHelper.parseDoubleMin((String) entry1.getValue(), spread, 1.0D);
            } else if (entry1.getKey().equals(LangStrings.strings[2])) {
                // Replacing the array changes how many positions canGenerateAt computes.
                ringPositions = new IntPair2[MathHelper.parseIntClamped((String) entry1.getValue(), ringPositions.length, 1)];
            } else if (entry1.getKey().equals(StringTable11.strings[566])) {
                ringCount = MathHelper.parseIntClamped((String) entry1.getValue(), ringCount, 1);
            }
        }
    }

    /**
     * Computes the ring positions once, then checks whether the given chunk is one of them
     */
    @Override
    public final boolean canGenerateAt(final int x, final int z) {
        if (!generated) {
            final Random chunkProviderSettings = new Random();
            // Seeding from the world seed makes every call for the same world produce the same
            // positions; keep the order of random draws unchanged.
            chunkProviderSettings.setSeed(level.chunkCache.getSeed());
            double d0 = chunkProviderSettings.nextDouble() * Math.PI * 2.0D;
            int i = 1;
            for (int j = 0; j < ringPositions.length; ++j) {
                // Distance grows with the ring factor; with spread 32 and i of 1 it lies between
                // 40 and 72 chunks.
                final double d1 = (1.25D * i + chunkProviderSettings.nextDouble()) * spread * i;
                int k = (int) Math.round(Math.cos(d0) * d1);
                int l = (int) Math.round(Math.sin(d0) * d1);
                // Searches around the chunk centre in block coordinates; a hit is converted back
                // to chunk coordinates.
                final GridPosition blockpos = level.chunkLoader.chunkGenerator.findStructure((k << 4) + 8, (l << 4) + 8, 112, positions, chunkProviderSettings);
                if (blockpos != null) {
                    k = blockpos.gridX >> 4;
                    l = blockpos.gridZ >> 4;
                }
                ringPositions[j] = new IntPair2(k, l);
                // Spreads the positions of one ring evenly around the circle.
                d0 += (Math.PI * 2D * i) / ringCount;
                // When the index reaches ringCount, the next ring lies further out (2 to 6 steps)
                // and holds 1 or 2 more positions.
                if (j == ringCount) {
                    i += 2 + chunkProviderSettings.nextInt(5);
                    ringCount += 1 + chunkProviderSettings.nextInt(2);
                }
            }
            // Set only after the whole array is filled, so the positions are computed once per
            // instance.
            generated = true;
        }
        for (final IntPair2 chunkcoordintpair1 : ringPositions) {
            if (x == chunkcoordintpair1.x && z == chunkcoordintpair1.y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the block positions at the centre of each placed chunk
     */
    @Override
    public final List getCandidatePoints() {
        final List list = new ArrayList();
        for (final IntPair2 chunkcoordintpair : ringPositions) {
            // Entries stay null until canGenerateAt has run.
            if (chunkcoordintpair != null) {
                final int y = 64;
                // Chunk (2, -1) gives block (40, 64, -8); the height is always 64.
                list.add(new GridPosition((chunkcoordintpair.x << 4) + 8, y, (chunkcoordintpair.y << 4) + 8));
            }
        }
        return list;
    }
}
