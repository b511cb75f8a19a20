/*
 * Picks structure start chunks at random, weighted away from the origin, and builds a
 * RandomMapGenerator for each; an options map can replace the default chance.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ProbabilisticRule
extends AbstractChunkGenerator {

    private double chance = 0.004;
    private ChatScreen screen;
    private BlobFeature blobFeature;

    public ProbabilisticRule() {
    }

    @Override
    public final StructureStart createChunk(int x, int z) {
        return new RandomMapGenerator(this.world, this.random, x, z);
    }

    @Override
    public final boolean canGenerateAt(int x, int z) {
        // A chunk at distance 0 never passes, one at distance 40 passes the second test half the
        // time, and from 80 on it always does; the first test passes with probability chance.
        if (this.random.nextDouble() < this.chance && this.random.nextInt(80) < Math.max(Math.abs(x), Math.abs(z))) {
            return true;
        }
        return false;
    }

    @Override
    public final String getFileName() {
        return StringTable9.strings[352];
    }

    public ProbabilisticRule(Map options) {
        for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
            if (entry.getKey().equals(StringConstants2.strings[88])) this.chance = MathHelper2.parseDoubleOr((String) entry.getValue(), this.chance);
        }
    }
}
