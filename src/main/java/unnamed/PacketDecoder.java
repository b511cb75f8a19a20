package unnamed;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

/**
 * Decodes one frame into a Packet: a VarInt id, looked up in the channel's id mapping, then the
 * packet's own body, which must use up the frame.
 */
public final class PacketDecoder extends ByteToMessageDecoder {
    private LoggingHelper registry;

    public PacketDecoder(LoggingHelper registry) {
        this.registry = registry;
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf in, List out) throws IOException {
        int size = in.readableBytes();
        if (size == 0) {
            return;
        }
        ForwardingByteBuf buf = new ForwardingByteBuf(in);
        int id = buf.readVarInt();
        Packet packet = Packet.createPacket((BiMap) context.channel().attr(ConnectionHandler.protocolVersionKey).get(), id);
        if (packet == null) {
            throw new IOException("Bad packet id " + id);
        }
        packet.read(buf);
        if (buf.readableBytes() > 0) {
            throw new IOException(buf.readableBytes() + " bytes left after packet " + id);
        }
        out.add(packet);
        this.registry.add(id, size);
    }
}
