package unnamed;

import java.net.ServerSocket;
import java.util.Vector;

/**
 * The socket hub appender: a copy of the served library's, which serves the events to the
 * viewers that connect to its port.
 */
public final class SocketHubAppender extends org.apache.log4j.net.SocketHubAppender
{
	private int port;
	private LightUpdateWorker worker;
	private ReflectiveFactory factory;
	private TextField3 textField;
	private boolean running;
	public ClassResourceLoader loader;
	private ProjectileAction bufferSize;
	private boolean closed;
	private WhitelistCommand whitelist;
	private Vector pending;
	private StackAdjustingVisitor visitor;
	private static int DEFAULT_PORT;
	private String hostName;
	private static String objectNamePrefix;
	public ServerSocket serverSocket;
	
	static {
		// The prefix is plain concatenation and equals the single joined string.
		SocketHubAppender.objectNamePrefix = ("lo" + "g" + "4j" + "_" + "ob" + "j" + "_" + "tc" + "pa"
				+ "ccept_appen" + "de"
				+ "r" + ".local" + "." + "");
		// Set here because the static field has no initializer.
		SocketHubAppender.DEFAULT_PORT = 4560;
	}
}
