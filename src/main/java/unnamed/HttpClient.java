package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends HTTP GET requests over kept-alive connections, one SocketConnection for each host, port
 * and proxy; a connection that takes no more requests is replaced by a new one.
 */
public final class HttpClient {
    private static final Map<String, SocketConnection> connections = new HashMap<>();

    /**
     * Builds a GET request for an http URL; the request's url is the host, its timeout the port
     * and its contentType the path, as SocketConnection reads them.
     */
    public static HttpRequest createRequest(String urlString, Proxy proxy) throws IOException {
        URL url = new URL(urlString);
        if (!url.getProtocol().equals("http")) {
            throw new IOException("Only http is supported: " + url);
        }
        String path = url.getFile().isEmpty() ? "/" : url.getFile();
        int port = url.getPort() > 0 ? url.getPort() : 80;
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Host", url.getHost());
        headers.put("Accept", "*/*");
        headers.put("Connection", "keep-alive");
        return new HttpRequest(url.getHost(), port, proxy, "GET", path, "HTTP/1.1", headers, new byte[0]);
    }

    public static synchronized void submit(GenContext context) {
        HttpRequest request = context.world;
        String key = request.url + ":" + request.timeout + ":" + request.proxy;
        SocketConnection connection = connections.get(key);
        while (connection == null || !connection.offer(context)) {
            connection = new SocketConnection(request.url, request.timeout, request.proxy);
            connections.put(key, connection);
        }
    }

    /**
     * Sends the request and waits for its response.
     */
    public static ResourceEntry2 execute(HttpRequest request) throws IOException {
        final Object[] result = new Object[1];
        ResultListener listener = new ResultListener() {
            public void onSuccess(ResourceEntry2 entry) {
                synchronized (result) {
                    result[0] = entry;
                    result.notifyAll();
                }
            }

            public void onError(Exception error) {
                synchronized (result) {
                    result[0] = error;
                    result.notifyAll();
                }
            }
        };
        synchronized (result) {
            submit(new GenContext(request, listener));
            try {
                while (result[0] == null) {
                    result.wait();
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        if (result[0] instanceof Exception) {
            throw new IOException((Exception) result[0]);
        }
        return (ResourceEntry2) result[0];
    }

    /**
     * Returns the body of the response, which must be a 2xx one.
     */
    public static byte[] download(String url, Proxy proxy) throws IOException {
        ResourceEntry2 response = execute(createRequest(url, proxy));
        if (response.offset / 100 != 2) {
            throw new IOException("HTTP response: " + response.offset);
        }
        return response.data;
    }
}
