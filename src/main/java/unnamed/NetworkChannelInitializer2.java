/*
 * Runs once for each new Netty channel and appends the one shared connection handler to that
 * channel's pipeline under a fixed name.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

public final class NetworkChannelInitializer2 extends ChannelInitializer {

    private ConnectionHandler handler;

    @Override
    public final void initChannel(final Channel channel) {
        channel.pipeline().addLast(StringTable9.strings[47], handler);
    }

	public NetworkChannelInitializer2(ConnectionHandler connectionHandler) {
		super();
		handler = connectionHandler;
	}

}
