package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream that writes to a native handle and releases it on close.
 */


public final class DeferredOutputStream extends OutputStream {


    /**
     * The handle that bytes are written to; released by {@link #close()}.
     */


    private FileHandle handle;

    /**
     * Whether this stream has been closed.
     */


    private boolean closed = false;

    /**
     * Creates a new output stream; the second parameter is not used.
     * @param handle the handle to write to
     */


    public DeferredOutputStream(FileHandle handle, byte ignored) {

        // The byte argument is dropped here, so both constructors end up holding just the handle.
        this(handle);

    }


    private DeferredOutputStream(FileHandle handle) {

        this.handle = handle;

    }


    /**
     * {@inheritDoc}
     */


    @Override
    public final void write(int b) throws IOException {

        // Only the low eight bits of b are kept, and single bytes pass the same closed and bounds
        // checks as array writes.
        write(new byte[]{(byte)b}, 0, 1);

    }


    /**
     * {@inheritDoc}
     */


    @Override
    public final void write(byte[] bytes, int offset, int count) throws IOException {

        if (closed)
            throw new SocketErrorException(LangStrings.strings[578]);

        // Only an overrun past the array end is rejected; a count of zero or less skips the loop
        // and writes nothing.
        if (count > bytes.length - offset)
            throw new IndexOutOfBoundsException();

        try {

            // One native call may move fewer than count bytes, so offset and count advance by the
            // amount returned until none remain.
            while (count > 0 && !Thread.interrupted()) {

                int read;

                if ((read = NativeFileIo.write(FileHandle.fileDescriptor(handle), 
                                              bytes, offset, count)) == -1)
                    throw new IOException(LangStrings.strings[579]);

                count -= read;
                offset += read;
            }

        } catch (IOException e) {

            // Any IOException from the loop is rethrown with the handle's text appended and the
            // original kept as its cause.
            throw (IOException)new IOException(e.getMessage() + LangStrings.strings[580] + handle.toString()).initCause(e);

        }
    }


    /**
     * Closes the stream once: cancels the pending request if it is still
     * valid, marks the handle as released and releases it.
     */


    @Override
    public final void close() {

        if (closed)
            return;

        // Set before the handle is released, so a repeated close returns at once and later writes
        // throw.
        closed = true;

        if (FileHandle.getFuture(handle).valid())
            NativeFileIo.cancelRequest(FileHandle.getHandleId(handle), 1);

        FileHandle.setReleased(handle, true);
        FileHandle.release(handle);

    }
}
