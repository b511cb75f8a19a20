package unnamed;

import java.io.IOException;
import java.util.Arrays;

import javazoom.jl.decoder.JavaLayerUtils;

/**
 * The MP3 decoder's polyphase synthesis filter for one channel: it gathers one sample for each of
 * the 32 subbands and turns them into 32 PCM samples. The 512-entry window is the served library's
 * resource, stored 16 values for each output sample.
 */
public final class ParticleVertex {
    private static float[] window;
    private static final float[][] MATRIX = new float[64][32];
    private final float[] history = new float[1024];
    private final float[] samples = new float[32];
    private final float[] pcm = new float[32];
    private final int channel;
    private final float factor;

    static {
        for (int i = 0; i < 64; ++i) {
            for (int k = 0; k < 32; ++k) {
                MATRIX[i][k] = (float) Math.cos((16 + i) * (2 * k + 1) * Math.PI / 64.0D);
            }
        }
    }

    public ParticleVertex(int channel, float factor) {
        if (window == null) {
            try {
                window = (float[]) JavaLayerUtils.deserializeArrayResource("sfd.ser", float.class, 512);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        this.channel = channel;
        this.factor = factor;
    }

    public final void write(float sample, int subband) {
        this.samples[subband] = sample;
    }

    // The form the intensity stereo reader calls, with the subband number held in a float.
    public final void write(float sample, float subband) {
        this.write(sample, (int) subband);
    }

    public final void putSample(float sample, int subband) {
        this.write(sample, subband);
    }

    public final void addSample(float sample, int subband) {
        this.write(sample, subband);
    }

    /**
     * Filters the 32 samples given since the last call, hands the 32 PCM samples, scaled by the
     * factor, to the output for this filter's channel, and clears the samples.
     */
    public final void bind(AbstractAudioOutput output) {
        float[] v = this.history;
        System.arraycopy(v, 0, v, 64, 960);
        for (int i = 0; i < 64; ++i) {
            float sum = 0.0F;
            for (int k = 0; k < 32; ++k) {
                sum += MATRIX[i][k] * this.samples[k];
            }
            v[i] = sum;
        }
        for (int j = 0; j < 32; ++j) {
            float sum = 0.0F;
            for (int i = 0; i < 8; ++i) {
                sum += v[i * 128 + j] * window[j * 16 + 2 * i] + v[i * 128 + 96 + j] * window[j * 16 + 2 * i + 1];
            }
            this.pcm[j] = sum * this.factor;
        }
        output.writeFloats(this.channel, this.pcm);
        Arrays.fill(this.samples, 0.0F);
    }
}
