package unnamed;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

/**
 * Fetches one address in the background and hands its body to the writer; a failed or non-2xx
 * fetch hands on null, which the writer skips.
 */
public final class DownloadThread extends Thread
{
    private String address;
    private ResourceWriter writer;

    public DownloadThread(String address, ResourceWriter writer) {
        this.address = address;
        this.writer = writer;
        setDaemon(true);
    }

    @Override
    public final void run() {
        byte[] body = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection)new URL(this.address).openConnection();
            if (connection.getResponseCode() / 100 == 2) {
                try (InputStream in = connection.getInputStream()) {
                    body = IOUtils.toByteArray(in);
                }
            }
        }
        catch (Exception ex) {
            DisplayConfig.logError(ex.toString());
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        this.writer.writeResource(this.address, body);
    }
}
