/*
 * Runs one socket connection with a writer thread and a reader thread, both started by the
 * constructor, plus two queues of request contexts. offer appends each context to both queues. The
 * writer removes from pendingRequests through takeRequest. The reader peeks at sentRequests
 * through peekRequest, and handleResponse removes that head once its response arrives, so
 * responses must come back in send order. Every public method synchronizes on the instance, and
 * each wait polls once a second through checkTimeout. shutdown fails or resubmits what is
 * outstanding, stops both threads and drops the socket.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class SocketConnection {
    private static int connectTimeout = 5000;
    private static int readTimeout = 5000;

    private Socket socket;
    private InputStream inputStream;

    private OutputStream outputStream;
    private List<GenContext> sentRequests; // waiting for a response
    private List<GenContext> pendingRequests; // waiting to be written
    private ProxiedConnectionThread writerThread;
    private ChunkedResponseThread readerThread;

    /**
     * Counts every context accepted by offer and is never decreased here, so together with
     * maxPending it caps how many requests this connection accepts over its whole life.
     */
    private int sentCount;
    /**
     * Becomes true once any response is handled; after that, shutdown resubmits the head request
     * instead of failing it.
     */
    private boolean responding;
    /**
     * In milliseconds; the default is 5000, and parseHeaders can replace it with a server-supplied
     * number of seconds times 1000.
     */
    private long keepAliveTimeout;
    private int maxPending;

    private long lastActivityTime;
    private boolean closed;
    public Proxy proxy;

    public int port;

    public String host;
    private static Pattern urlPattern = Pattern.compile(StringTable8.strings[1016]);
    private static String newline = "\n";

    /**
     * The threads are started last, after every field has its value, because both are given this
     * object and may call back into it at once.
     */
    public SocketConnection(String host, int port, Proxy proxy) {
        this.port = 0;
        this.proxy = Proxy.NO_PROXY;
        this.host = null;
        this.sentRequests = new LinkedList<GenContext>();
        this.pendingRequests = new LinkedList<GenContext>();
        this.socket = null;
        this.inputStream = null;
        this.outputStream = null;
        this.writerThread = null;
        this.readerThread = null;
        this.sentCount = 0;
        this.responding = false;
        this.keepAliveTimeout = 5000L;
        this.maxPending = 1000;
        this.lastActivityTime = System.currentTimeMillis();
        this.closed = false;
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        (this.writerThread = new ProxiedConnectionThread(this)).start();
        (this.readerThread = new ChunkedResponseThread(this)).start();
    }

    public SocketConnection(final String host, final int port) {
        this(host, port, Proxy.NO_PROXY);
    }

    /**
     * The response must belong to the head of sentRequests; any other context throws
     * IllegalArgumentException, since replies are matched purely by order.
     */
    public final synchronized void handleResponse(final GenContext context, final ResourceEntry2 response) {
        if (!this.closed) {
            this.responding = true;
            this.touch();
            if (this.sentRequests.size() <= 0 || this.sentRequests.get(0) != context) {
                throw new IllegalArgumentException(StringTable8.strings[1009] + context);
            }
            this.sentRequests.remove(0);
            final String attribute = response.getAttribute(ConstantStrings.stringPool[320]);
            handled: {
                // follow a 3xx redirect, at most five times
                if (response.statusCode / 100 == 3 && attribute != null && context.request.redirectCount < 5) {
                    // The target is resolved in three ways: a full match of urlPattern is used as
                    // is, a value starting with strings[875] gets strings[1010] prepended, and
                    // anything else is resolved against the request's host. The port is appended
                    // only when it is not 80: port 80 gives just the host, while 8080 gives the
                    // host, strings[90] and 8080.
                    try {
                        final String requestHost = context.request.host;
                        String target = null;
                        if (SocketConnection.urlPattern.matcher(attribute).matches()) {
                            target = attribute;
                        }
                        else if (attribute.startsWith(LiteralStrings.strings[875])) {
                            target = StringTable8.strings[1010] + attribute;
                        }
                        else {
                            final String hostAndPort = requestHost + ((context.request.port != 80) ? (LiteralStrings.strings[90] + context.request.port) : "");
                            if (attribute.startsWith(LiteralStrings.strings[188])) {
                                target = ConstantStrings.stringPool[786] + hostAndPort + attribute;
                            }
                            else {
                                final String path = context.request.path;
                                // With no separator in the path, the attribute is joined to the
                                // host with a single separator instead of to a parent path.
                                final int lastIndex = path.lastIndexOf(LiteralStrings.strings[188]);
                                if (lastIndex >= 0) {
                                    target = ConstantStrings.stringPool[786] + hostAndPort + path.substring(0, lastIndex + 1) + attribute;
                                }
                                else {
                                    target = ConstantStrings.stringPool[786] + hostAndPort + LiteralStrings.strings[188] + attribute;
                                }
                            }
                        }
                        // The redirect goes out as a new request whose count is one higher. Trace:
                        // the original has 0, and hops at counts 0 through 4 are followed; at 5
                        // the 3xx response goes to onSuccess instead.
                        final HttpRequest redirect = HttpClient.createRequest(target, context.request.proxy);
                        redirect.redirectCount = context.request.redirectCount + 1;
                        HttpClient.submit(new GenContext(redirect, context.listener));
                        break handled;
                    }
                    catch (IOException e) {
                        context.listener.onError(e);
                        break handled;
                    }
                }
                context.listener.onSuccess(response);
            }
            // Runs after the listener for every handled response, redirects included, and may
            // close the connection.
            this.parseHeaders(response);
        }
    }

    /**
     * Both fail and abort end in shutdown, which does nothing after the first call.
     */
    public final synchronized void fail(final Exception ex) {
        this.shutdown(ex);
    }

    public final synchronized void abort(final Exception ex) {
        this.shutdown(ex);
    }

    /**
     * A first header that is present but, once lowercased, differs from strings[1012] closes the
     * connection with an EOFException. A second header is split into name=value parts, two of
     * which can change keepAliveTimeout and maxPending.
     */
    private void parseHeaders(final ResourceEntry2 response) {
        final String attribute = response.getAttribute(StringTable8.strings[1011]);
        if (attribute != null && !attribute.toLowerCase().equals(StringTable8.strings[1012])) {
            this.shutdown(new EOFException(StringTable8.strings[1013]));
        }
        final String attribute2 = response.getAttribute(StringTable8.strings[1014]);
        if (attribute2 != null) {
            final String[] parts = Config2.split(attribute2, StringTable8.strings[1015]);
            for (int i = 0; i < parts.length; ++i) {
                final String part = parts[i];
                // split into name and value at the first '='
                final int separator = part.indexOf('=');
                final String[] pair;
                // A part without '=' yields a one-element pair and is skipped by the length check;
                // "a=b=c" splits at the first '=' into "a" and "b=c".
                if (separator < 0) {
                    pair = new String[] { part };
                }
                else {
                    pair = new String[] { part.substring(0, separator), part.substring(separator + 1) };
                }
                if (pair.length >= 2) {
                    if (pair[0].equals(StringTable9.strings[42])) {
                        final int seconds = Config2.parseInt(pair[1], -1);
                        // Values of zero or below leave the setting unchanged; 15 gives a
                        // keepAliveTimeout of 15000 ms.
                        if (seconds > 0) {
                            this.keepAliveTimeout = seconds * 1000;
                        }
                    }
                    if (pair[0].equals(LangStrings.strings[568])) {
                        final int limit = Config2.parseInt(pair[1], -1);
                        if (limit > 0) {
                            this.maxPending = limit;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false when closed or when sentCount has reached maxPending. Otherwise the same
     * context joins both queues, and each append wakes any waiting thread.
     */
    public final synchronized boolean offer(final GenContext context) {
        if (this.isFull()) {
            return false;
        }
        this.enqueue(context, this.sentRequests);
        this.enqueue(context, this.pendingRequests);
        ++this.sentCount;
        return true;
    }

    /**
     * Blocks until a sent request exists and returns it without removing it; handleResponse does
     * the removal.
     */
    public final synchronized GenContext peekRequest() throws InterruptedException {
        return this.dequeue(this.sentRequests, false);
    }

    /**
     * Ignored once closed, and a second socket throws. notifyAll wakes the threads waiting in the
     * stream getters. Output is buffered, so writes collect until takeRequest flushes them.
     */
    public final synchronized void connect(final Socket socket) throws IOException {
        if (!this.closed) {
            if (this.socket != null) {
                throw new IllegalArgumentException(StringTable8.strings[1007]);
            }
            this.socket = socket;
            this.socket.setTcpNoDelay(true);
            this.inputStream = this.socket.getInputStream();
            this.outputStream = new BufferedOutputStream(this.socket.getOutputStream());
            this.touch();
            this.notifyAll();
        }
    }

    /**
     * Waits in one-second steps, running the timeout check on each wake.
     */
    public final synchronized InputStream getInputStream() throws InterruptedException {
        while (this.inputStream == null) {
            this.checkTimeout();
            this.wait(1000L);
        }
        return this.inputStream;
    }

    public final synchronized OutputStream getOutputStream() throws InterruptedException {
        while (this.outputStream == null) {
            this.checkTimeout();
            this.wait(1000L);
        }
        return this.outputStream;
    }

    /**
     * Applies only once a socket is set. While responses are outstanding the limit is 5000 ms,
     * otherwise keepAliveTimeout. Example: with a keepAliveTimeout of 15000, nothing outstanding
     * and 16 s since the last activity, the connection shuts down.
     */
    private void checkTimeout() {
        if (this.socket != null) {
            long timeout = this.keepAliveTimeout;
            if (this.sentRequests.size() > 0) {
                timeout = 5000L;
            }
            final long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis > this.lastActivityTime + timeout) {
                this.shutdown(new InterruptedException(StringTable8.strings[1008] + timeout));
            }
        }
    }

    public final synchronized GenContext takeRequest() throws IOException, InterruptedException {
        // Flushing only when the queue is empty lets back-to-back requests share one flush, and
        // pushes out the last one before the writer blocks.
        if (this.pendingRequests.size() <= 0 && this.outputStream != null) {
            this.outputStream.flush();
        }
        return this.dequeue(this.pendingRequests, true);
    }

    private void enqueue(final GenContext context, final List<GenContext> list) {
        list.add(context);
        this.notifyAll();
    }

    /**
     * wait releases the monitor, so the other synchronized methods can run meanwhile. The flag
     * picks remove versus peek, and every successful return counts as activity.
     */
    private GenContext dequeue(final List<GenContext> list, final boolean b) throws InterruptedException {
        while (list.size() <= 0) {
            this.checkTimeout();
            this.wait(1000L);
        }
        this.lastActivityTime = System.currentTimeMillis();
        if (b) {
            return list.remove(0);
        }
        return list.get(0);
    }

    private synchronized boolean isFull() {
        return this.closed || this.sentCount >= this.maxPending;
    }

    /**
     * The closed flag makes this run once. The head request is failed only if no response ever
     * arrived; every other outstanding request is resubmitted through HttpClient. Interrupting
     * both threads pulls them out of their waits, and an error from close is ignored.
     */
    private synchronized void shutdown(final Exception ex) {
        if (!this.closed) {
            this.closed = true;
            if (this.sentRequests.size() > 0) {
                if (!this.responding) {
                    final GenContext context = this.sentRequests.remove(0);
                    context.listener.onError(ex);
                }
                while (this.sentRequests.size() > 0) {
                    HttpClient.submit(this.sentRequests.remove(0));
                }
            }
            if (this.writerThread != null) {
                this.writerThread.interrupt();
            }
            if (this.readerThread != null) {
                this.readerThread.interrupt();
            }
            try {
                if (this.socket != null) {
                    this.socket.close();
                }
            }
            catch (IOException ex2) {}
            this.socket = null;
            this.inputStream = null;
            this.outputStream = null;
        }
    }

    /**
     * After close, activity is no longer recorded.
     */
    public final synchronized void touch() {
        if (!this.closed) {
            this.lastActivityTime = System.currentTimeMillis();
        }
    }
}
