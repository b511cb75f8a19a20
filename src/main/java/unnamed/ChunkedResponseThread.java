/*
 * Background thread that reads HTTP-style responses from a SocketConnection's input stream and
 * hands each to the pending requester. Each loop takes the requester, reads a status line and
 * headers, then a body sized by a length header or built from chunks, and passes a ResourceEntry2
 * to handleResponse. Other failures go to fail and the loop continues; interruption ends the
 * thread.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;

public final class ChunkedResponseThread extends Thread {

	private static Charset charset = Charset.forName(StringConstants3.stringTable[360]);
	private SocketConnection source = null;

	public ChunkedResponseThread(SocketConnection source) {
		super(StringConstants.strings[110]);
		this.source = source;
	}

	// Reads bytes up to and including CRLF; the trailing CRLF is stripped from the result.
	private static String readLine(InputStream stream) throws IOException {
		int read;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int previousRead = -1;
		boolean foundNewline = false;
		while ((read = stream.read()) >= 0) {
			baos.write(read);
			// Only CR followed by LF ends a line; a lone LF stays as data. At end of stream the
			// bytes read so far come back unstripped, or an empty string if there are none.
			if (previousRead == 13 && read == 10) {
				foundNewline = true;
				break;
			}
			previousRead = read;
		}
		byte[] bytes = baos.toByteArray();
		String string = new String(bytes, charset);
		if (foundNewline) {
			string = string.substring(0, string.length() - 2);
		}
		return string;
	}

	@Override
	public final void run() {
		while (!Thread.interrupted()) {
			try {
				// The requester is fetched before any reading so the parsed response is matched to
				// it.
				GenContext requester = source.peekRequest();
				InputStream socketReader = source.getInputStream();
				String line = readLine(socketReader);
				String[] split = Config2.openStream(line, LiteralStrings.strings[179]);
				if (split.length < 3) {
					throw new IOException(StringConstants.strings[111] + line);
				}
				int status = Config2.openStream(split[1], 0);
				LinkedHashMap<String, String> headers = new LinkedHashMap<>();
				String readLine;
				// Headers end at the first empty line, which end of stream also yields; a later
				// header with the same name replaces the earlier value.
				while ((readLine = readLine(socketReader)).length() > 0) {
					int loc;
					if ((loc = readLine.indexOf(LiteralStrings.strings[90])) > 0) {
						headers.put(readLine.substring(0, loc).trim(), readLine.substring(loc + 1).trim());
					}
				}
				byte[] data = null;
				String contentLength;
				if ((contentLength = headers.get(StringTable11.strings[491])) != null) {
					int len = Config2.openStream(contentLength, -1);
					// A length of zero, or -1 from the parser's default, leaves data null.
					if (len > 0) {
						ByteArrayOutputStream body = new ByteArrayOutputStream();
						copyBytes(socketReader, len, body);
						data = body.toByteArray();
					}
				} else if (
					Config2.openStream((Object) headers.get(StringConstants.strings[112]), (Object) StringConstants.strings[113]))
				 {
					data = readChunkedBody(socketReader);
				}
				ResourceEntry2 response = new ResourceEntry2(status, line, headers, data);
				source.handleResponse(requester, response);
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				source.fail(e);
			}
		}
	}

	private byte[] readChunkedBody(InputStream stream) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		while (true) {
			String[] chunkData = Config2.openStream(readLine(stream), StringTable11.strings[374]);
			// The size is hexadecimal, so a line "1a" copies 26 bytes.
			int chunkSize = Integer.parseInt(chunkData[0], 16);
			if (chunkSize < 0) {
				throw new IOException("Invalid chunk size: " + chunkData[0]);
			}
			copyBytes(stream, chunkSize, baos);
			// Consumes the CRLF after each chunk's data; after the zero-size chunk it reads the
			// line that closes the body.
			readLine(stream);
			if (chunkSize == 0) {
				break;
			}
		}
		return baos.toByteArray();
	}

	// Copies exactly length bytes, growing the destination only as data arrives.
	private static void copyBytes(InputStream source, int length, ByteArrayOutputStream destination) throws IOException {
		byte[] buffer = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int read = source.read(buffer, 0, Math.min(buffer.length, remaining));
			// A stream that ends before length bytes arrive throws EOFException; a length of zero
			// or less copies nothing.
			if (read < 0) {
				throw new EOFException();
			}
			destination.write(buffer, 0, read);
			remaining -= read;
		}
	}

	private static void readFully(byte[] destinationBuffer, InputStream source) throws IOException {
		int offset = 0;
		while (offset < destinationBuffer.length) {
			int read;
			if ((read = source.read(destinationBuffer, offset, destinationBuffer.length - offset)) < 0) {
				throw new EOFException();
			}
			offset += read;
		}
	}
}
