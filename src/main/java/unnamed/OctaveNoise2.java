package unnamed;

import java.util.Random;

public final class OctaveNoise2 extends OctaveBase {
    public SimplexNoise[] octaves;
    public int octaveCount;

    /**
     * Octave i samples at half the previous frequency and double the amplitude. With three
     * octaves: n(x,y) + 2·n(x/2,y/2) + 4·n(x/4,y/4). Zero octaves give 0.0.
     */
    public final double sample(double x, double y) {
        double height = 0.0;
        double scale = 1.0;

        for (int i = 0; i < this.octaveCount; ++i) {
            height += this.octaves[i].noise(x * scale, y * scale) / scale;
            scale /= 2.0;
        }

        return height;
    }

    // sample under the name the plains calls it by
    public final double noise(double x, double y) {
        return this.sample(x, y);
    }

    // sample under the name the flower forest calls it by
    public final double noiseAt(double x, double y) {
        return this.sample(x, y);
    }

    public OctaveNoise2(Random random, int octaves) {
        this.octaveCount = octaves;
        this.octaves = new SimplexNoise[octaves];

        // Octaves draw from the shared Random in order, so one seed fixes all of them.
        for (int i = 0; i < octaves; ++i) {
            this.octaves[i] = new SimplexNoise(random);
        }

    }
}
