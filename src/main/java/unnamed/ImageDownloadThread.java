/*
 * Downloads one image on its own thread, from a job that supplies the URL, optional cache file,
 * optional processor and log. Proxied jobs go straight to the job's own download method. Other
 * jobs open an HTTP connection through the client's proxy, decode the body and store the image on
 * the job.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;

public final class ImageDownloadThread extends Thread
{
    private ImageDownloader job;
    
    public ImageDownloadThread(final ImageDownloader job, final String s) {
        super(s);
        this.job = job;
    }
    
    @Override
    public final void run() {
        HttpURLConnection httpURLConnection = null;
        ImageDownloader.getLog().debug(StringTable7.strings[717], ImageDownloader.getUrl(this.job), ImageDownloader.getCacheFile(this.job));
        // For these jobs the connection code below is skipped and the job's own download routine
        // does all the work.
        if (ImageDownloader.usesProxy(this.job)) {
            ImageDownloader.downloadImage(this.job);
            return;
        }
        try {
            final URL url = new URL(ImageDownloader.getUrl(this.job));
            httpURLConnection = (HttpURLConnection)url.openConnection(GameClient.getInstance().proxy);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(false);
            httpURLConnection.connect();
            // Any status outside 200 to 299 stops here; for example 404 / 100 is 4, so the error
            // body is closed and the method returns with no image.
            if (httpURLConnection.getResponseCode() / 100 != 2) {
                if (httpURLConnection.getErrorStream() != null) {
                    DisplayConfig.closeQuietly(httpURLConnection.getErrorStream());
                }
                return;
            }
            BufferedImage image2;
            // With a cache file, the body is saved to disk first and the image is decoded from
            // that file, so the cache holds the raw download.
            if (ImageDownloader.getCacheFile(this.job) != null) {
                FileUtils.copyInputStreamToFile(httpURLConnection.getInputStream(), ImageDownloader.getCacheFile(this.job));
                image2 = ImageIO.read(ImageDownloader.getCacheFile(this.job));
            }
            else {
                image2 = ImageIO.read(httpURLConnection.getInputStream());
            }
            // The processor, when present, replaces the decoded image with its power-of-two
            // version before it is stored on the job.
            if (ImageDownloader.getProcessor(this.job) != null) {
                image2 = ImageDownloader.getProcessor(this.job).toPowerOfTwo(image2);
            }
            this.job.setImage(image2);
        }
        catch (Exception ex) {
            ImageDownloader.getLog().error(StringTable7.strings[718] + ex.getClass().getName() + LangStrings.strings[386] + ex.getMessage());
        }
        finally {
            // This runs for success, error status and exceptions alike, so the connection is
            // released and the job is notified on every path after the connection attempt.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            ImageDownloader.notifyLoaded(this.job);
        }
    }
}
