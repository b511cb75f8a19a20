/*
 * A SecureTransport subclass holding private arrays of protocol and cipher-suite names and an
 * SSLParameters object.
 */
package unnamed;

import javax.net.ssl.SSLParameters;

public class SslSettings extends SecureTransport
{
    private String[] protocols;
    private String[] cipherSuites;
    private SSLParameters sslParameters;
}
