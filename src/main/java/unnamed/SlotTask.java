package unnamed;

/**
 * The MP3 decoder's layer II subband reader for one channel, under the names SlotArrayFiller and
 * the intensity stereo reader (ChannelGainProcessor) call. PathFinder hands layer II frames to the
 * served library's decoder, as it does layer III frames, so this reader is not run: the length of
 * a band's allocation and the meaning of its samples come from the library's layer II tables,
 * which it does not make public, and are not written here.
 */
public class SlotTask extends ParticleWorldHandle {
    public static float[] table = SCALES;
    protected int channelType;
    protected int active;
    protected int channelIndex;
    protected int channelCount;
    protected int sampleIndex;
    protected float smallGainLeft;
    protected float mediumGainLeft;
    protected float largeGainLeft;
    protected float[] samples = new float[3];
    protected float[] offsets;
    protected float[] factors;
    protected float[][] overrides;

    public SlotTask(int band) {
        this.channelType = band;
    }

    @Override
    public final void build(RandomSource reader, VertexSink header, ParticleContext checksum) {
        this.readChannelData(reader, header, checksum);
    }

    @Override
    public final void prepare(RandomSource reader, VertexSink header) {
        this.readGains(reader, header);
    }

    @Override
    public final boolean isValid(RandomSource reader) {
        return this.readNextSample(reader);
    }

    @Override
    public final boolean canPlace(int channels, ParticleVertex first, ParticleVertex second) {
        return this.applyChannelGains(channels, first, second);
    }

    // The name SlotArrayFiller calls between the allocation and the gains.
    public final void process(RandomSource reader, ParticleContext checksum) {
        this.readSelection(reader, checksum);
    }

    public void readChannelData(BitReader reader, VertexSink header, ParticleContext checksum) {
        throw new UnsupportedOperationException("layer II frames are decoded by the library's decoder");
    }

    public void readSelection(BitReader reader, ParticleContext checksum) {
        if (this.active != 0) {
            this.channelIndex = reader.readBits(2);
            if (checksum != null) {
                checksum.addBits(this.channelIndex, 2);
            }
        }
    }

    /**
     * Reads the gains as the selection says: 0 reads three 6-bit indices, 1 and 3 read two, 2
     * reads one, and the remaining gains reuse them.
     */
    public void readGains(BitReader reader, VertexSink header) {
        if (this.active != 0) {
            switch (this.channelIndex) {
            case 0:
                this.smallGainLeft = table[reader.readBits(6)];
                this.mediumGainLeft = table[reader.readBits(6)];
                this.largeGainLeft = table[reader.readBits(6)];
                break;
            case 1:
                this.smallGainLeft = this.mediumGainLeft = table[reader.readBits(6)];
                this.largeGainLeft = table[reader.readBits(6)];
                break;
            case 2:
                this.smallGainLeft = this.mediumGainLeft = this.largeGainLeft = table[reader.readBits(6)];
                break;
            case 3:
                this.smallGainLeft = table[reader.readBits(6)];
                this.mediumGainLeft = this.largeGainLeft = table[reader.readBits(6)];
                break;
            }
        }
    }

    public boolean readNextSample(BitReader reader) {
        throw new UnsupportedOperationException("layer II frames are decoded by the library's decoder");
    }

    /**
     * Hands the scaled sample to the first filter unless only channel 2 is wanted; true on the
     * call that brings the sample index to 3.
     */
    public boolean applyChannelGains(int channel, ParticleVertex first, ParticleVertex second) {
        if (this.active != 0 && channel != 2) {
            float sample = this.samples[this.sampleIndex];
            if (this.overrides[0] == null) {
                sample = (sample + this.offsets[0]) * this.factors[0];
            }
            first.putSample(sample * (this.channelCount <= 4 ? this.smallGainLeft
                    : this.channelCount <= 8 ? this.mediumGainLeft : this.largeGainLeft), this.channelType);
        }
        return ++this.sampleIndex == 3;
    }
}
