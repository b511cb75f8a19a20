package unnamed;

import java.io.FileDescriptor;
import org.newsclub.net.unix.AFSocketImpl;
import org.newsclub.net.unix.AFUNIXSocketAddress;

/** The unix-domain socket implementation that FallbackSocketImpl relaxes, handed on to the served junixsocket library; stands in for that library's class of this name, which is package-private there. */
public abstract class AFUNIXSocketImpl extends AFSocketImpl<AFUNIXSocketAddress> {
    protected AFUNIXSocketImpl() {
        super(AFUNIXSocketAddress.addressFamily(), new FileDescriptor());
    }
}
