/*
 * Declares static native methods over file descriptors, byte arrays, path strings and NativeHandle
 * objects, with no Java bodies. The static block runs once, when the class is initialized and
 * before any of these methods can be called. It reflectively invokes a no-argument static method
 * on a class whose name comes from LiteralStrings.
 */
package unnamed;

import java.io.FileDescriptor;

public final class NativeFileIo {

    private static boolean initialized;

    static {
        // If the named class is absent, initialization fails with an IllegalStateException that
        // has a fixed message. Any other reflective failure is wrapped without one. Either way,
        // later uses of NativeFileIo fail with NoClassDefFoundError.
        try {
            Class.forName(LiteralStrings.strings[39])
                .getMethod(LiteralStrings.strings[40])
                .invoke(null);
        } catch (final ClassNotFoundException ex) {
            throw new IllegalStateException(LiteralStrings.strings[41], ex);
        } catch (final Exception ex) {
            throw new IllegalStateException(ex);
        }
    }
    public native static void IlIIlIIIllIIlIIIlllIIllIl(FileDescriptor fd, int command, int arg);
    public native static void IlIIlIIIllIIlIIIlllIIllIl(String string, FileDescriptor fd);
    public native static int IlIIlIIIllIIlIIIlllIIllIl(FileDescriptor fd, byte[] bytes, int offset, int length);
    public native static int IlIIlIIIllIIlIIIlllIIllIl(FileDescriptor fd, int command);
    public native static void lIlIIlIIlIIllllIIIIlllIll(FileDescriptor fd, int flags);
    public native static int IlIIlIIIllIIlIIIlllIIllIl(FileDescriptor fd);
    public native static void lllIlIlIllIlIlIIIllIIllIl(FileDescriptor fd, int flags);
    public native static void IlIIlIIIllIIlIIIlllIIllIl(NativeHandle handle);
    public native static void lIlIIlIIlIIllllIIIIlllIll(NativeHandle handle);
    public native static void IlIIlIIIllIIlIIIlllIIllIl(String filename);
    public native static int lIlIIlIIlIIllllIIIIlllIll(FileDescriptor fd, byte[] bytes, int offset, int length);
    public native static void lIlIIlIIlIIllllIIIIlllIll(FileDescriptor fd);
    public native static void IlIIlIIIllIIlIIIlllIIllIl(String path, FileDescriptor fd1, FileDescriptor fd2);
    // the write and the shutdown under the names that DeferredOutputStream calls
    public native static int write(FileDescriptor fd, byte[] bytes, int offset, int length);
    public native static void cancelRequest(FileDescriptor fd, int how);

}
