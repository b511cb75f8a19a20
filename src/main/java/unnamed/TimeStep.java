/*
 * Records an accumulated time, a step count and an average time per step. advance returns a new
 * step and leaves this one unchanged.
 */
package unnamed;

public class TimeStep
{
	private ChannelPipelineInitializer initializer;
	public int index;
	public long time;
	private double scale;

	public TimeStep(final long time, final int index, final double scale) {
		this.time = time;
		this.index = index;
		this.scale = scale;
	}

	/**
	 * The fourth argument is discarded.
	 */
	public TimeStep(final long time, final int index, final double scale, final Object ignored) {
		this(time, index, scale);
	}

	public static long timeOf(final TimeStep timeStep) {
		return timeStep.time;
	}

	public static int indexOf(final TimeStep timeStep) {
		return timeStep.index;
	}

	// timeOf and indexOf, under the names the counter's slot search compares by
	public static long weightOf(final TimeStep timeStep) {
		return timeOf(timeStep);
	}

	public static int scoreOf(final TimeStep timeStep) {
		return indexOf(timeStep);
	}

	public final TimeStep advance(final long n) {
		// The average is computed in long arithmetic before it becomes a double: time 100 at index
		// 1 advanced by 51 gives time 151, index 2 and scale 75.0.
		return new TimeStep(n + this.time, this.index + 1, (n + this.time) / (this.index + 1));
	}

	@Override
	public String toString() {
		return StringConstants.strings[99] + this.time + StringConstants.strings[100] + this.index + StringConstants.strings[101] + this.scale + '}';
	}
}
