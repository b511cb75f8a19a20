/*
 * Asks a remote server for its status over a Netty channel. Once the channel is active, it sends
 * one request holding a fixed string, the owner's host and its port. It then reads one reply,
 * copies its fields into the settings shared through the NettyChannelInitializer, and closes the
 * channel. Only a reply starting with byte 255 whose first part matches a fixed marker changes the
 * settings.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterables;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public final class ServerQueryHandler extends SimpleChannelInboundHandler {
   private NettyChannelInitializer serverState;

   /**
    * Any failure in reading or writing ends the query by closing the channel.
    */
   public final void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
      context.close();
   }

   public final void channelRead0(ChannelHandlerContext context, Object message) {
      ByteBuf buffer = (ByteBuf)message;
      ChannelHandlerContext ctx = context;
      ServerQueryHandler handler = this;
      short packetId = buffer.readUnsignedByte();
      if (packetId == 255) {
         // The short holds a character count; shifting left by one turns it into bytes, since each
         // UTF-16BE character takes two.
         String response = new String(buffer.readBytes(buffer.readShort() << 1).array(), Charsets.UTF_16BE);
         // If there are fewer than six parts, the indexing below throws, and Netty passes that to
         // exceptionCaught, which closes the channel.
         String[] parts = Iterables.toArray(ConnectionManager.getAddressSplitter().split(response), String.class);
         if (StringTable4.strings[948].equals(parts[0])) {
            MathHelper2.parseIntOr(parts[1], 0);
            String first = parts[2];
            String second = parts[3];
            int current = MathHelper2.parseIntOr(parts[4], -1);
            int maximum = MathHelper2.parseIntOr(parts[5], -1);
            // The reply's fields are written into the shared settings, with -1 as the parse
            // fallback for the player counts.
            handler.serverState.settings.status = -1;
            handler.serverState.settings.motd = first;
            handler.serverState.settings.label = second;
            handler.serverState.settings.statusText = ChatColor.LINE + LiteralStrings.strings[139] + current + LiteralStrings.strings[139] + ChatColor.SECTION + LiteralStrings.strings[188] + ChatColor.LINE + maximum;
         }
      }

      // Closing here means each channel answers one query.
      ctx.close();
   }

   public ServerQueryHandler(NettyChannelInitializer serverState) {
      this.serverState = serverState;
   }

   @Override
   public final void channelActive(ChannelHandlerContext context) throws Exception {
      super.channelActive(context);
      ByteBuf buffer = Unpooled.buffer();

      try {
         // Three fixed header bytes open the request, followed by a length-prefixed string.
         buffer.writeByte(254);
         buffer.writeByte(1);
         buffer.writeByte(250);
         char[] chars = LangStrings.strings[647].toCharArray();
         // A string is written as a short character count followed by big-endian two-byte
         // characters, the same encoding channelRead0 reads.
         buffer.writeShort(chars.length);
         char[] array = chars;
         int length = chars.length;

         for(int i = 0; i < length; ++i) {
            char c = array[i];
            buffer.writeChar(c);
         }

         // Gives the length of the rest of the request: 1 byte for 127, 2 for the host's count, 2
         // per host character, and 4 for the port. For example, a 3-character host gives 7 + 6 =
         // 13.
         buffer.writeShort(7 + 2 * this.serverState.owner.host.length());
         buffer.writeByte(127);
         char[] hostChars = this.serverState.owner.host.toCharArray();
         buffer.writeShort(hostChars.length);
         char[] hostArray = hostChars;
         int hostLength = hostChars.length;

         for(int i = 0; i < hostLength; ++i) {
            char c = hostArray[i];
            buffer.writeChar(c);
         }

         buffer.writeInt(this.serverState.owner.port);
         context.channel().writeAndFlush(buffer).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
      } finally {
         buffer.release();
      }

   }
}
