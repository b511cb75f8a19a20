/*
 * Holds the state of a TLS connection over a socket channel registered with a selector: the
 * SSLEngine, its network-input, application and output buffers, the latest engine results, and
 * delegated task futures with the executor they run on.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;

public class SslConnection {
  private ExecutorService executor;
  private SelectionKey selectionKey;
  private SSLEngineResult lastResult;
  private int pendingBytes;
  private AlphaBlendEffect handshakeState;
  private NamedTagEntity writer;
  private List<Future<?>> pendingTasks;
  private ByteBuffer netInBuffer;
  private SocketChannel channel;
  private static boolean assertionsDisabled = !SslConnection.class.desiredAssertionStatus();
  private Logger2 wrapper;
  /**
   * A zero-capacity buffer shared by all instances.
   */
  private static ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0);
  private ByteBuffer appBuffer;
  private byte[] outBytes;
  private ByteBuffer outBuffer;
  private SSLEngineResult lastWrapResult;
  private SSLEngine engine;
}
