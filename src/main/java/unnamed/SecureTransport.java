/*
 * Holds an SSL context, an executor and a connection handler.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLContext;

public class SecureTransport {

    private SSLContext sslContext;

    private ExecutorService executor;

    private RomanNumerals connectionHandler;
}
