package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

/**
 * Sets up each connection that the server accepts over TCP: the same stages as a client's
 * pipeline, with the old-style ping answered first, and a handler that starts with the handshake
 * and is listed in the server's sessions.
 */
public final class ChannelPipelineInitializer2 extends ChannelInitializer {
    private ServerChannelManager server;

    public ChannelPipelineInitializer2(ServerChannelManager server) {
        this.server = server;
    }

    @Override
    public final void initChannel(Channel channel) {
        try {
            channel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(true));
        } catch (ChannelException e) {
        }
        ConnectionHandler conn = new ConnectionHandler(false);
        channel.pipeline().addLast(StringTable7.strings[42], new ReadTimeoutHandler(30))
                .addLast(LangStrings.strings[642], new LegacyPingHandler(this.server))
                .addLast(StringTable7.strings[43], new VarIntFrameDecoder())
                .addLast(StringTable7.strings[44], new PacketDecoder(ConnectionHandler.channelRegistry))
                .addLast(StringTable7.strings[45], new VarIntLengthEncoder())
                .addLast(StringTable7.strings[46], new PacketEncoder(ConnectionHandler.channelRegistry))
                .addLast(StringTable7.strings[47], conn);
        ServerChannelManager.getSessions(this.server).add(conn);
        conn.setPacketListener(new ActionHandler4(ServerChannelManager.getContext(this.server), conn));
    }
}
