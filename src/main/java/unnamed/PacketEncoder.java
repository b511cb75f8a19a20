/*
 * Netty encoder that turns an outgoing Packet into bytes: it finds the packet's id, writes that id
 * as a VarInt, lets the packet write its own fields, and finally reports the id and byte count to
 * the LoggingHelper. The id table is a BiMap stored in a channel attribute, so the channel must
 * have it set before any packet is encoded.
 */
package unnamed;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

import lombok.SneakyThrows;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public final class PacketEncoder extends MessageToByteEncoder
{
    private static Logger logger;
    private LoggingHelper registry;
    private static Marker debugMarker;
    
    public PacketEncoder(final LoggingHelper registry) {
        this.registry = registry;
    }
    
    @Override
    @SneakyThrows
    public final void encode(final ChannelHandlerContext channelHandlerContext, final Object o, final ByteBuf byteBuf) {
        final Packet packet = (Packet)o;
        // The BiMap maps ids to packet classes; its inverse gives the id for this packet's class,
        // or null if the class is not registered.
        final Integer n = (Integer)((BiMap)channelHandlerContext.channel().attr(ConnectionHandler.protocolVersionKey).get()).inverse().get(packet.getClass());
        // The guard skips building the argument array and calling describe when debug logging
        // is off.
        if (PacketEncoder.logger.isDebugEnabled()) {
            PacketEncoder.logger.debug(debugMarker, ConstantStrings.stringPool[416], new Object[] { channelHandlerContext.channel().attr(ConnectionHandler.stateKey).get(), n, packet.getClass().getName(), packet.describe() });
        }
        // An unregistered class fails before anything is written; SneakyThrows lets the checked
        // IOException leave encode.
        if (n == null) {
            throw new IOException(ConstantStrings.stringPool[417]);
        }
        final ForwardingByteBuf forwardingByteBuf = new ForwardingByteBuf(byteBuf);
        forwardingByteBuf.writeVarInt((int)n);
        packet.write(forwardingByteBuf);
        this.registry.extractBit(n.intValue(), forwardingByteBuf.readableBytes());
    }
    
    static {
        PacketEncoder.logger = LogManager.getLogger();
        debugMarker = MarkerManager.getMarker(ConstantStrings.stringPool[418], ConnectionHandler.packetMarker);
    }
}
