package unnamed;

/** The address of the server that player models are downloaded from; the code names none, so it stays unset until set. */
public final class DownloadConfig {
    public static String baseAddress;

    public static String getBaseAddress() {
        return baseAddress;
    }
}
