package unnamed;

/**
 * The MP3 decoder's layer I subband reader for one channel. Each step has the names both of its
 * subclasses override: the intensity stereo reader (JitterParticle) and the stereo reader
 * (SyncedAnimation) read the same fields under different names, so each value is kept under both.
 */
public class ParticleBase extends ParticleWorldHandle {
    public static float[] scaleFactors = SCALES;
    public static float[] noiseArray = SCALES;
    /**
     * An allocation code a means samples of n = a + 1 bits; a sample s stands for
     * (s * factor + offset) = (2s + 2 - 2^n) / (2^n - 1), evenly spaced levels between -1 and 1.
     */
    public static float[] factorTable = new float[15];
    public static float[] offsetTable = new float[15];
    protected int bandIndex;
    protected int baseDepth;
    protected int allocation;
    protected int age;
    protected int sampleLength;
    protected float scaleFactor;
    protected float speedX;
    protected float velocity;
    protected float factor;
    protected float label;
    protected float offset;
    protected float gravity;
    private int sampleNumber;

    static {
        for (int a = 1; a < 15; ++a) {
            float levels = (float) (1 << (a + 1)) / (float) ((1 << (a + 1)) - 1);
            factorTable[a] = (1.0F / (float) (1 << a)) * levels;
            offsetTable[a] = (1.0F / (float) (1 << a) - 1.0F) * levels;
        }
    }

    public ParticleBase(int band) {
        this.bandIndex = this.baseDepth = band;
    }

    @Override
    public final void build(RandomSource reader, VertexSink header, ParticleContext checksum) throws HexException {
        this.updateTransform(reader, header, checksum);
    }

    @Override
    public final void prepare(RandomSource reader, VertexSink header) {
        this.updatePosition(reader, header);
    }

    @Override
    public final boolean isValid(RandomSource reader) {
        return this.shouldRender(reader);
    }

    @Override
    public final boolean canPlace(int channels, ParticleVertex first, ParticleVertex second) {
        return this.perturb(channels, first, second);
    }

    public void updateTransform(RandomSource reader, VertexSink header, ParticleContext checksum) throws HexException {
        this.readAllocation(reader, header, checksum);
    }

    public void updatePosition(RandomSource reader, VertexSink header) {
        this.readScaleFactor(reader, header);
    }

    public boolean shouldRender(RandomSource reader) {
        return this.readSample(reader);
    }

    public boolean perturb(int channels, ParticleVertex first, ParticleVertex second) {
        return this.emitSample(channels, first, second);
    }

    /**
     * Reads the 4-bit allocation code; 15 is not allowed and ends the frame with an error.
     */
    public void readAllocation(BitReader reader, VertexSink header, ParticleContext checksum) throws HexException {
        if ((this.allocation = this.age = reader.readBits(4)) == 15) {
            throw new HexException(514, null);
        }
        if (checksum != null) {
            checksum.addBits(this.allocation, 4);
        }
        if (this.allocation != 0) {
            this.sampleLength = this.allocation + 1;
            this.factor = this.label = factorTable[this.allocation];
            this.offset = this.gravity = offsetTable[this.allocation];
        }
    }

    public void readScaleFactor(BitReader reader, VertexSink header) {
        if (this.allocation != 0) {
            this.scaleFactor = scaleFactors[reader.readBits(6)];
        }
    }

    /**
     * Reads one sample; true after the twelfth, when the band's samples for this frame are read.
     */
    public boolean readSample(BitReader reader) {
        if (this.allocation != 0) {
            this.velocity = (float) reader.readBits(this.sampleLength);
        }
        if (++this.sampleNumber == 12) {
            this.sampleNumber = 0;
            return true;
        }
        return false;
    }

    /**
     * Hands the scaled sample to the first filter unless only channel 2 is wanted.
     */
    public boolean emitSample(int channels, ParticleVertex first, ParticleVertex second) {
        if (this.allocation != 0 && channels != 2) {
            first.write((this.velocity * this.factor + this.offset) * this.scaleFactor, this.bandIndex);
        }
        return true;
    }
}
