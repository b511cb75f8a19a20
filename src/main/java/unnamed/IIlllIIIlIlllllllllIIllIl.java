package unnamed;

import java.io.FileDescriptor;
import org.newsclub.net.unix.AFSocketImpl;
import org.newsclub.net.unix.AFUNIXSocketAddress;

/** The unix-domain socket implementation that FallbackSocketImpl relaxes, handed on to the served junixsocket library. */
public abstract class IIlllIIIlIlllllllllIIllIl extends AFSocketImpl<AFUNIXSocketAddress> {
    protected IIlllIIIlIlllllllllIIllIl() {
        super(AFUNIXSocketAddress.addressFamily(), new FileDescriptor());
    }
}
