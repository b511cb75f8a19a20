package unnamed;

public final class EdgeLayer extends BaseGenerator {
	public EdgeLayer(long time, BaseGenerator par) {
		super(time);
		parent = par;
	}

	@Override
	public final int[] getInts(int x, int y, int w, int h) {
		// parent area - one cell bigger on every side so each cell has its four neighbours
		final int paX = x - 1;
		final int paY = y - 1;
		final int paW = w + 2;
		final int paH = h + 2;
		final int[] parentInts = parent.getInts(paX, paY, paW, paH);
		final int[] result = IntArrayPool.acquire(w * h);

		for (int z = 0; z < h; z++) for (int xx = 0; xx < w; xx++) {
			/*
			. n .
			w c e
			. s .
			 */
			final int n = clampEdge(parentInts[xx + 1 + z * paW]);
			final int e = clampEdge(parentInts[xx + 2 + (z + 1) * paW]);
			final int w1 = clampEdge(parentInts[xx + (z + 1) * paW]);
			final int s = clampEdge(parentInts[xx + 1 + (z + 2) * paW]);
			final int c = clampEdge(parentInts[xx + 1 + (z + 1) * paW]);
			// A cell gets the river id if any of its four neighbours differs after
			// clamping, otherwise -1.
			if (c != n | c != w1 | c != e | c != s) result[xx + z * w] = Biome.river.id;
			else result[xx + z * w] = -1;
		}

		return result;
	}

	/**
	 * Values of 2 or more fold to 2 or 3 by parity, e.g. 4 gives 2 and 5 gives 3; smaller values
	 * stay as they are.
	 */
	private static int clampEdge(int n) {
		return n >= 2 ? 2 + (n & 1) : n;
	}

	// The layer's own body stands under getInts; the other names reach it through generate.
	@Override
	public final int[] generate(int x, int z, int width, int depth) {
		return this.getInts(x, z, width, depth);
	}
}
