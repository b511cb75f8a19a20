/*
 * Loads a texture image from a URL, can cache it on disk, and uploads it once it is available.
 * setControl first tries the cache file and starts a named daemon loader thread only when there is
 * no usable cached image. downloadImage fetches the bytes, writes them to the cache when one is
 * set, decodes them and passes them through the filter if there is one. imageReady stays null
 * until a load attempt finishes, then records whether an image exists. getTimer uploads the image
 * to the texture on the first call after it appears.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ImageDownloader extends TextureLoader {
	private static Logger log = LogManager.getLogger();

	private String url;
	private File cacheFile;
	private BufferedImage image;
	private ArrayPool listener2;
	private ImageFilter processor;
	private Thread loaderThread;
	public boolean active = false;
	/**
	 * Three states: null while no attempt has finished, then true or false by whether an image was
	 * obtained.
	 */
	public Boolean imageReady = null;
	/**
	 * Guards getTimer so the upload happens at most once per downloader.
	 */
	private boolean loaded;
	private Generator200 generator;
	private HttpHelper httpHelper;
	private static Runtime runtime;
	private static AtomicInteger threadCounter = new AtomicInteger(0);

	static {
		// The runtime is looked up but never stored
		Runtime.getRuntime();
	}

	public static String getUrl(ImageDownloader il) {
		return il.url;
	}

	private void startLoaderThread() {
		loaderThread = new ImageDownloadThread(this, StringConstants.strings[469] + threadCounter.incrementAndGet());
		loaderThread.setDaemon(true);
		loaderThread.start();
	}

	public final void setImage(BufferedImage image) {
		this.image = image;
		if (processor != null)
			processor.reset();
		// Set after the filter reset so readiness matches the image just stored.
		imageReady = this.image != null;
	}

	public static void downloadImage(ImageDownloader il) {
		ResourceEntry2 entry = null;

		try {
			HttpRequest request;
			entry = HttpClient.execute(request = HttpClient.createRequest(il.url, GameClient.getInstance().proxy));
			// Only 2xx responses carry an image
			if (entry.offset / 100 != 2)
				return;

			byte[] bs = entry.data;
			ByteArrayInputStream stream = new ByteArrayInputStream(bs);
			BufferedImage image;

			// With a cache file the bytes are written to disk first and decoded from that file, so
			// a later setControl can load them without the network.
			if (il.cacheFile != null) {
				FileUtils.copyInputStreamToFile(stream, il.cacheFile);
				image = ImageIO.read(il.cacheFile);
			} else
				image = ChunkRenderState.readImage(stream);

			if (il.processor != null)
				image = il.processor.toPowerOfTwo(image);

			il.setImage(image);
		} catch (Exception e) {
			log.error(StringTable9.strings[718] + e.getClass().getName()
					+ LangStrings.strings[386] + e.getMessage());
			return;
		} finally {
			// Runs on success, on failure and on early return alike.
			il.markReady();
		}
	}

	public static ImageFilter getProcessor(ImageDownloader il) {
		return il.processor;
	}

	public static void finishLoading(ImageDownloader il) {
		il.markReady();
	}

	public static void notifyLoaded(ImageDownloader il) {
		finishLoading(il);
	}

	public static boolean usesProxy(ImageDownloader il) {
		if (!il.active)
			return false;

		GameClient client;
		Proxy proxy;
		// Only DIRECT and SOCKS proxy types reach the prefix check; any other type, such as HTTP,
		// yields false.
		if ((proxy = (client = GameClient.getInstance()).proxy).type() == Proxy.Type.DIRECT
				|| proxy.type() == Proxy.Type.SOCKS)
			return il.url.startsWith(ConstantStrings.stringPool[786]);

		return false;
	}

	public ImageDownloader(File cacheFile, String url, ResourceLocation location, ImageFilter processor) {
		super(location);
		this.cacheFile = cacheFile;
		this.url = url;
		this.processor = processor;
	}

	@Override
	public final int getTimer() {
		// The image goes into the texture id returned by the parent's getTimer.
		if (!loaded && image != null) {
			this.loaded = true;
			if (textureLocation != null)
				notifyControl();
			TextureUtils.uploadImage(super.getTimer(), image);
		}

		return super.getTimer();
	}

	@Override
	public final void setControl(PackSource control) {
		if (image == null && textureLocation != null)
			super.setControl(control);

		// A non-null loaderThread means a download was already started, so repeated calls do not
		// spawn more threads.
		if (loaderThread == null) {
			if (cacheFile != null && cacheFile.isFile()) {
				log.debug(StringConstants.strings[467], new Object[] {
						cacheFile });

				try {
					// With no filter the decoded image is kept as is without going through
					// setImage, and markReady below still sets imageReady.
					image = ImageIO.read(cacheFile);
					if (processor != null)
						setImage(processor.toPowerOfTwo(image));
					markReady();
					return;
				} catch (IOException e) {
					// A read failure is logged and falls through to a network download.
					log.error(StringConstants.strings[468] + cacheFile, e);
				}
			}

			startLoaderThread();
		}
	}

	public static File getCacheFile(ImageDownloader il) {
		return il.cacheFile;
	}

	private void markReady() {
		imageReady = image != null;
		// Drops the copier's target reference once loading has finished, whatever the outcome.
		if (processor instanceof PowerOfTwoImageCopier)
			((PowerOfTwoImageCopier) processor).target = null;
	}

	public static Logger getLog() {
		return log;
	}
}
