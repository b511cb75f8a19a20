/*
 * Enlarges a parent layer's grid fourfold in each axis using Voronoi cells. Each parent cell
 * corner gets a jittered point, and each output cell takes the value of the nearest of its four
 * points. generate asks the parent for a quarter-size area with a border, fills a padded buffer
 * block by block, then copies the requested window out.
 */
package unnamed;

public final class VoronoiZoomLayer extends BaseGenerator {

	public VoronoiZoomLayer(final long l, final BaseGenerator layer2) {
		super(l);
		this.parent = layer2;
	}

	@Override
	public final int[] generate(final int x, final int y, final int areaX, final int areaY) {
		// Shifting right floors toward negative infinity, so x = -3 gives i = -5 and l = -2.
		final int i = x - 2;
		final int j = y - 2;
		final int k = 2;
		final int l = i >> k;
		final int i2 = j >> k;
		// Adds one extra parent cell for the padding. For example, areaX = 16 needs (16 >> 2) + 2
		// = 6 parent columns.
		final int j2 = (areaX >> k) + 2;
		final int k2 = (areaY >> k) + 2;
		final int[] list = this.parent.generate(l, i2, j2, k2);
		// The buffer holds four output cells per parent cell pair, so j2 = 6 gives a width of 20.
		final int l2 = j2 - 1 << k;
		final int[] ints1 = IntArrayPool.acquire(l2 * (k2 - 1 << k));

		for (int i3 = 0; i3 < k2 - 1; ++i3) {
			int k3 = list[0 + i3 * j2];
			int l3 = list[0 + (i3 + 1) * j2];

			for (int j4 = 0; j4 < j2 - 1; ++j4) {
				final double d6 = 3.6D;
				this.setPosition((j4 + l << k), (i3 + i2 << k));
				// Each jitter lies in [-1.8, 1.8). The right and lower corners add 4.0, so each
				// point stays near its own corner of the 4-by-4 block.
				final double d0 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6;
				final double d1 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6;
				this.setPosition((j4 + l + 1 << k), (i3 + i2 << k));
				final double d2 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6 + 4.0D;
				final double d3 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6;
				this.setPosition((j4 + l << k), (i3 + i2 + 1 << k));
				final double d4 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6;
				final double d5 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6 + 4.0D;
				this.setPosition((j4 + l + 1 << k), (i3 + i2 + 1 << k));
				final double d7 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6 + 4.0D;
				final double d8 = (this.nextInt(1024) / 1024.0D - 0.5D) * d6 + 4.0D;
				// These right-hand corner values are kept to their low eight bits. They become the
				// next block's left-hand values at the end of the step.
				final int i5 = list[j4 + 1 + i3 * j2] & 0xFF;
				final int j5 = list[j4 + 1 + (i3 + 1) * j2] & 0xFF;

				for (int k5 = 0; k5 < 4; ++k5) {
					int l5 = ((i3 << k) + k5) * l2 + (j4 << k);

					for (int i6 = 0; i6 < 4; ++i6) {
						final double d9 = (k5 - d1) * (k5 - d1) + (i6 - d0) * (i6 - d0);

						final double d10 = (k5 - d3) * (k5 - d3) + (i6 - d2) * (i6 - d2);

						final double d11 = (k5 - d5) * (k5 - d5) + (i6 - d4) * (i6 - d4);

						final double d12 = (k5 - d8) * (k5 - d8) + (i6 - d7) * (i6 - d7);

						// On equal distances, none of the first three strict tests holds, so ties
						// fall to the lower-right value j5.
						if (d9 < d10 && d9 < d11 && d9 < d12) {
							ints1[l5++] = k3;
						} else if (d10 < d9 && d10 < d11 && d10 < d12) {
							ints1[l5++] = i5;
						} else if (d11 < d9 && d11 < d10 && d11 < d12) {
							ints1[l5++] = l3;
						} else {
							ints1[l5++] = j5;
						}
					}
				}

				k3 = i5;
				l3 = j5;
			}
		}

		final int[] ints2 = IntArrayPool.acquire(areaX * areaY);

		for (int k6 = 0; k6 < areaY; ++k6) {
			// The & 3 offsets realign the copy, because the buffer starts at the floored parent
			// cell rather than at i and j.
			System.arraycopy(ints1, (k6 + (j & 3)) * l2 + (i & 3), ints2, k6 * areaX, areaX);
		}

		return ints2;
	}

}
