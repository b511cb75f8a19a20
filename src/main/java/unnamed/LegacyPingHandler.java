/*
 * Answers a status request that opens with byte 0xFE, or steps aside. channelRead picks one of
 * three request forms by how many bytes follow, writes one reply packet from buildPacket and
 * closes the channel. Any other input, or a read past the data's end, rewinds the buffer, removes
 * this handler by name and passes the message on.
 */
package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.InetSocketAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class LegacyPingHandler extends ChannelInboundHandlerAdapter {
	private static Logger LOGGER = LogManager.getLogger();

	private static ByteBuf buildPacket(String string) {
		// packet id 0xFF, then the string as its char count followed by the UTF-16 chars
		final ByteBuf buffer = Unpooled.buffer();
		// For "Hi" the packet is 1 + 2 + 4 = 7 bytes.
		buffer.writeByte(0xFF);
		final char[] chars = string.toCharArray();
		buffer.writeShort(chars.length);
		for (final char c : chars) buffer.writeChar(c);
		return buffer;
	}

	private static void sendAndClose(ChannelHandlerContext context, ByteBuf buffer) {
		// Writing from the first context keeps later outbound handlers off the raw bytes; the
		// channel closes once the write finishes.
		context.pipeline().firstContext().writeAndFlush(buffer).addListener(ChannelFutureListener.CLOSE);
	}

	public LegacyPingHandler(ServerChannelManager server) {
		this.server = server;
	}

	private ServerChannelManager server;

	@Override
	public final void channelRead(ChannelHandlerContext context, Object message) {
		final ByteBuf buffer = (ByteBuf) message;
		buffer.markReaderIndex();

		// stays true unless a ping was answered; the message is then handed on to the rest of the pipeline
		boolean b = true;
		try {
			try {
				if (buffer.readUnsignedByte() != 0xFE) {
					return;
				}
				final InetSocketAddress clientAddress = ((InetSocketAddress) context.channel().remoteAddress());
				final MinecraftServer mc = server.context;

				// Zero bytes left is the oldest form; one must be a single 1; more must be a full
				// request.
				switch (buffer.readableBytes()) {
					case 0: {
						LOGGER.debug(LangStrings.strings[643], clientAddress.getAddress(), clientAddress
								.getPort());
						sendAndClose(context, buildPacket(String.format(LangStrings.strings[644],
								mc.motd,
								mc.playerList.getPlayerCount(),
								mc.playerList.maxPlayers)));
						break;
					}
					case 1: {
						if (buffer.readUnsignedByte() != 1) {
							return;
						}
						LOGGER.debug(LangStrings.strings[645], clientAddress.getAddress(), clientAddress
								.getPort());
						sendAndClose(context, buildPacket(String.format(LangStrings.strings[646],
								0x7f,
								MinecraftServer.getBrand(),
								mc.motd,
								mc.playerList.getPlayerCount(),
								mc.playerList.maxPlayers)));
						break;
					}
					default: {
						// Plain & rather than && makes every read run; too few bytes throws, and
						// the catch lets the message pass on. Shorts count UTF-16 chars, hence the
						// doubling.
						if (!((buffer.readUnsignedByte() == 1) & (buffer.readUnsignedByte() == 250)
						& LangStrings.strings[647].equals(new String(buffer.readBytes(
								buffer.readShort() << 1).array(), Charsets.UTF_16BE)))) {
							return;
						}
						final int length = buffer.readUnsignedShort();
						// length covers a version byte, the host's char-count short, its bytes and
						// a four-byte int: a 9-char host gives 1 + 2 + 18 + 4 = 25. Trailing bytes
						// fail.
						if (!(((buffer.readUnsignedByte() >= 73)
								& (3 + buffer.readBytes(
										buffer.readShort() << 1).array().length + 4 == length)
						& (buffer.readInt() <= 0xFFFF))
						& (buffer.readableBytes() == 0))) {
							return;
						}
						LOGGER.debug(LangStrings.strings[648], clientAddress.getAddress(), clientAddress
								.getPort());
						final ByteBuf out_buffer = buildPacket(String.format(
								LangStrings.strings[646],
								0x7f,
								MinecraftServer.getBrand(), mc.motd, mc.playerList.getPlayerCount(),
								mc.playerList.maxPlayers));
						try {
							out_buffer.retain();
							sendAndClose(context, out_buffer);
						} finally {
							out_buffer.release();
						}
					}
				}
				// Handled: release the input and clear the flag so the finally block leaves it
				// alone.
				buffer.release();
				b = false;
			} catch (final RuntimeException e) {
				// malformed ping: the finally block passes the message on
			}
		} finally {
			if (b) {
				// Rewinds to the mark set on entry so the next handler sees the whole message.
				buffer.resetReaderIndex();
				context.channel().pipeline().remove(LangStrings.strings[642]);
				context.fireChannelRead(message);
			}
		}
	}
}
