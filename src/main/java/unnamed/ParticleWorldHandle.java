package unnamed;

/**
 * A subband reader of the MP3 decoder under the names the layer I/II frame decoder calls: the
 * four steps of BaseTreeGenerator, each named update.
 */
public abstract class ParticleWorldHandle extends BaseTreeGenerator {

    public final void update(RandomSource reader, VertexSink header, ParticleContext checksum) throws HexException {
        this.build(reader, header, checksum);
    }

    public final void update(RandomSource reader, VertexSink header) {
        this.prepare(reader, header);
    }

    public final boolean update(RandomSource reader) {
        return this.isValid(reader);
    }

    public final boolean update(int channels, ParticleVertex first, ParticleVertex second) {
        return this.canPlace(channels, first, second);
    }
}
