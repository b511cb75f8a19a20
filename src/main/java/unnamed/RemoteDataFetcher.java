/*
 * Reads remote data over plain URL connections: a one-line JSON document parsed into a list of
 * ResourceEntry3 records, and an audio stream played on a background thread. The loading side
 * shares static state: the started flag, the published StreamDecoder in activeWorker, and the
 * AudioPlayer in loader. startLoading sets the flag and spawns the worker, which publishes its
 * player only under the class lock. stopLoading, being static synchronized, takes that same lock,
 * so a stop and a publish cannot interleave.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoteDataFetcher {
    private RenderState5 reader;
    private Navigator navigator;
    private OptionsScreen10 listeners;
    private static String dataUrl;
    private static AudioPlayer loader;
    private static StreamDecoder activeWorker;
    private static boolean started;

    // Returns the first line of the response, or null if the request fails
    public static String readUrlLine(final String s) {
        try {
            final URL url = new URL(s);
            final URLConnection openConnection;
            // Only the first line is read, so the JSON for fetchRecords must arrive on a single
            // line.
            try (final BufferedReader in = new BufferedReader(new InputStreamReader((openConnection = url.openConnection()).getInputStream()))) {
                return in.readLine();
            }
        }
        catch (Exception ex) {
            // Network and URL errors are printed and turned into null rather than thrown.
            ex.printStackTrace();
            return null;
        }
    }

    // Runs only once until stopLoading() resets the flag; closes a running worker, otherwise streams the URL on a new thread
    public static void startLoading(final String s) {
        // A second call before stopLoading is ignored even if the earlier attempt failed, because
        // the flag is never cleared on failure.
        if (RemoteDataFetcher.started) {
            return;
        }
        RemoteDataFetcher.started = true;
        if (RemoteDataFetcher.activeWorker != null) {
            RemoteDataFetcher.activeWorker.close();
            RemoteDataFetcher.activeWorker = null;
        }
        else {
            new Thread(() -> {
                try {
                    final InputStream stream = new URL(s).openStream();
                    // A fresh AudioPlayer replaces the one from the static block, so getLoader
                    // returns the player tied to the newest stream.
                    RemoteDataFetcher.loader = new AudioPlayer();
                    final StreamDecoder player = new StreamDecoder(stream, RemoteDataFetcher.loader);
                    // Opening the stream can take time; if stopLoading ran meanwhile, started is
                    // false here and the new player is closed instead of being published.
                    synchronized (RemoteDataFetcher.class) {
                        if (!RemoteDataFetcher.started) {
                            player.close();
                            return;
                        }
                        RemoteDataFetcher.activeWorker = player;
                    }
                    // This call runs on the spawned thread, so startLoading returns at once while
                    // playback continues.
                    player.play(Integer.MAX_VALUE);
                }
                catch (Exception ex) {
                    // On failure nothing is published and started stays true, so isLoaded stays
                    // false and later startLoading calls return early until stopLoading is called.
                    ex.printStackTrace();
                }
            }).start();
        }
    }

    public static List<ResourceEntry3> fetchRecords() {
        // The resource provider is replaced on every call, before any parsing.
        ArrayResourceReader.setResourceProvider(new ResourceLoader3());
        final ArrayList<ResourceEntry3> list = new ArrayList<ResourceEntry3>();
        try {
            // The station list's address, unless the setting client.radioStations gives another.
            // A null line from a failed read makes parsing throw, so the result is an empty list.
            final JsonObject asJsonObject = new JsonParser().parse(readUrlLine(System.getProperty("client.radioStations", StringTable9.strings[53]))).getAsJsonObject();
            // Without this key the document yields an empty list instead of an error.
            if (asJsonObject.has(StringTable9.strings[54])) {
                final Iterator<JsonElement> iterator = asJsonObject.getAsJsonArray(StringTable9.strings[54]).iterator();
                while (iterator.hasNext()) {
                    final JsonObject asJsonObject2 = iterator.next().getAsJsonObject();
                    // Each element needs all five fields as strings; a missing one throws, and the
                    // catch keeps only the records added before it.
                    list.add(new ResourceEntry3(asJsonObject2.get(LiteralStrings.strings[813]).getAsString(), asJsonObject2.get(StringTable9.strings[56]).getAsString(), asJsonObject2.get(StringTable9.strings[55]).getAsString(), asJsonObject2.get(StringTable9.strings[57]).getAsString(), asJsonObject2.get(StringTable9.strings[58]).getAsString()));
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Shares the class lock with the worker's publish step, so a player is either published before
     * this closes it or sees the cleared flag and closes itself.
     */
    public static synchronized void stopLoading() {
        if (RemoteDataFetcher.activeWorker != null) {
            RemoteDataFetcher.activeWorker.close();
            RemoteDataFetcher.activeWorker = null;
        }
        // Clearing the flag lets the next startLoading call begin a new stream.
        RemoteDataFetcher.started = false;
    }

    public static boolean isLoaded() {
        // True only once a worker has published its player, not while its stream is still opening.
        return RemoteDataFetcher.activeWorker != null;
    }

    public static AudioPlayer getLoader() {
        return RemoteDataFetcher.loader;
    }

    static {
        RemoteDataFetcher.dataUrl = "https://data-api.example/api/v3/allData.php";
        // Created up front so getLoader never returns null before the first load.
        RemoteDataFetcher.loader = new AudioPlayer();
        RemoteDataFetcher.started = false;
    }
}
