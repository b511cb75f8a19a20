/*
 * Sends form-encoded POST requests and starts background file downloads. postForm URL-encodes a
 * map into a body and hands it to post. post opens the connection through the running server's
 * proxy when there is one, writes the body, and reads the whole reply back as text. Failures in
 * post are turned into a fixed fallback string rather than thrown. downloadFile runs a
 * FileDownloader on its own numbered daemon thread, and all such threads share one counter.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class HttpUtils {
	/**
	 * Shared by all downloadFile calls, so each download thread gets a distinct, increasing number
	 * in its name.
	 */
	private static AtomicInteger threadCounter = new AtomicInteger(0);
	private static Logger log = LogManager.getLogger();

	private static String post(URL url, String data, boolean failSilently) {
		try {
			MinecraftServer server;
			Proxy proxy;
			// Falls back to Proxy.NO_PROXY when there is no server instance or its proxy field is
			// null, so openConnection never receives null.
			if ((proxy = (MinecraftServer.getInstance() == null ? null
					: (server = MinecraftServer.getInstance()).proxy)) == null)
				proxy = Proxy.NO_PROXY;
			HttpURLConnection connection;
			(connection = (HttpURLConnection) url.openConnection(proxy))
					.setRequestMethod(StringTable9.strings[490]);

			connection.setRequestProperty(StringTable9.strings[338],
					StringTable9.strings[339]);
			// The value is a string-table prefix followed by the body's byte count under the
			// platform default charset.
			connection.setRequestProperty(StringTable9.strings[491],
					LiteralStrings.strings[139] + data.getBytes().length);
			connection.setRequestProperty(StringTable9.strings[492],
					StringTable9.strings[493]);

			connection.setUseCaches(false);
			connection.setDoInput(true);
			// Output must be enabled before getOutputStream is called, or that call throws.
			connection.setDoOutput(true);

			DataOutputStream outputStream;
			outputStream = new DataOutputStream(connection.getOutputStream());
			try {
				outputStream.writeBytes(data);
				outputStream.flush();
			} finally {
				outputStream.close();
			}

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(connection.getInputStream()));
			StringBuffer buffer = new StringBuffer();
			String string;
			try {
				// readLine strips terminators and each line is followed by '\r', so a non-empty
				// reply always ends with '\r'.
				while ((string = reader.readLine()) != null) {
					buffer.append(string);
					buffer.append('\r');
				}
			} finally {
				reader.close();
			}

			string = buffer.toString();
			return string;
		} catch (Exception exception) {
			if (!failSilently)
				log.error(StringTable9.strings[494] + url, exception);
			return LiteralStrings.strings[139];
		}
	}

	public static String postForm(URL url, Map map, boolean shouldBlock) {
		// Always passes failSilently as true, so errors on this path are never logged.
		return post(url, encodeForm(map), true);
	}

	public static Logger getLogger() {
		return log;
	}

	private static String encodeForm(Map map) {
		StringBuilder builder = new StringBuilder();
		// Joins entries as key=value pairs separated by '&' in the map's iteration order, and a
		// null value emits the key alone; for example {a="x y", b=null} gives a=x+y&b. A
		// non-String key makes the cast throw out of postForm.
		for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
			if (builder.length() > 0)
				builder.append('&');

			try {
				builder.append(
						URLEncoder.encode((String) entry.getKey(), LangStrings.strings[635]));
			} catch (UnsupportedEncodingException e) {
				// If the charset name is rejected, only a trace is printed and the key is left
				// out, while '=' and the value may still follow.
				e.printStackTrace();
			}

			if (entry.getValue() != null) {
				builder.append('=');
				try {
					builder.append(
							URLEncoder.encode(entry.getValue().toString(), LangStrings.strings[635]));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		return builder.toString();
	}

	// Binds an ephemeral port to find one that is currently free
	public static int findFreePort() throws IOException {
		ServerSocket socket = null;
		try {
			socket = new ServerSocket(0);
			return socket.getLocalPort();
		} finally {
			try {
				if (socket != null)
					socket.close();
			} catch (IOException e) {}
		}
	}

	public static void downloadFile(File file, String string, PathCallback callback, Map map, int n,
			LogSink2 listener, Proxy proxy) {
		Thread thread;
		(thread = new Thread(
				new FileDownloader(listener, string, proxy, map, file, callback, 50 * 1024 * 1024),
				StringTable9.strings[495] + threadCounter.incrementAndGet()))
						.setDaemon(true);

		thread.start();
	}
}
