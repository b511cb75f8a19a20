package unnamed;

/**
 * The operating system that the client runs on, as DirectoryResolver tells it.
 */
public enum OsType {
    LINUX,
    SOLARIS,
    WINDOWS,
    MACOS,
    UNKNOWN
}
