package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs the update check on its own thread. Every exception is caught and logged, so nothing
 * propagates from run.
 */
public final class UpdateCheckThread extends Thread {
   @Override
   public final void run() {
      try {
         ClientMain.log(Messages.STRINGS[77]);
         URL url;
         HttpURLConnection connection = (HttpURLConnection)(
               url = new URL(Messages.STRINGS[78])
            )
            .openConnection();
         // The extra request headers are sent only after options have loaded.
         if (ClientMain.getInstance().optionsLoaded) {
            connection.setRequestProperty(
               Messages.STRINGS[79], StringConstants3.STRINGS[134]
            );
            connection.setRequestProperty(
               Messages.STRINGS[80],
               StringTable.STRINGS[139] + ButtonStrings.STRINGS[150]
            );
            connection.setRequestProperty(Messages.STRINGS[81], Messages.STRINGS[82]);
            connection.setRequestProperty(Messages.STRINGS[83], Messages.STRINGS[84]);
            connection.setRequestProperty(
               Messages.STRINGS[85],
               StringTable.STRINGS[139] + System.getProperty(ErrorMessages.STRINGS[1013])
            );
            connection.setRequestProperty(
               Messages.STRINGS[86],
               StringTable.STRINGS[139] + ClientMain.getVersionName()
            );
            connection.setRequestProperty(
               Messages.STRINGS[87], StringTable.STRINGS[139] + ClientMain.dataDir
            );
            connection.setRequestProperty(
               Messages.STRINGS[88], StringTable.STRINGS[139] + ClientMain.appVersion
            );
         }

         connection.setDoInput(true);
         connection.setDoOutput(false);
         connection.connect();

         try {
            InputStream inputStream = connection.getInputStream();
            String response = ClientMain.readStream(inputStream);
            inputStream.close();
            String[] parts;
            // Only the first split part, trimmed, is used as the latest version. An empty result
            // skips notification.
            if ((parts = ClientMain.split(response, ConstantStrings.STRINGS[131]))
                  .length
               > 0) {
               String latestVersion = parts[0].trim();
               ClientMain.log(Messages.STRINGS[89] + latestVersion);
               // Notifies only when the fetched version compares greater than the local one.
               if (ClientMain.compareVersions(latestVersion, Messages.STRINGS[84]) > 0) {
                  ClientMain.notifyUpdate(latestVersion);
               }

               return;
            }
         } finally {
            // The connection is closed on return and on exceptions alike, before the outer catch
            // logs them.
            if (connection != null) {
               connection.disconnect();
            }
         }
      } catch (Exception e) {
         ClientMain.log(e.getClass().getName() + StringTable2.STRINGS[386] + e.getMessage());
      }
   }
}
