package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class LayerTest {
    private static BaseGenerator constant(final int value) {
        return new BaseGenerator(0L) {
            @Override
            public int[] generate(int x, int z, int width, int depth) {
                int[] out = new int[width * depth];
                Arrays.fill(out, value);
                return out;
            }
        };
    }

    private static int[] area(BaseGenerator layer, int x, int z, int width, int depth) {
        return Arrays.copyOf(layer.generate(x, z, width, depth), width * depth);
    }

    private static BaseGenerator seeded(BaseGenerator layer, long seed) {
        layer.setSeed(seed);
        return layer;
    }

    @Test
    public void maskZoomedAndGrownGivesLandAtTheOrigin() {
        BaseGenerator mask = new RandomMaskLayer(1L);
        BaseGenerator islands = seeded(new IslandLayer(2L, new SeededLayer(2000L, mask)), 99L);
        int[] area = area(islands, -4, -4, 8, 8);
        assertEquals(1, area[4 + 4 * 8]);
        for (int v : area) assertTrue(v == 0 || v == 1);
    }

    @Test
    public void maskCellsDependOnWorldPositionOnly() {
        BaseGenerator mask = seeded(new RandomMaskLayer(1L), 7L);
        int[] a = mask.generate(10, 20, 6, 6);
        int[] b = mask.generate(12, 21, 4, 4);
        for (int z = 0; z < 4; z++)
            for (int x = 0; x < 4; x++)
                assertEquals(a[x + 2 + (z + 1) * 6], b[x + z * 4]);
        int[] origin = mask.generate(-3, -2, 8, 4);
        assertEquals(1, origin[3 + 2 * 8]);
    }

    @Test
    public void zoomKeepsParentCellsAtEvenPositionsAndCropsOddOrigins() {
        BaseGenerator mask = new RandomMaskLayer(1L);
        BaseGenerator zoom = seeded(new SeededLayer(2000L, mask), 5L);
        int[] parent = mask.generate(0, 0, 4, 4);
        int[] big = zoom.generate(0, 0, 8, 8);
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                assertEquals(parent[j + i * 4], big[2 * j + 2 * i * 8]);
        int[] odd = zoom.generate(1, 1, 4, 4);
        for (int z = 0; z < 4; z++)
            for (int x = 0; x < 4; x++)
                assertEquals(big[x + 1 + (z + 1) * 8], odd[x + z * 4]);
    }

    @Test
    public void zoomOfOneValueStaysThatValue() {
        for (BaseGenerator zoom : new BaseGenerator[] {new SeededLayer(1000L, constant(6)), new VoronoiZoomLayer(10L, constant(6))}) {
            seeded(zoom, 3L);
            int[] out = area(zoom, -5, 3, 9, 7);
            for (int v : out) assertEquals(6, v);
        }
    }

    @Test
    public void islandsGrowOnlyInOpenWaterAndKeepLand() {
        int[] land = area(seeded(new IslandLayer(2L, constant(3)), 1L), 0, 0, 10, 10);
        for (int v : land) assertEquals(3, v);
        int[] water = area(seeded(new IslandLayer(2L, constant(0)), 1L), 0, 0, 10, 10);
        int ones = 0;
        for (int v : water) {
            assertTrue(v == 0 || v == 1);
            ones += v;
        }
        assertTrue(ones > 0 && ones < 100);
    }

    @Test
    public void majorityPickAndFairDraws() {
        BaseGenerator layer = seeded(new RandomMaskLayer(1L), 1L);
        layer.setPosition(3L, 4L);
        assertEquals(5, layer.hash(5, 7, 5, 5));
        assertEquals(7, layer.hash(1, 7, 7, 2));
        assertEquals(2, layer.hash(1, 3, 2, 2));
        int tie = layer.hash(5, 5, 7, 7);
        assertTrue(tie == 5 || tie == 7);
        boolean[] seen = new boolean[3];
        for (int i = 0; i < 200; i++) {
            layer.setPosition(i * 31L - 4000L, -i);
            seen[layer.nextInt(3)] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }
}
