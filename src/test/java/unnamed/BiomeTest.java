package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class BiomeTest {
    @Test
    public void biomesAndTheirMutationsStandInTheTable() {
        assertSame(Biome.forest, Biome.getBiome(Biome.forest.biomeId));
        Biome mutated = Biome.getBiome(Biome.forest.biomeId + 128);
        assertTrue(mutated instanceof BiomeForest);
        assertEquals(Biome.forest.heightVariation + 0.2F, mutated.heightVariation, 1e-6F);
        assertTrue(Biome.getBiome(Biome.plainsBiome.biomeId + 128) instanceof ForestBiome2);
        assertTrue(Biome.getBiome(Biome.desert.biomeId + 128) instanceof BiomeWrapper);
        assertSame(Biome.getBiome(Biome.redwoodTaiga.biomeId + 128), Biome.getBiome(Biome.redwoodTaigaHills.biomeId + 128));
    }

    @Test
    public void baseSetLeavesOutMutationsAndExcludedBiomes() {
        assertTrue(Biome.biomeSet.contains(Biome.forest));
        assertFalse(Biome.biomeSet.contains(Biome.hell));
        assertFalse(Biome.biomeSet.contains(Biome.getBiome(Biome.forest.biomeId + 128)));
        assertSame(Biome.ocean, Biome.getBiome(256));
    }

    @Test
    public void onlyTheMesaMutationKeepsItsHeight() {
        Biome mesa = Biome.getBiome(Biome.mesa.biomeId + 128);
        Biome plateau = Biome.getBiome(Biome.mesaPlateau.biomeId + 128);
        assertTrue(mesa instanceof NoiseChunkGenerator && plateau instanceof NoiseChunkGenerator);
        assertEquals(Biome.mesa.heightBase, mesa.heightBase, 0F);
        assertEquals(0.2F, plateau.heightBase, 0F);
        assertEquals(0.3F, plateau.heightVariation, 0F);
    }
}
