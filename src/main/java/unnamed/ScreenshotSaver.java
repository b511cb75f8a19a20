/*
 * Reads the current frame back from OpenGL and saves it as an image in a subfolder of the given
 * directory. saveScreenshot does the GL readback on the calling thread, copies the pixels into a
 * fresh array and passes that array to a new thread. That thread builds the image, names the file
 * with uniqueFile and writes it. It then assembles a clickable HUD message and may call
 * copyToClipboard, with each of these steps gated by a ClientMain setting.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class ScreenshotSaver {
	private OptionButton noticeTimer;
	private static DateFormat dateFormat;
	private Holder6 gameInstance;
	private static Logger LOGGER;
	/**
	 * Shared across captures: the buffer is reallocated only when a capture needs more ints than
	 * it holds, and pixelArray is resized with it, so its length is the size of the last
	 * allocation.
	 */
	private static int[] pixelArray = null;
	private static IntBuffer pixelBuffer = null;
	private RuntimeInfo settings;

	static {
		LOGGER = LogManager.getLogger();
		dateFormat = new SimpleDateFormat(LangStrings.strings[282]);
	}

	public static void saveScreenshot(final File file, int width, int height, final RenderTarget target) {
		try {
			final ClientMain clientMain = ClientMain.getInstance();
			if ((Boolean) clientMain.fullscreen.serverConnection.getValue()) {
				final ClientMain clientMain2 = ClientMain.getInstance();
				clientMain2.soundPlayer.playStream(LangStrings.strings[261]);
			}
			final File file2 = new File(file, LangStrings.strings[262]);
			if (!file2.exists()) {
				file2.mkdir();
			}
			// With extended framebuffer support the whole color texture is read, so the size comes
			// from the framebuffer rather than from the arguments.
			if (GlCapabilities.isExtendedFboSupported()) {
				width = target.framebufferWidth;
				height = target.framebufferHeight;
			}
			final int n = width * height;
			if (ScreenshotSaver.pixelBuffer == null || ScreenshotSaver.pixelBuffer.capacity() < n) {
				ScreenshotSaver.pixelBuffer = BufferUtils.createIntBuffer(n);
				ScreenshotSaver.pixelArray = new int[n];
			}
			// Alignment 1 makes GL pack rows with no padding, so row r starts at index r times
			// width.
			GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
			GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
			ScreenshotSaver.pixelBuffer.clear();
			if (GlCapabilities.isExtendedFboSupported()) {
				GL11.glBindTexture(GL11.GL_TEXTURE_2D, target.colorTextureId);
				// glGetTexImage returns all of mip level 0, which is why the buffer was sized to
				// the framebuffer dimensions.
				GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, ScreenshotSaver.pixelBuffer);
			} else {
				GL11.glReadPixels(0, 0, width, height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, ScreenshotSaver.pixelBuffer);
			}
			// A new array lets the background thread own its data while the next capture refills
			// the shared buffer; its length may exceed width times height after an earlier larger
			// capture.
			final int[] pixels = new int[ScreenshotSaver.pixelArray.length];
			ScreenshotSaver.pixelBuffer.get(pixels);
			final int finalWidth = width;
			final int finalHeight = height;
			// All GL calls finish before this thread starts, because the GL context is current on
			// the calling thread; the thread does only CPU and file work.
			new Thread(() -> {
				TextureUtils.flipRows(pixels, finalWidth, finalHeight);
				BufferedImage bufferedImage;
				if (GlCapabilities.isExtendedFboSupported()) {
					bufferedImage = new BufferedImage(target.width, target.height, 1);
					// copy only the visible region out of the larger framebuffer texture
					for (int rowOffset = target.framebufferHeight - target.height, i = rowOffset; i < target.framebufferHeight; ++i) {
						for (int j = 0; j < target.width; ++j) {
							// With framebufferHeight 1024 and height 720, rowOffset is 304, so
							// array rows 304 to 1023 become image rows 0 to 719, each indexed by
							// the framebuffer's row width.
							bufferedImage.setRGB(j, i - rowOffset, pixels[i * target.framebufferWidth + j]);
						}
					}
				} else {
					(bufferedImage = new BufferedImage(finalWidth, finalHeight, 1)).setRGB(0, 0, finalWidth, finalHeight,
							pixels, 0, finalWidth);
				}
				final File uniqueFile = uniqueFile(file2);
				try {
					ImageIO.write(bufferedImage, LangStrings.strings[266], uniqueFile);
					final ClientMain clientMain2 = ClientMain.getInstance();
					final NamedTag namedTag = new NamedTag(
							FormatCodes.BASE_PATH + LiteralStrings.strings[139] + FormatCodes.ROOT_PATH
									+ ((Boolean) clientMain2.fullscreen.setting.getValue() ? LangStrings.strings[270]
											: LangStrings.strings[271]));
					namedTag.getChildren().setClickEvent(new ClickEvent2(EntryType.OPEN_FILE, uniqueFile.getCanonicalPath()));
					namedTag.getChildren()
							.setHoverEvent(new KeyValuePair(TypeHolder.KEY, new NamedTag(uniqueFile.getName())));
					final ClientMain clientMain6 = ClientMain.getInstance();
					final NamedTag namedTag2 = new NamedTag(
							FormatCodes.BASE_PATH_2 + LiteralStrings.strings[139] + FormatCodes.ROOT_PATH
									+ ((Boolean) clientMain6.fullscreen.setting.getValue() ? LangStrings.strings[272]
											: LangStrings.strings[273]));
					namedTag2.getChildren().setClickEvent(new ClickEvent2(EntryType.OPEN_NAME, uniqueFile.getName()));
					namedTag2.getChildren()
							.setHoverEvent(new KeyValuePair(TypeHolder.KEY, new NamedTag(LangStrings.strings[274])));
					final ClientMain clientMain10 = ClientMain.getInstance();
					final NamedTag namedTag3 = new NamedTag(
							FormatCodes.BASE_PATH_3 + LiteralStrings.strings[139] + FormatCodes.ROOT_PATH
									+ ((Boolean) clientMain10.fullscreen.setting.getValue() ? LangStrings.strings[275]
											: LangStrings.strings[276]));
					namedTag3.getChildren().setClickEvent(new ClickEvent2(EntryType.SHOW_NAME, uniqueFile.getName()));
					namedTag3.getChildren()
							.setHoverEvent(new KeyValuePair(TypeHolder.KEY,
									new NamedTag(LangStrings.strings[277] + FormatCodes.BASE_PATH_3
											+ LangStrings.strings[278])));
					final ClientMain clientMain14 = ClientMain.getInstance();
					final NamedTag namedTag4 = new NamedTag(LangStrings.strings[279]
							+ ((Boolean) clientMain14.fullscreen.showFileName.getValue() ? LangStrings.strings[280]
									: LiteralStrings.strings[179])
							+ LangStrings.strings[281]);
					// Parts are appended only when their own setting is on, so the message can
					// consist of the header alone.
					namedTag4.getChildren().setEnabledState(true);
					final ClientMain clientMain17 = ClientMain.getInstance();
					if ((Boolean) clientMain17.fullscreen.notifyHud.getValue()) {
						namedTag4.append(namedTag);
					}
					final ClientMain clientMain18 = ClientMain.getInstance();
					if ((Boolean) clientMain18.fullscreen.addNamedCopy.getValue()) {
						namedTag4.append(namedTag2);
					}
					final ClientMain clientMain19 = ClientMain.getInstance();
					if ((Boolean) clientMain19.fullscreen.openFolder.getValue()) {
						namedTag4.append(namedTag3);
					}
					final ClientMain clientMain20 = ClientMain.getInstance();
					// The showFileName setting picks the header text above and here also decides
					// whether the file goes to the clipboard.
					if ((Boolean) clientMain20.fullscreen.showFileName.getValue()) {
						copyToClipboard(uniqueFile.getName());
					}
					final ClientMain clientMain21 = ClientMain.getInstance();
					if ((Boolean) clientMain21.fullscreen.sendChatMessage.getValue()) {
						GameClient.getInstance().hud.nameTagRenderer.add(namedTag4);
					}
				} catch (IOException ex) {
					ScreenshotSaver.LOGGER.warn(LangStrings.strings[263]);
				}
			}).start();
		} catch (Exception ex) {
			// Covers only the work done before the thread starts; failures inside the thread are
			// not seen here.
			ScreenshotSaver.LOGGER.warn(LangStrings.strings[263], ex);
		}
	}

	public static void copyToClipboard(final String s) {
		// The path is rebuilt from the game directory and the screenshot subfolder name, so the
		// name must belong to a file there.
		final File file = new File(GameClient.getInstance().gameDir + File.separator + LangStrings.strings[262]
				+ File.separator + s);
		final ArrayList<File> list = new ArrayList<File>();
		list.add(file);
		final ClientMain clientMain = ClientMain.getInstance();
		// Shows a tray notice for 2000 milliseconds before the file list is placed on the system
		// clipboard.
		clientMain.tray.notifier.notify(LangStrings.strings[264], LangStrings.strings[265], 2000L);
		final FileListTransferable contents = new FileListTransferable(list);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, (clipboard,
				transferable) -> System.out.println(LangStrings.strings[269]));
	}

	// appends a counter to the timestamp until the file name is free
	private static File uniqueFile(final File file) {
		final String format;
		// SimpleDateFormat is not thread-safe and each screenshot runs this on its own thread, so
		// the shared formatter is locked while formatting.
		synchronized (dateFormat) {
			format = dateFormat.format(new Date());
		}
		// Counter 1 uses one suffix, and higher counts append another string plus the number; if
		// the first two names exist, n reaches 3 and that name is returned.
		int n = 1;
		File file2;
		while ((file2 = new File(file, format
				+ ((n == 1) ? LiteralStrings.strings[139] : (LiteralStrings.strings[85] + n)) + LiteralStrings.strings[180]))
				.exists()) {
			++n;
		}
		return file2;
	}
}
