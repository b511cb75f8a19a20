/*
 * Chooses one resource location per call from a list of variants that is built once and may be
 * weighted. prepare turns each index in weights into either the default entry or a numbered
 * variant of its base location. It then fits the weight array to that list and turns it into
 * running totals. pick maps a number onto an entry, by weight when weights are given and by plain
 * modulus when they are not. Until prepare has built the entries, pick returns its argument
 * unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class WeightedPicker
{
    // WeightedRandomPicker's pick, under the name that the chunk provider's spawner calls
    public static IndexedItem getRandomItem(Random rand, List items)
    {
        return WeightedRandomPicker.getRandomItem(rand, items);
    }

    public WildcardPattern source;
    private int[] prefixWeights;
    private int totalWeight;
    private int tileCount;
    private ResourceLocation[] entries;
    private int[] cumulativeWeights;
    public ElementList fallback;
    public Biome[] seedTable;
    private ResourceLocation defaultEntry;
    private int[] weights;
    public IntArrayTag2[] choices;

    /**
     * Matching is the same call as prepare, so it also builds the tables.
     */
    public final boolean matches(String s) {
        return this.prepare(s);
    }

    public final boolean prepare(String s) {
        if (this.weights == null || this.weights.length == 0) {
            Config2.logError(StringTable7.strings[507] + this.tileCount);
            return false;
        }

        // Once entries is set, later calls return true at once without rebuilding.
        if (this.entries != null) {
            return true;
        }

        this.entries = new ResourceLocation[this.weights.length];
        ResourceLocation base = RandomMobs.toBaseLocation(this.defaultEntry);

        if (base == null) {
            Config2.logError(StringTable7.strings[502] + this.defaultEntry.path);
            return false;
        }

        for (int i = 0; i < this.entries.length; i++) {
            int weight = this.weights[i];

            // Example: weights {1, 2, 3} yield the default entry, then variants numbered 2 and 3
            // of the base location.
            if (weight <= 1) {
                this.entries[i] = this.defaultEntry;
                continue;
            }

            ResourceLocation variant = RandomMobs.withVariantIndex(base, weight);

            if (variant == null) {
                Config2.logError(StringTable7.strings[502] + this.defaultEntry.path);
                return false;
            }

            // Each variant must also pass Config2.logError2, or its path is logged and preparation
            // fails.
            if (!Config2.logError2(variant)) {
                Config2.logError(ConstantStrings.stringPool[914] + variant.path);
                return false;
            }

            this.entries[i] = variant;
        }

        if (this.cumulativeWeights != null) {
            if (this.cumulativeWeights.length > this.entries.length) {
                Config2.logError(StringTable7.strings[503] + s);
                int[] trimmed = new int[this.entries.length];
                System.arraycopy(this.cumulativeWeights, 0, trimmed, 0, trimmed.length);
                this.cumulativeWeights = trimmed;
            }

            // Example: weights {4, 2} for three entries become {4, 2, avg}, where avg is the value
            // IntArrayAverager returns for {4, 2}.
            if (this.cumulativeWeights.length < this.entries.length) {
                Config2.logError(StringTable7.strings[504] + s);
                int[] padded = new int[this.entries.length];
                System.arraycopy(this.cumulativeWeights, 0, padded, 0, this.cumulativeWeights.length);
                int avg = IntArrayAverager.average(this.cumulativeWeights);

                for (int i = this.cumulativeWeights.length; i < padded.length; i++) {
                    padded[i] = avg;
                }

                this.cumulativeWeights = padded;
            }

            this.prefixWeights = new int[this.cumulativeWeights.length];
            int cumulative = 0;

            for (int i = 0; i < this.cumulativeWeights.length; i++) {
                // A negative weight fails the whole preparation.
                if (this.cumulativeWeights[i] < 0) {
                    Config2.logError(StringTable7.strings[505] + this.cumulativeWeights[i]);
                    return false;
                }

                cumulative += this.cumulativeWeights[i];
                this.prefixWeights[i] = cumulative;
            }

            this.totalWeight = cumulative;

            // When every weight is zero the total is logged and set to 1, which keeps the modulus
            // in pick from dividing by zero.
            if (this.totalWeight <= 0) {
                Config2.logError(LiteralStrings.strings[239] + cumulative);
                this.totalWeight = 1;
            }
        }

        // This is a reference comparison against the shared sentinel array.
        if (this.choices == TagArrays.sentinel) {
            Config2.logError(StringTable7.strings[506] + s);
            return false;
        }

        return true;
    }

    public final ResourceLocation pick(ResourceLocation entity, int speed) {
        if (this.entries == null || this.entries.length == 0) {
            return entity;
        }

        int j = 0;

        if (this.cumulativeWeights != null) {
            // Example: weights {2, 3, 5} give running totals {2, 5, 10}; speed 23 rolls 3, and the
            // first total above 3 is 5, so entry 1 is chosen.
            int k = speed % this.totalWeight;

            // first entry whose running total exceeds the roll
            for (int i = 0; i < this.prefixWeights.length; i++) {
                if (this.prefixWeights[i] > k) {
                    j = i;
                    break;
                }
            }
        } else {
            // Without weights each entry is equally likely, so speed 7 over three entries picks
            // entry 1.
            j = speed % this.entries.length;
        }

        return this.entries[j];
    }

    public WeightedPicker(ResourceLocation entry, int tileCount, int[] weights, int[] cumulativeWeights, Biome[] seedTable, ElementList fallback, WildcardPattern source, IntArrayTag2[] choices)
    {
        this.defaultEntry = null;
        this.weights = null;
        this.entries = null;
        this.cumulativeWeights = null;
        this.seedTable = null;
        this.fallback = null;
        this.source = null;
        this.prefixWeights = null;
        // totalWeight starts at 1 so that it is a usable divisor before prepare computes the real
        // total.
        this.totalWeight = 1;
        this.choices = null;
        this.defaultEntry = entry;
        this.tileCount = tileCount;
        this.weights = weights;
        this.cumulativeWeights = cumulativeWeights;
        this.seedTable = seedTable;
        this.fallback = fallback;
        this.source = source;
        this.choices = choices;
    }
}
