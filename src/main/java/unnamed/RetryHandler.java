package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public final class RetryHandler implements GenericFutureListener
{
    private ConnectionHandler handler;
    private NamedTag namedTag;
    
    public RetryHandler(final ServerChannelManager serverChannelManager, final ConnectionHandler handler, final NamedTag namedTag) {
        this.handler = handler;
        this.namedTag = namedTag;
    }
    
    /**
     * The future's outcome is not checked. The channel closes after success, failure or cancellation
     * alike.
     */
    public final void operationComplete(final Future future) {
        this.handler.closeChannel(this.namedTag);
    }
}
