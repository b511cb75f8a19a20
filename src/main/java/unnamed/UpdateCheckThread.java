/*
 * Background update check. It logs a start message and opens an HTTP connection to a fixed URL.
 * Once client options are loaded, it attaches several request headers describing the client. It
 * then reads the response, takes its first split segment as the latest version, and notifies the
 * client when that compares greater than a built-in version string.
 */
package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateCheckThread extends Thread {
   @Override
   public final void run() {
      try {
         ClientMain.log(StringTable9.strings[77]);
         URL url;
         HttpURLConnection connection = (HttpURLConnection)(
               url = new URL(StringTable9.strings[78])
            )
            .openConnection();
         // Without loaded options the request is sent with none of these headers.
         if (ClientMain.getInstance().optionsLoaded) {
            connection.setRequestProperty(
               StringTable9.strings[79], StringConstants3.stringTable[134]
            );
            connection.setRequestProperty(
               StringTable9.strings[80],
               LiteralStrings.strings[139] + StringTable13.strings[150]
            );
            connection.setRequestProperty(StringTable9.strings[81], StringTable9.strings[82]);
            connection.setRequestProperty(StringTable9.strings[83], StringTable9.strings[84]);
            connection.setRequestProperty(
               StringTable9.strings[85],
               LiteralStrings.strings[139] + System.getProperty(ConstantStrings.stringPool[1013])
            );
            connection.setRequestProperty(
               StringTable9.strings[86],
               LiteralStrings.strings[139] + ClientMain.getVersionName()
            );
            connection.setRequestProperty(
               StringTable9.strings[87], LiteralStrings.strings[139] + ClientMain.getInstance().dataPath
            );
            connection.setRequestProperty(
               StringTable9.strings[88], LiteralStrings.strings[139] + ClientMain.getInstance().appVersion
            );
         }

         // Read-only request: no body is written.
         connection.setDoInput(true);
         connection.setDoOutput(false);
         connection.connect();

         try {
            InputStream inputStream = connection.getInputStream();
            String response = ClientMain.readStream(inputStream);
            inputStream.close();
            String[] parts;
            // An empty split result skips the comparison and notification. The finally block still
            // disconnects.
            if ((parts = ClientMain.split(response, StringTable12.strings[131]))
                  .length
               > 0) {
               String latestVersion = parts[0].trim();
               ClientMain.log(StringTable9.strings[89] + latestVersion);
               // The baseline is the same table entry sent as a request header value above.
               if (ClientMain.compareVersions(latestVersion, StringTable9.strings[84]) > 0) {
                  ClientMain.notifyUpdate(latestVersion);
               }

               return;
            }
         } finally {
            // Disconnecting here runs whether reading succeeded or threw.
            if (connection != null) {
               connection.disconnect();
            }
         }
      } catch (Exception e) {
         // Any failure, from opening, connecting or reading, ends the thread after logging the
         // exception's class name and message.
         ClientMain.log(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
      }
   }
}
