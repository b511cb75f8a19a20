/*
 * Static numeric helpers for rounding, clamping, degree wrapping, power-of-two and log2 bit
 * tricks, lenient string parsing with fallbacks, random values in a range, and table-based sine
 * and cosine. The static initializer fills both sine tables and sets the constants that fastSin
 * and fastCos read. Those two methods choose between a 65536-entry table and a 4096-entry one
 * through the public useFastTable flag, which starts false. The short methods after the
 * constructor add no logic: each forwards to one of these helpers under another name.
 */
package unnamed;

import java.util.Random;

public class MathHelper2 {
	/**
	 * Any Throwable from parsing, including the NullPointerException for a null str, restores i,
	 * and the result is then raised to min; "abc" with i 5 and min 10 gives 10.
	 */
	public static double parseDoubleMin(String str, double i, double min) {
		double j = i;
		try {
			i = Double.parseDouble(str);
		} catch (Throwable e) {
			i = j;
		}

		if (i < min) {
			i = min;
		}

		return i;
	}

	/**
	 * Adding y after % lifts a negative remainder for positive y: floorMod(-1, 16) is (-1 + 16) %
	 * 16 = 15. A y of 0 throws ArithmeticException.
	 */
	public static int floorMod(int x, int y) {
		return (x % y + y) % y;
	}

	/**
	 * Rounds i up to a power of two and multiplies by the de Bruijn constant, so bits 27 to 31 of
	 * the product index the table; for i = 5, j = 8 gives index 7, table value 3, minus 1 = 2.
	 */
	public static int floorLog2(int i) {
		int j = isPowerOfTwo(i) ? i : nextPowerOfTwo(i);
		return deBruijnTable[(int)((long)j * 125613361L >> 27) & 31] - (isPowerOfTwo(i) ? 0 : 1);
	}

	/**
	 * The sum is a long and can overflow without notice; an empty array gives 0.0 / 0.0, which is
	 * NaN.
	 */
	public static double averageLong(long[] nums) {
		long i = 0L;
		long[] values = nums;
		int length = values.length;

		for (int index = 0; index < length; ++index) {
			long j = values[index];
			i += j;
		}

		return (double)i / (double)nums.length;
	}

	/**
	 * Java's % keeps the sign of f, so the remainder lies in (-360, 360) and is folded into [-180,
	 * 180): 270 becomes -90, and -190 becomes 170.
	 */
	public static float wrapDegreesFloat(float f) {
		f %= 360.0F;
		if (f >= 180.0F) {
			f -= 360.0F;
		}

		if (f < -180.0F) {
			f += 360.0F;
		}

		return f;
	}

	// Truncation after shifting by 1024 acts as floor for values down to -1024
	public static int floorInt(double d) {
		return (int)(d + 1024.0) - 1024;
	}

	/**
	 * Smears the top set bit of i - 1 into every lower bit, then adds one: 5 gives 4 = 100b, then
	 * 111b, then 8, while 8 stays 8. An input of 0 gives -1, which stays all ones and wraps back
	 * to 0.
	 */
	public static int nextPowerOfTwo(int i) {
		int j = i - 1;
		j |= j >> 1;
		j |= j >> 2;
		j |= j >> 4;
		j |= j >> 8;
		j |= j >> 16;
		return j + 1;
	}

	/**
	 * A reversed or empty range returns min without drawing; otherwise nextFloat's [0, 1) is
	 * scaled onto the range.
	 */
	public static float randomFloat(Random random, float min, float max) {
		if (min >= max) {
			return min;
		} else {
			return random.nextFloat() * (max - min) + min;
		}
	}

	public static float absFloat(float f) {
		return f >= 0.0F ? f : -f;
	}

	/**
	 * Same fallback-then-raise rule as parseDoubleMin, for int: "-3" with min 0 gives 0.
	 */
	public static int parseIntClamped(String str, int i, int min) {
		int j = i;

		try {
			i = Integer.parseInt(str);
		} catch (Throwable e) {
			i = j;
		}

		if (i < min) {
			i = min;
		}

		return i;
	}

	public static double clampDouble(double d, double min, double max) {
		if (d < min) {
			return min;
		} else {
			return d > max ? max : d;
		}
	}

	public static float sqrtDouble(double d) {
		return (float)Math.sqrt(d);
	}

	/**
	 * The cast truncates toward zero, so a negative non-integer needs one taken off: -2.5 casts to
	 * -2, which is above -2.5, giving -3.
	 */
	public static int floorFloat(float f) {
		int i = (int)f;
		return f < (float)i ? i - 1 : i;
	}

	/**
	 * i & (i - 1) clears the lowest set bit and leaves 0 only when a single bit was set.
	 * Integer.MIN_VALUE also passes.
	 */
	private static boolean isPowerOfTwo(int i) {
		return i != 0 && (i & i - 1) == 0;
	}

	/**
	 * Includes max, unlike the float and double versions: min 2 and max 4 draw 0..2 and shift it
	 * to 2..4.
	 */
	public static int randomIntRange(Random random, int min, int max) {
		if (min >= max) {
			return min;
		} else {
			return random.nextInt(max - min + 1) + min;
		}
	}

	public static int parseIntOr(String str, int i) {
		int j = i;

		try {
			i = Integer.parseInt(str);
		} catch (Throwable e) {
			i = j;
		}

		return i;
	}

	public static double parseDoubleOr(String str, double i) {
		double j = i;

		try {
			i = Double.parseDouble(str);
		} catch (Throwable e) {
			i = j;
		}

		return i;
	}

	/**
	 * Integer.MIN_VALUE negates to itself and stays negative.
	 */
	public static int absInt(int i) {
		return i >= 0 ? i : -i;
	}

	/**
	 * The multiplier turns radians into table steps, with sinTable entries spaced 2π/65536 apart.
	 * The mask wraps any index, negative included, into the table through two's complement.
	 */
	public static float fastSin(float a) {
		return useFastTable ? fastSinTable[(int)(a * sinScale) & tableMask] : sinTable[(int)(a * 10430.378F) & '\uffff'];
	}

	public static double maxAbs(double d1, double d2) {
		if (d1 < 0.0) {
			d1 = -d1;
		}

		if (d2 < 0.0) {
			d2 = -d2;
		}

		return d1 > d2 ? d1 : d2;
	}

	public static int clampInt(int i, int min, int max) {
		if (i < min) {
			return min;
		} else {
			return i > max ? max : i;
		}
	}

	public static float fastCos(float a) {
		// cos a = sin(a + π/2): the slow path adds 16384, a quarter of 65536 entries, and the fast
		// path adds HALF_PI before scaling.
		return useFastTable ? fastSinTable[(int)((a + HALF_PI) * sinScale) & tableMask] : sinTable[(int)(a * 10430.378F + 16384.0F) & '\uffff'];
	}

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Rounds toward negative infinity when dividing by 16: -1 gives -(0) - 1 = -1, and -17 gives
	 * -(16 / 16) - 1 = -2.
	 */
	public static int floorDiv16(int value, int factor) {
		return value < 0 ? -((-value - 1) / 16) - 1 : value / 16;
	}

	public static float sqrtFloat(float f) {
		return (float)Math.sqrt(f);
	}

	public static float sqrtFloat(double d) {
		return (float)Math.sqrt(d);
	}

	public static float wrapDegrees(float f) {
		return wrapDegreesFloat(f);
	}

	public static double randomDouble(Random random, double min, double max) {
		if (min >= max) {
			return min;
		} else {
			return random.nextDouble() * (max - min) + min;
		}
	}

	/**
	 * Truncation already gives the ceiling for negatives (-2.1 becomes -2), so one is added only
	 * when f lies above it: 2.1 becomes 3.
	 */
	public static int ceilFloat(float f) {
		int i = (int)f;
		return f > (float)i ? i + 1 : i;
	}

	public static double wrapDegrees(double d) {
		d %= 360.0;
		if (d >= 180.0) {
			d -= 360.0;
		}

		if (d < -180.0) {
			d += 360.0;
		}

		return d;
	}

	public static long floorLong(double d) {
		long l = (long)d;
		return d < (double)l ? l - 1L : l;
	}

	public static float clampFloat(float f, float min, float max) {
		if (f < min) {
			return min;
		} else {
			return f > max ? max : f;
		}
	}

	public static int ceilDouble(double d) {
		int i = (int)d;
		return d > (double)i ? i + 1 : i;
	}

	/**
	 * t outside [0, 1] returns the nearer endpoint; t = 0.25 between 10 and 20 gives 12.5.
	 */
	public static double lerpDouble(double d1, double d2, double t) {
		if (t < 0.0) {
			return d1;
		} else {
			return t > 1.0 ? d2 : d1 + (d2 - d1) * t;
		}
	}

	public static int floorDouble(double d) {
		int i = (int)d;
		return d < (double)i ? i - 1 : i;
	}

	private static float[] sinTable;
	private static float sinScale;
	private static float PI;
	private static float TWO_PI;
	private static int tableBits;
	private static int tableMask;
	private static int tableSize;
	private static float degToIndex;
	private static float FULL_DEGREES;
	private static float HALF_PI;
	private static float TWO_PI_ALT;
	private static int[] deBruijnTable;
	private static float DEG_TO_RAD;
	private static float[] fastSinTable;
	/**
	 * Public and writable; when true, fastSin and fastCos read the 4096-entry table.
	 */
	public static boolean useFastTable;

	public MathHelper2() {
	}

	// The forms that callers use for the members above.
	public static float sin(float a) { return fastSin(a); }
	public static float sinFloat(float a) { return fastSin(a); }
	public static float sinDegrees(float a) { return fastSin(a); }
	public static float cos(float a) { return fastCos(a); }
	public static float cosFloat(float a) { return fastCos(a); }
	public static float cosDegrees(float a) { return fastCos(a); }
	public static int floor(double d) { return floorDouble(d); }
	public static int floor(float f) { return floorFloat(f); }
	public static int floatToBits(double d) { return floorDouble(d); }
	public static float sqrt(double d) { return sqrtDouble(d); }
	public static double absMax(double d1, double d2) { return maxAbs(d1, d2); }
	public static float abs(float f) { return absFloat(f); }
	public static int abs(int i) { return absInt(i); }
	public static int clamp(int i, int min, int max) { return clampInt(i, min, max); }

	/**
	 * This overload returns a random int from min to max inclusive rather than clamping.
	 */
	public static int clampInt(Random random, int min, int max) {
		return randomIntRange(random, min, max);
	}
	/**
	 * Wraps rather than clamps: clampIndex(-1, 8) is 7.
	 */
	public static int clampIndex(int i, int size) { return floorMod(i, size); }
	public static int roundUpToPowerOfTwo(int i) { return nextPowerOfTwo(i); }
	public static double randomInRange(Random random, double min, double max) { return randomDouble(random, min, max); }
	// clampDouble under the name the flower forest keeps its noise inside the name table by
	public static double randomDouble(double value, double min, double max) { return clampDouble(value, min, max); }

	static {
		sinTable = new float[65536];

		int i;
		for(i = 0; i < 65536; ++i) {
			// Entry i holds sin(i · 2π / 65536), so the table spans exactly one turn and masking
			// with 0xffff wraps angles.
			sinTable[i] = (float)Math.sin((double)i * 3.141592653589793 * 2.0 / 65536.0);
		}

		deBruijnTable = new int[]{0, 1, 28, 2, 29, 14, 24, 3, 30, 22, 20, 15, 25, 17, 4, 8, 31, 27, 13, 23, 21, 19, 16, 7, 26, 12, 18, 6, 11, 5, 10, 9};
		sinScale = 651.8986F;
		tableBits = 12;
		tableSize = 1 << tableBits;
		tableMask = tableSize - 1;
		fastSinTable = new float[tableSize];

		for(i = 0; i < tableSize; ++i) {
			// The + 0.5 samples each entry at the middle of the angle range that truncation maps
			// to it.
			fastSinTable[i] = (float)Math.sin((double)(((float)i + 0.5F) / (float)tableSize * 6.2831855F));
		}

		useFastTable = false;
		PI = 3.1415927F;
		TWO_PI = 6.2831855F;
		TWO_PI_ALT = 6.2831855F;
		HALF_PI = 1.5707964F;
		FULL_DEGREES = 360.0F;
		DEG_TO_RAD = 0.017453292F;
		degToIndex = 11.377778F;

		// Exact values at the quarter turns
		for(i = 0; i < 360; i += 90) {
			// degToIndex is 4096 / 360, so 90 maps to index 1024 and 180 to 2048, and these
			// overwrite the midpoint samples there.
			fastSinTable[(int)((float)i * degToIndex) & tableMask] = (float)Math.sin((double)((float)i * DEG_TO_RAD));
		}

	}
}
