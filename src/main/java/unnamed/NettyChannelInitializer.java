/*
 * Sets up each new Netty channel. It tries to set the IP type-of-service byte and turn on
 * TCP_NODELAY, then appends one ServerQueryHandler built with this initializer, whose fields hold
 * the server address and info entry.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

public class NettyChannelInitializer extends ChannelInitializer
{ 
	public ServerInfoEntry settings;
    public ServerAddress owner;

    public NettyChannelInitializer(ConnectionManager connectionManager, ServerAddress owner, ServerInfoEntry entry) {
        this.owner = owner;
        this.settings = entry;
    }

    public void initChannel(Channel channel) {
        // A channel that rejects an option throws ChannelException; it is ignored so setup still
        // reaches the pipeline.
        try {
            channel.config().setOption(ChannelOption.IP_TOS, Integer.valueOf(24));
        }
        catch (ChannelException ignored) {
            ;
        }

        try {
            channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(true));
        }
        catch (ChannelException ignored) {
            ;
        }

        channel.pipeline().addLast(new ChannelHandler[] {new ServerQueryHandler(this)});
    }

}
