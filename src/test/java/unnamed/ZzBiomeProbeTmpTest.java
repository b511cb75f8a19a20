package unnamed;
public class ZzBiomeProbeTmpTest {
    @org.junit.Test
    public void probe() { System.out.println(Biome.defaults); }
}
