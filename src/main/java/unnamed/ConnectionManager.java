package unnamed;

import com.google.common.base.Splitter;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectionManager {

   private static Splitter addressSplitter = Splitter.on('\u0000').limit(6);
   public static Logger logger = LogManager.getLogger();
   private DisplayConfig displayConfig;
   public List pendingChannels = Collections.synchronizedList(new ArrayList());
   private PositionPacket5 positionPacket;


   public final void connect(ServerInfoEntry entry) throws UnknownHostException {
      try {
         ServerAddress address = ServerAddress.fromString(entry.description);
         InetAddress inetAddress = InetAddress.getByName(address.host);
         ConnectionHandler connection = ConnectionHandler.connectTcp(inetAddress, address.port);
         this.pendingChannels.add(connection);
         entry.statusText = StringTable4.strings[262];
         entry.lastPlayed = -1L;
         entry.tooltip = null;
         connection.addListener(new ServerStatusTask(this, entry, connection));

         try {
            connection.sendPacket(new NamedTagEntity(5, address.host, address.port, ConnectionState.login));
            connection.sendPacket(new EmptyHandler());
         } catch (Throwable t) {
            logger.error(t);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static Splitter getAddressSplitter() {
      return addressSplitter;
   }

   public static void openChannel(ConnectionManager manager, ServerInfoEntry entry) {
      ServerAddress address = ServerAddress.fromString(entry.description);
      new Bootstrap().group(ConnectionHandler.workerGroup).handler(new NettyChannelInitializer(manager, address, entry)).channel(NioSocketChannel.class).connect(address.host, address.port);
   }

   public static Logger getLogger() {
      return logger;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
