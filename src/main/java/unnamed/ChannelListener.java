package unnamed;

import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.DecoderException;
import javazoom.jl.decoder.Obuffer;

/**
 * The MP3 decoder's layer III frame decoder. The layer III decoding itself is handed on to the
 * served library's decoder, which reads the frame from the same bitstream, filters it with its own
 * synthesis filters and writes its PCM samples to this decoder's output.
 */
public final class ChannelListener implements ThrowingTask {
    private final RandomSource reader;
    private final VertexSink header;
    private final Decoder decoder = new Decoder();

    public ChannelListener(RandomSource reader, VertexSink header, ParticleVertex first, ParticleVertex second,
            final AbstractAudioOutput output, int channels) {
        this.reader = reader;
        this.header = header;
        this.decoder.setOutputBuffer(new Obuffer() {
            @Override
            public void append(int channel, short sample) {
                output.writeShort(channel, sample);
            }

            @Override
            public void appendSamples(int channel, float[] samples) {
                output.writeFloats(channel, samples);
            }

            @Override
            public void write_buffer(int value) {
            }

            @Override
            public void close() {
            }

            @Override
            public void clear_buffer() {
            }

            @Override
            public void set_stop_flag() {
            }
        });
    }

    @Override
    public final void run() throws HexException {
        try {
            this.decoder.decodeFrame(this.header.header, this.reader.bitstream);
        } catch (DecoderException e) {
            throw new HexException(e.getErrorCode(), e);
        }
    }
}
