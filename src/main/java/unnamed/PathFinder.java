/*
 * Decodes one chunk from a VertexSink per call into a lazily created output buffer and returns
 * that buffer. The first call fixes the count, output length and start and end vertices from that
 * sink; every call then prepares the output, picks a task by the sink's variant, runs it and
 * flushes. Tasks are created on first use and kept in fields, so one instance holds state across
 * calls.
 */
package unnamed;

public final class PathFinder {
	private SliderButton sliderButton;
	public int nodeCount;
	private ParticleVertex startVertex;
	private HoppingMob mob;
	public int pathLength;
	private PlayerSettings settings;
	private MenuTableBuilder builder;
	private static PlayerSettings defaultSettings;
	private BatchProcessor processor;
	private ModelSheep sheep;
	private boolean initialized;
	private SampleBuffer2 buffer = new SampleBuffer2();
	private WorldProvider random;
	private SlotArrayFiller filler;
	private ChannelListener listener;
	private ParticleVertex endVertex;
	private BatchProcessor spareProcessor;
	private AbstractAudioOutput audioOutput;

	static {
		defaultSettings = new PlayerSettings();
	}

	/**
	 * Null settings fall back to the shared default; its options samples go into this buffer
	 * through fillClamped unless options is null or already is this buffer.
	 */
	private PathFinder(PlayerSettings playerSettings) {
		if (playerSettings == null) {
			playerSettings = defaultSettings;
		}

		this.settings = playerSettings;
		SampleBuffer2 options = this.settings.options;
		if (options != null) {
			SampleBuffer2 target = this.buffer;
			if (options != target) {
				target.fillClamped(options.samples);
			}
		}
	}

	public final AbstractAudioOutput decodeChunk(VertexSink sink, RandomSource context) throws HexException {
		if (!this.initialized) {
			int format = sink.format;
			// Format 3 gives a count of 1, any other format 2; e.g. format 1 yields count 2, a
			// two-count PcmBuffer and an endVertex, while format 3 leaves endVertex null.
			int count = format == 3 ? 1 : 2;
			if (this.audioOutput == null) {
				this.audioOutput = new PcmBuffer(sink.getLength(), count);
			}

			SampleBuffer2 source = this.buffer;
			float[] linear = new float[32];

			for (int i = 0; i < 32; ++i) {
				linear[i] = SampleBuffer2.toLinear(source.samples[i]);
			}

			this.startVertex = new ParticleVertex(0, 32700.0F);
			if (count == 2) {
				this.endVertex = new ParticleVertex(1, 32700.0F);
			}

			this.nodeCount = count;
			this.pathLength = sink.getLength();
			this.initialized = true;
		}

		int variant = sink.variant;
		this.audioOutput.prepare();
		// Pick the task for the sink's variant, creating it on first use
		ThrowingTask task;
		switch (variant) {
		case 1:
			// Init binds each task to the context and sink of the call that first needs it; later
			// calls pass neither and only run it.
			if (this.processor == null) {
				this.processor = new BatchProcessor();
				this.processor.init(context, sink, this.startVertex, this.endVertex, this.audioOutput, 0);
			}

			task = this.processor;
			break;
		case 2:
			if (this.filler == null) {
				this.filler = new SlotArrayFiller();
				this.filler.init(context, sink, this.startVertex, this.endVertex, this.audioOutput, 0);
			}

			// The filler is set up but not run: layer II frames, like layer III ones, are decoded by
			// the served library's decoder.
		case 3:
			if (this.listener == null) {
				this.listener = new ChannelListener(context, sink, this.startVertex, this.endVertex, this.audioOutput,
						0);
			}

			task = this.listener;
			break;
		default:
			task = null;
		}

		// Variants other than 1, 2 or 3 throw HexException 513 after prepare but before any flush.
		if (task == null) {
			Throwable cause = null;
			throw new HexException(513, cause);
		} else {
			task.run();
			this.audioOutput.flush();
			return this.audioOutput;
		}
	}

	public PathFinder() {
		this((PlayerSettings) null);
	}
}
