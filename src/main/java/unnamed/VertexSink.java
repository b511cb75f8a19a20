package unnamed;

import javazoom.jl.decoder.Header;

/**
 * The MP3 decoder's frame header, under the names the layer decoders read: the values come from
 * the served library's header, which the bitstream fills again for each frame it reads.
 */
public class VertexSink {
    public final Header header;
    public int variant;
    public int mode;
    public int format;
    public int vertexSize;
    public int vertexCount;
    public int sourceCount;
    public short code;
    public ParticleContext context = new ParticleContext();

    public VertexSink(Header header) {
        this.header = header;
        this.refresh();
    }

    /**
     * Copies the layer, channel mode, subband count, intensity stereo bound and checksum of the
     * frame just read.
     */
    public final void refresh() {
        this.variant = this.header.layer();
        this.mode = this.format = this.header.mode();
        this.vertexSize = this.header.number_of_subbands();
        this.vertexCount = this.sourceCount = this.header.intensity_stereo_bound();
        this.code = this.header.checksum;
    }

    /**
     * The sample rate in Hz.
     */
    public final int getLength() {
        return this.header.frequency();
    }
}
