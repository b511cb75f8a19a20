/*
 * Adds a second allocation to the base per-band sample decoding, read from the same bit stream.
 * readAllocation, readScaleFactor, readSample and emitSample depend on each other in that order:
 * each uses fields the one before sets. A zero second allocation code (sinBucket) turns off every
 * part of the extra value.
 */
package unnamed;

public final class SyncedAnimation extends ParticleBase {
	private float sinAmplitude;
	private int sinBucket;
	private float sinOffset;
	private int offsetIndex;
	private GuiBoundsProvider currentLimb;
	private PathPoint limbReader;
	private float smoothedAmplitude;
	private float smoothedSpeed;
	private DrawableButton limbSwingSource;
	private DateFormatOptions limbBuffer;

	@Override
	public final boolean emitSample(int channels, ParticleVertex first,
			ParticleVertex second) {
		super.emitSample(channels, first, second);
		// the second value is skipped when only channel 1 is requested
		if (sinBucket != 0 && channels != 1) {
			// The raw value is first mapped through the table factor and offset, then scaled; for
			// example raw 2, factor 0.5, offset -0.25 and scale 2 give (1 - 0.25) * 2 = 1.5.
			float f = (smoothedSpeed * sinAmplitude + sinOffset)
					* smoothedAmplitude;
			// Channel 0 sends the value to the second vertex; any other channel except 1 sends it
			// to the first.
			if (channels == 0) {
				second.addSample(f, bandIndex);
			} else {
				first.addSample(f, bandIndex);
			}
		}
		return true;
	}

	public SyncedAnimation(int i) {
		super(i);
	}

	@Override
	public final boolean readSample(BitReader reader) {
		boolean z = super.readSample(reader);
		if (sinBucket != 0) {
			smoothedSpeed = reader.readBits(offsetIndex);
		}
		return z;
	}

	@Override
	public final void readScaleFactor(BitReader reader, VertexSink header) {
		if (allocation != 0) {
			// Each 6-bit code indexes scaleFactors, so indices from 0 to 63 can occur.
			scaleFactor = scaleFactors[reader.readBits(6)];
		}
		if (sinBucket != 0) {
			smoothedAmplitude = scaleFactors[reader.readBits(6)];
		}
	}

	@Override
	public final void readAllocation(BitReader reader, VertexSink header,
			ParticleContext checksum) {
		allocation = reader.readBits(4);
		sinBucket = reader.readBits(4);
		// A null checksum skips checking; otherwise both 4-bit codes are added in the order they
		// were read.
		if (checksum != null) {
			checksum.addBits(allocation, 4);
			checksum.addBits(sinBucket, 4);
		}
		if (allocation != 0) {
			sampleLength = allocation + 1;
			factor = factorTable[allocation];
			offset = offsetTable[allocation];
		}
		if (sinBucket != 0) {
			// Sample width is the code plus one; code 3 means readSample takes 4 bits.
			offsetIndex = sinBucket + 1;
			sinAmplitude = factorTable[sinBucket];
			sinOffset = offsetTable[sinBucket];
		}
	}
}
