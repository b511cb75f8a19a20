/*
 * Decodes frames from an input stream and writes their samples to a ChunkWriter, either the one
 * passed in or the registry profile. Callers run decode, or play, with a frame budget. Once the
 * source runs out, the writer is finished and stop releases it. The writer field is the shared
 * state: stop nulls it under the lock, and decodeOne checks it before reading and again under the
 * lock before writing.
 */
package unnamed;

import java.io.InputStream;

public final class StreamDecoder {
    private boolean ended;
    private boolean stopped = false;
    private FrameTimer frameTimer;
    private int pending;
    private PathFinder context;
    private ChunkWriter writer;
    private int index;
    private RandomSource source;

    public final synchronized void stop() {
        ChunkWriter w;
        if ((w = writer) != null) {
            // stop acts only while a writer is set, so calls after the first do nothing. An error
            // from closing the source is swallowed.
            stopped = true;
            this.writer = null;
            w.flush();
            w.size();
            try {
                source.close();
            } catch (ErrorCodeException2 e) {
            }
        }
    }

    public StreamDecoder(InputStream stream, ChunkWriter w) throws PlayerException {
        this.source = new RandomSource(stream);
        this.context = new PathFinder();
        if (w != null) {
            this.writer = w;
        } else {
            this.writer = ServiceRegistry.getInstance().getProfile();
        }
        this.writer.addChunk(this.context);
    }

    public final boolean decode(int count) throws PlayerException {
        boolean more = true;
        // Example: decode(3) on a two-frame stream gets true twice, then false, finishes and
        // stops, and returns false. decode(0) decodes nothing and returns true.
        while (count-- > 0 && more) {
            more = this.decodeOne();
        }
        ChunkWriter w;
        if (!more && (w = writer) != null) {
            w.finish();
            synchronized (this) {
                this.stop();
            }
        }
        return more;
    }

    // The names the station player calls.
    public final boolean play(int count) throws PlayerException {
        return this.decode(count);
    }

    public final void close() {
        this.stop();
    }

    private boolean decodeOne() throws PlayerException {
        try {
            ChunkWriter w = writer;
            if (w == null) {
                return false;
            }
            Frame frame = source.readNext();
            if (frame == null) {
                return false;
            }
            PcmBuffer chunk = (PcmBuffer)context.decodeChunk(frame, source);
            synchronized (this) {
                ChunkWriter w3 = this.writer;
                if (w3 != null) {
                    // Writes samples from index 0 up to positions[0] of the decoded chunk.
                    w3.writeShorts(chunk.samples, 0, chunk.positions[0]);
                }
            }
            source.flush();
            return true;
        } catch (RuntimeException e) {
            // Any runtime failure while reading or decoding reaches the caller as a
            // PlayerException carrying the original as its cause.
            throw new PlayerException(LangStrings.strings[441], e);
        }
    }
}
