package unnamed;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A native socket handle as DeferredOutputStream uses it: its descriptor, and whether its output
 * side is released; the descriptor is closed once it is.
 */
public class FileHandle {
    private final FileDescriptor fd;
    private boolean released;

    public FileHandle(FileDescriptor fd) {
        this.fd = fd;
    }

    static FileDescriptor fileDescriptor(FileHandle handle) {
        return handle.fd;
    }

    static FileDescriptor getFuture(FileHandle handle) {
        return handle.fd;
    }

    static FileDescriptor getHandleId(FileHandle handle) {
        return handle.fd;
    }

    static void setReleased(FileHandle handle, boolean released) {
        handle.released = released;
    }

    static void release(FileHandle handle) {
        if (handle.released && handle.fd.valid()) {
            try {
                new FileOutputStream(handle.fd).close();
            } catch (IOException ignored) {
            }
        }
    }
}
