package unnamed;

/**
 * The stream player's state under the name that the list header reads: it is RemoteDataFetcher's
 * stream, which a row click stops the same way.
 */
public final class Playback {
    public static boolean isRunning() {
        return RemoteDataFetcher.isLoaded();
    }

    public static void stop() {
        RemoteDataFetcher.stopLoading();
    }
}
