/*
 * Configures each new channel: it tries to set the IP type-of-service option and turn off Nagle's
 * algorithm, ignoring a transport that rejects either, then builds a pipeline whose inbound
 * handlers run top to bottom and outbound ones bottom to top, with the shared connection handler
 * last.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

public final class ChannelPipelineInitializer extends ChannelInitializer {


	private ConnectionHandler handler;

	public ChannelPipelineInitializer(ConnectionHandler NetHandler) {
		this.handler = NetHandler;
	}

	public final void initChannel(Channel channel) {
		try {
			channel.config().setOption(ChannelOption.IP_TOS, Integer.valueOf(24));
		} catch (ChannelException e) {
		}

		try {
			channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(true));
		} catch (ChannelException e) {
		}

		// A channel with no reads for 20 seconds is closed by the timeout handler.
		channel.pipeline().addLast(StringTable7.strings[42], new ReadTimeoutHandler(20))
				.addLast(StringTable7.strings[43], new VarIntFrameDecoder())
				.addLast(StringTable7.strings[44], new PacketDecoder(ConnectionHandler.channelRegistry))
				.addLast(StringTable7.strings[45], new VarIntLengthEncoder())
				.addLast(StringTable7.strings[46], new PacketEncoder(ConnectionHandler.channelRegistry))
				.addLast(StringTable7.strings[47], this.handler);
	}
}
