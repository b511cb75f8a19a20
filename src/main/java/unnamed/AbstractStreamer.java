/*
 * Gates sample decoding behind a synchronized running flag. addChunk stores a listener and sets
 * the flag, writeShorts hands samples to decode only while running, finish calls onTick while
 * running, and flush calls onStop before clearing the flag and listener. Subclasses fill in
 * decode, onStop and onTick.
 */
package unnamed;

public abstract class AbstractStreamer implements ChunkWriter {
    public boolean running = false;
    public PathFinder listener = null;

    public final synchronized void addChunk(PathFinder listener) {
        // A call made while already running is ignored, so the first listener stays until flush.
        if (!isRunning()) {
            this.listener = listener;
            this.running = true;
        }
    }

    public void decode(short[] samples, int offset, int length) throws PlayerException {
    }

    public final synchronized void flush() {
        if (isRunning()) {
            onStop();
            this.running = false;
            this.listener = null;
        }
    }

    public void onStop() {
    }

    public void onTick() {
    }

    public final void finish() {
        if (isRunning()) {
            onTick();
        }
    }

    public final synchronized boolean isRunning() {
        return this.running;
    }

    // The offset argument is passed on; decoding starts at the given offset.
    public final void writeShorts(short[] samples, int offset, int length) throws PlayerException {
        // The running check holds the lock only for the read, so decode itself runs outside it.
        if (this.isRunning()) {
            this.decode(samples, offset, length);
        }
    }
}
