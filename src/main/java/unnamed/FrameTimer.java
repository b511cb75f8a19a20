/*
 * Turns real elapsed time into whole ticks to run and a leftover fraction for interpolation.
 * update compares the game clock with System.nanoTime about once a second to smooth a rate factor,
 * scales each frame's time by it and timerSpeed, and publishes elapsedTicks, tickDelta and
 * renderPartialTicks.
 */
package unnamed;

/**
 * Converts elapsed time into whole ticks and a partial tick; the rate is sampled with System.nanoTime().
 */
public final class FrameTimer {
	private double lastFrameSeconds;
	private double smoothedRate;
	private long elapsedSinceSample;
	private long lastSampleTime;
	private long lastUpdateMillis;
	public float tickDelta;
	/** The partial tick under the name that the map labels interpolate by. */
	public float renderPartialTicks;
	public int elapsedTicks;
	private float tickScale = 1.0F;
	private float timerSpeed;
	private float accumulator;
	

	private RenderTarget sampler;




	
	private MultiResourceManager observer;

	public final void update() {
		long now = GameClient.getTimeMillis();
		long elapsed = now - this.lastUpdateMillis;
		long nowMillis = System.nanoTime() / 1000000L;
		double nowSeconds = (double)nowMillis / 1000.0D;
		// A game-clock step outside 0 to 1000 ms, such as a backwards jump or a long stall, skips
		// rate sampling and restarts frame timing from now.
		if(elapsed <= 1000L && elapsed >= 0L) {
			this.elapsedSinceSample += elapsed;
			if(this.elapsedSinceSample > 1000L) {
				long sampleSpan = nowMillis - this.lastSampleTime;
				double rate = (double)this.elapsedSinceSample / (double)sampleSpan;
				// Exponential smoothing by 0.2: a smoothed rate of 1.0 and a sampled 1.1 give
				// 1.02.
				this.smoothedRate += (rate - this.smoothedRate) * 0.20000000298023224D;
				this.lastSampleTime = nowMillis;
				this.elapsedSinceSample = 0L;
			}

			if(this.elapsedSinceSample < 0L) {
				this.lastSampleTime = nowMillis;
			}
		} else {
			this.lastFrameSeconds = nowSeconds;
		}

		this.lastUpdateMillis = now;
		double partial = (nowSeconds - this.lastFrameSeconds) * this.smoothedRate;
		this.lastFrameSeconds = nowSeconds;
		if(partial < 0.0D) {
			partial = 0.0D;
		}

		// The clamp makes a frame longer than one second count as exactly one second.
		if(partial > 1.0D) {
			partial = 1.0D;
		}

		this.accumulator = (float)((double)this.accumulator + partial * (double)this.tickScale * (double)this.timerSpeed);
		// With timerSpeed 20 and rate 1, a 50 ms frame adds 1.0, so a carried 0.3 becomes 1.3,
		// giving one tick and keeping 0.3.
		this.elapsedTicks = (int)this.accumulator;
		this.accumulator -= (float)this.elapsedTicks;
		// The cap applies after the fraction is removed, so ticks beyond ten are dropped, not
		// deferred.
		if(this.elapsedTicks > 10) {
			this.elapsedTicks = 10;
		}

		this.tickDelta = this.accumulator;
		this.renderPartialTicks = this.accumulator;
	}

	public FrameTimer(float timerSpeed) {
		this.smoothedRate = 1.0D;

		this.timerSpeed = timerSpeed;
		this.lastUpdateMillis = GameClient.getTimeMillis();
		this.lastSampleTime = System.nanoTime() / 1000000L;
	}

}
