/*
 * Wraps a socket's input and output in data streams and keeps a listener. If opening the streams
 * fails, the exception is printed and the streams stay null.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;

public final class SocketStreamHandler 
{
	private Socket socket;
	private DataOutputStream output;
	private DataInputStream input;
	private FontAtlas2 listener;
	public SocketStreamHandler(Socket s, FontAtlas2 _listener)
	{
		listener = _listener;
		try
		{
			Socket t;
			input = new DataInputStream((t = s).getInputStream());
			output = new DataOutputStream(t.getOutputStream());
		}
		catch (InterruptedIOException ex)
		{
			// Restores the interrupt flag, which catching InterruptedIOException would otherwise
			// hide from the thread's later code.
			Thread.currentThread().interrupt();
			ex.printStackTrace();
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		catch(RuntimeException ex)
		{
			ex.printStackTrace();
		}
	}
}
