/*
 * Netty calls initChannel for each new channel. It builds a ConnectionHandler, gives it an
 * ActionHandler2 listener bound to the server context, records it in the server's session list and
 * adds it last in the pipeline under a table name.
 */
package unnamed;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

final public class NetworkChannelInitializer extends ChannelInitializer {

   private ServerChannelManager server;


   public final void initChannel(Channel channel) {
      ConnectionHandler conn = new ConnectionHandler(false);
      conn.setPacketListener(new ActionHandler2(ServerChannelManager.getContext(server), conn));
      ServerChannelManager.getSessions(server).add(conn);
      channel.pipeline().addLast(StringTable8.strings[47], conn);
   }

   public NetworkChannelInitializer(ServerChannelManager server) {
      this.server = server;
   }
}
