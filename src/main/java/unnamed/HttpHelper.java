/*
 * Sends HTTP POST requests and resolves a base URL once per process. getCacheUrl fills a
 * synchronized static cache, either from a file under the game directory or from a table default.
 * postRequest opens a connection through the game client's proxy, writes the body and returns the
 * response text.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;

public final class HttpHelper {
   private Tessellator settings;
   private BasementPiece cacheStore;
   private IntByteData fileSource;
   private TreeGenerator2 downloader;
   private static String cachedBaseUrl = null;
   private static String serverUrl = "http://s.optifine.net";
   private RegionEntry requestFactory;
   private MapDataHolder responseParser;
   private static String mainUrl = "http://optifine.net";

   // Resolved once: a local file URL when the system property enables it, otherwise the default
   public static synchronized String getCacheUrl() {
      if (cachedBaseUrl == null) {
         try {
            boolean useLocal;
            // The property value goes through Config2.openStream with false as the fallback, and
            // only a true result switches to the local file.
            if (useLocal = Config2.openStream(System.getProperty(StringTable10.strings[88]), false)) {
               File gameDir = GameClient.getInstance().gameDir;
               File localFile;
               cachedBaseUrl = (localFile = new File(gameDir, StringTable10.strings[89])).toURI().toURL().toExternalForm();
            }
         } catch (Exception e) {
            // Any failure, such as a malformed URL, is logged and leaves the cache null, so the
            // default below applies.
            Config2.logError(LiteralStrings.strings[139] + e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
         }

         if (cachedBaseUrl == null) {
            cachedBaseUrl = StringTable10.strings[90];
         }
      }

      return cachedBaseUrl;
   }

   public static String postRequest(String urlString, Map headers, byte[] body) throws IOException {
      HttpURLConnection connection = null;

      try {
         URL url;
         GameClient client;
         (connection = (HttpURLConnection)(url = new URL(urlString)).openConnection((client = GameClient.getInstance()).proxy)).setRequestMethod(StringTable10.strings[490]);
         // A null header map is allowed and skipped, and each value becomes a string by
         // concatenation, so values that are not strings are accepted.
         if (headers != null) {
            Set keys;
            for (Object key : keys = headers.keySet()) {
               connection.setRequestProperty((String)key, LiteralStrings.strings[139] + headers.get(key));
            }
         }

         connection.setRequestProperty(StringTable10.strings[338], StringTable10.strings[87]);
         // The length comes from body, so body must be non-null, and caller headers with the same
         // names as these three are overwritten.
         connection.setRequestProperty(StringTable10.strings[491], LiteralStrings.strings[139] + body.length);
         connection.setRequestProperty(StringTable10.strings[492], StringTable10.strings[493]);
         connection.setUseCaches(false);
         connection.setDoInput(true);
         connection.setDoOutput(true);
         OutputStream outputStream;
         (outputStream = connection.getOutputStream()).write(body);
         outputStream.flush();
         outputStream.close();
         InputStream inputStream = connection.getInputStream();
         InputStreamReader streamReader = new InputStreamReader(inputStream, StringConstants3.stringTable[360]);
         BufferedReader reader = new BufferedReader(streamReader);
         StringBuffer buffer = new StringBuffer();

         String line;
         // Each line, the last included, is followed by a carriage return, so line endings are
         // normalized and a non-empty result ends with one.
         while ((line = reader.readLine()) != null) {
            buffer.append(line);
            buffer.append('\r');
         }

         reader.close();
         String result;
         return result = buffer.toString();
      } finally {
         // Runs on success or exception, so the connection is released either way.
         if (connection != null) {
            connection.disconnect();
         }

      }
   }
}
