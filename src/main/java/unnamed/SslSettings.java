package unnamed;

import javax.net.ssl.SSLParameters;

/**
 * Declares only private fields and no methods; all behaviour comes from SecureTransport.
 */
public class SslSettings extends SecureTransport
{
    private String[] protocols;
    private TransportContext context;
    private String[] cipherSuites;
    private CipherPolicy cipherPolicy;
    private HandshakeListener handshakeListener;
    private SessionStore sessionStore;
    private ProtocolPolicy protocolPolicy;
    private SSLParameters sslParameters;
    private KeyMaterial keyMaterial;
    private TrustPolicy trustPolicy;
    private HostVerifier hostVerifier;
    private SocketOptions socketOptions;
}
