/*
 * Generates two-dimensional simplex noise from a random source. The constructor shuffles the
 * values 0 to 255 into a permutation table and repeats it in a second half. noise skews a point
 * onto a triangular grid, hashes each of the triangle's three corners through that table to choose
 * one of twelve gradient vectors, and sums their weighted contributions. The skew constants F2 and
 * G2 are set once in the static initializer and shared by all instances.
 */
package unnamed;

import java.util.Random;

public final class SimplexNoise {

	public static int[][] GRAD3 = new int[][] {
		{1, 1, 0},
		{-1, 1, 0},
		{1, -1, 0},
		{-1, -1, 0},
		{1, 0, 1},
		{-1, 0, 1},
		{1, 0, -1},
		{-1, 0, -1},
		{0, 1, 1},
		{0, -1, 1},
		{0, 1, -1},
		{0, -1, -1}
	};
	
	public int[] perm;
	public double xOffset;
	public double yOffset;
	private double zOffset;
	private static double SQRT3;
	public static double F2;
	public static double G2;
	private PlacementAction placementAction;
	private ClassNameTask classNameTask;
	
	public SimplexNoise() {
		this(new Random());
	}
	
	public SimplexNoise(Random random) {
		// Holds 512 entries so that lookups such as perm[i1 + 1 + perm[j1 + 1]], whose index
		// reaches at most 511, need no second mask.
		this.perm = new int[512];
		this.xOffset = random.nextDouble() * 256.0;
		this.yOffset = random.nextDouble() * 256.0;
		random.nextDouble();
		
		for (int i = 0; i < 256; ++i) {
			this.perm[i] = i;
		}
		
		// shuffle the permutation and mirror it into the upper half
		for (int i = 0; i < 256; ++i) {
			// Picks j from i to 255 and swaps it into slot i, a Fisher-Yates shuffle, so each
			// value appears exactly once in the lower half.
			int j = random.nextInt(256 - i) + i;
			int k = this.perm[i];
			
			this.perm[i] = this.perm[j];
			this.perm[j] = k;
			this.perm[i + 256] = this.perm[i];
		}
	}
	
	public static int fastFloor(double d) {
		// For -1.5, the cast truncates to -1, so the result is -2.
		return d > 0 ? (int)d : (int)d - 1;
	}
	
	public static double grad(int[] g, double x, double y) {
		return (double)g[0] * x + (double)g[1] * y;
	}
	
	public final double noise(double d, double d1) {
		double d2 = (d + d1) * F2;
		int i = SimplexNoise.fastFloor(d + d2);
		int j = SimplexNoise.fastFloor(d1 + d2);
		double d3 = (double)(i + j) * G2;
		double d4 = (double)i - d3;
		double d5 = (double)j - d3;
		double d6 = d - d4;
		double d7 = d1 - d5;
		int k;
		int l;
		// The middle corner is (1,0) when the point lies below the cell diagonal, and (0,1)
		// otherwise. For noise(1.0, 0.5), i = j = 1, d6 ≈ 0.423 and d7 ≈ -0.077, so k = 1.
		if (d6 > d7) {
			k = 1;
			l = 0;
		} else {
			k = 0;
			l = 1;
		}
		double d8 = d6 - (double)k + G2;
		double d9 = d7 - (double)l + G2;
		double d10 = d6 - 1.0 + 2.0 * G2;
		double d11 = d7 - 1.0 + 2.0 * G2;
		int i1 = i & 0xFF;
		int j1 = j & 0xFF;
		int k1 = perm[i1 + perm[j1]] % 12;
		int l1 = perm[i1 + k + perm[j1 + l]] % 12;
		int i2 = perm[i1 + 1 + perm[j1 + 1]] % 12;
		// Each corner adds (0.5 - r²)^4 times its gradient dot product, and adds nothing once its
		// squared distance exceeds 0.5.
		double d12 = 0.5 - d6 * d6 - d7 * d7;
		double n0;
		if (d12 < 0.0) {
			n0 = 0.0;
		} else {
			d12 *= d12;
			n0 = d12 * d12 * SimplexNoise.grad(GRAD3[k1], d6, d7);
		}
		double d13 = 0.5 - d8 * d8 - d9 * d9;
		double n1;
		if (d13 < 0.0) {
			n1 = 0.0;
		} else {
			d13 *= d13;
			n1 = d13 * d13 * SimplexNoise.grad(GRAD3[l1], d8, d9);
		}
		double d14 = 0.5 - d10 * d10 - d11 * d11;
		double n2;
		if (d14 < 0.0) {
			n2 = 0.0;
		} else {
			d14 *= d14;
			n2 = d14 * d14 * SimplexNoise.grad(GRAD3[i2], d10, d11);
		}
		return 70.0 * (n0 + n1 + n2);
	}
	
	static {
		SimplexNoise.SQRT3 = Math.sqrt(3.0);
		SimplexNoise.F2 = 0.5 * (SimplexNoise.SQRT3 - 1.0);
		SimplexNoise.G2 = (3.0 - SimplexNoise.SQRT3) / 6.0;
	}
	
}
