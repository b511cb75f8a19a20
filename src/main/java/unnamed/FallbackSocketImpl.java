/*
 * Softens option failures of the parent socket: when it throws SocketException, reading
 * TCP_NODELAY or SO_KEEPALIVE returns false and setting TCP_NODELAY is silently skipped. Every
 * other option rethrows the original exception, which SneakyThrows lets escape without a throws
 * clause.
 */
package unnamed;

import java.net.SocketException;
import java.net.SocketOptions;
import lombok.SneakyThrows;

public final class FallbackSocketImpl extends AFUNIXSocketImpl {
    @Override
    @SneakyThrows
    public final Object getOption(int option) {
        try {
            return super.getOption(option);
        } catch (SocketException e) {
            switch (option) {
                case SocketOptions.TCP_NODELAY:
                case SocketOptions.SO_KEEPALIVE:
                    return Boolean.FALSE;
                default:
                    throw e;
            }
        }
    }

    @Override
    @SneakyThrows
    public final void setOption(int option, Object value) {
        try {
            super.setOption(option, value);
        } catch (SocketException e) {
            switch (option) {
                case SocketOptions.TCP_NODELAY:
                    break;
                default:
                    throw e;
            }
        }
    }
}
