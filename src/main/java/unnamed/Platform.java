package unnamed;

/**
 * The desktop platform that PlatformDetector finds, for opening folders.
 */
public enum Platform {
    WINDOWS,
    MAC,
    LINUX,
    FREEBSD,
    UNKNOWN
}
