/*
 * Reshapes the inherited progress with a cosine bump: inputs 0 and 1 give 0, and 0.5 gives 1.
 */
package unnamed;

/**
 * Smoothed curve generator with cosine interpolation.
 */
public final class SmoothCosineFloat extends TileCache {
	private LogLevel amplitude;
	private Navigator offset;
	private ShortTag sampler;

	
	public SmoothCosineFloat(long seed) {
		super(seed, 0.0F);
	}

	@Override
	public final float computeProgress() {
		float mu = super.computeProgress();
		mu = mu * 2.0F - 1.0F;
		return (float)(Math.cos(mu * Math.PI) + 1.0D) / 2.0F;
	}
}
