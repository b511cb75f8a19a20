package unnamed;

import java.util.Map;

/**
 * The generator of the biome structures that RegionFeature starts, saved under RegionFeature's
 * name. Missing content: the code does not give where these structures may stand, so this is a
 * blank placeholder whose canGenerateAt accepts no chunk and whose options set nothing.
 */
public class FeatureGenerator extends AbstractChunkGenerator {

    public FeatureGenerator() {
    }

    public FeatureGenerator(Map options) {
        this();
    }

    @Override
    public String getFileName() {
        return LiteralStrings.strings[355];
    }

    @Override
    public boolean canGenerateAt(int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public StructureStart createChunk(int chunkX, int chunkZ) {
        return new RegionFeature(this.world, this.random, chunkX, chunkZ);
    }
}
