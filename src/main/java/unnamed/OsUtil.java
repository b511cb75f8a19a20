package unnamed;

/**
 * The operating system, for the launcher's checks and reports.
 */
public final class OsUtil {
    public static OsType getOsType() {
        return DirectoryResolver.detectOs();
    }

    public static String getOsName() {
        return System.getProperty("os.name");
    }
}
