/*
 * Keeps a 32-slot float buffer that is refilled from incoming arrays with clamping. It also
 * provides a static conversion from an exponent to a linear factor, where negative infinity maps
 * to zero.
 */
package unnamed;

public final class SampleBuffer2 {

	private DataHolder2 owner;

	public float[] samples = new float[32];
	private static SampleBuffer2 instance;
	private TorchBlock3 cache;
	private static float minValue = Float.NEGATIVE_INFINITY;
	private static int sampleCount = 32;

	/**
	 * Copies up to 32 samples into the buffer, clamping each to [-1, 1].
	 * Negative infinity is copied unchanged; unused slots are zero.
	 */
	public final void fillClamped(float[] incomingBuffer) {
		for (int i = 0; i < 32; ++i) {
			this.samples[i] = 0.0F;
		}

		// Input longer than 32 entries is cut to its first 32.
		int max = 32;
		if (incomingBuffer.length < 32) {
			max = incomingBuffer.length;
		}

		for (int i = 0; i < max; ++i) {
			float incomingSample = incomingBuffer[i];
			if (incomingSample != Float.NEGATIVE_INFINITY) {
				if (incomingSample > 1.0F) {
					incomingSample = 1.0F;
				} else if (incomingSample < -1.0F) {
					incomingSample = -1.0F;
				}
			}

			this.samples[i] = incomingSample;
		}
	}

	public static float toLinear(float volume) {
		if (volume == Float.NEGATIVE_INFINITY) {
			return 0.0F;
		} else {
			// The result is 2 raised to volume, so -1 gives 0.5, 0 gives 1 and 3 gives 8.
			return (float) Math.pow(2.0D, (double) volume);
		}
	}

	static {
		new SampleBuffer2();
	}
}
