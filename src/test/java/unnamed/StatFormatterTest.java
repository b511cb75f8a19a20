package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Statistic values as the statistics lists show them: plain counts, times in ticks and
 * distances in hundredths, each in the largest unit that is over one half.
 */
public class StatFormatterTest {

    private static RegistryEntry3 stat(Formatter formatter) {
        return new RegistryEntry2("stat.test", new CompositeMessage("stat.test"), formatter);
    }

    private static String decimal(double value) {
        return RegistryEntry3.getDecimalFormat().format(value);
    }

    @Test
    public void timeStatShownInHours() {
        assertEquals(decimal(1.0D) + StringTable10.strings[484], stat(RegistryEntry3.listType).format(72000));
    }

    @Test
    public void timeUnitsByHalfCutoff() {
        Formatter time = RegistryEntry3.listType;
        assertEquals(Double.toString(0.5D) + StringTable10.strings[486], time.format(10));
        assertEquals(decimal(1.0D) + StringTable10.strings[485], time.format(1200));
        assertEquals(decimal(2.0D) + StringTable10.strings[483], time.format(20 * 3600 * 48));
        assertEquals(decimal(1.0D) + StringTable10.strings[482], time.format(20 * 3600 * 24 * 365));
    }

    @Test
    public void distanceUnitsByHalfCutoff() {
        Formatter distance = RegistryEntry3.mapType;
        assertEquals("50" + StringTable10.strings[507], distance.format(50));
        assertEquals(decimal(1.0D) + StringTable11.strings[485], distance.format(100));
        assertEquals(decimal(1.5D) + StringTable10.strings[506], distance.format(150000));
    }

    @Test
    public void countsGroupedAndScoresInTenths() {
        assertEquals("1,234,567", new RegistryEntry2("stat.count", new CompositeMessage("stat.count")).format(1234567));
        assertEquals(decimal(2.5D), RegistryEntry3.rootType.format(25));
    }
}
