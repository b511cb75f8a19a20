/*
 * Connects to a server on its own thread. It resolves the host name, stores the address and port
 * on the client's current server entry, and waits until that entry is marked resolved. It then
 * posts a ConnectEvent, opens a TCP connection, sets a JoinServerTask as the packet listener and
 * sends two opening packets. If anything fails, the screen is replaced by an error list screen
 * built on the owner's parent screen, unless the owner reports isConnecting.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class HostConnectTask extends Thread {
   
   private String host;
   private ConnectScreen owner;
   private int port;

   @Override
   public final void run() {
      InetAddress addr = null;
      try {
         // The same check runs here and in each catch block. Whenever it reports true, the task
         // returns without changing the screen.
         if (ConnectScreen.isConnecting(this.owner))
            return;
         addr = InetAddress.getByName(this.host);
         GameClient.getInstance().currentServer.serverAddress = addr.getHostAddress();
         GameClient.getInstance().currentServer.port = this.port;
         ConnectScreen.getSettings().setStatusText(GameClient.getInstance().currentScreen);
         // Wait until the current screen reports the address as resolved
         while (!GameClient.getInstance().currentServer.resolved) {
            try {
               // The loop polls every 100 ms and ends only when other code sets resolved to true.
               Thread.sleep(100);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }         

         final ClientMain main = ClientMain.getInstance();
         main.eventBus.post(new ConnectEvent());

         ConnectScreen.setPendingTask(this.owner, ConnectionHandler.connectTcp(addr, this.port));
         ConnectScreen.getPendingTask(this.owner).setPacketListener(new JoinServerTask(ConnectScreen.getPendingTask(this.owner), this.owner.gameClient, ConnectScreen.getParent(this.owner)));
         // The first field is -1332 when the current server's status is -1332, and 5 otherwise.
         ConnectScreen.getPendingTask(this.owner).sendPacket(new NamedTagEntity(
        		 GameClient.getInstance().currentServer.status == -1332?-1332:5, 
        		 this.host, 
        		 this.port, 
        		 ConnectionState.INSTANCE));
         ConnectScreen.getPendingTask(this.owner).sendPacket(new LoginProfileMessage(this.owner.gameClient.session.getProfile()));
         
      } catch (UnknownHostException e) {
         if (ConnectScreen.isConnecting(this.owner)) {
            return;
         }

         ConnectScreen.getLogger().error(StringTable6.strings[76], e);
         this.owner.gameClient.setCurrentScreen(new TextListScreen(ConnectScreen.getParent(this.owner), LiteralStrings.strings[534], new CompositeMessage(LiteralStrings.strings[535], StringTable6.strings[77])));
      } catch (Exception e) {
         if (ConnectScreen.isConnecting(this.owner)) {
            return;
         }

         ConnectScreen.getLogger().error(StringTable6.strings[76], e);
         String message = e.toString();
         // addr stays null if an exception came before the lookup finished, so the address and
         // port text is only replaced when an address is known.
         if (addr != null) {
            message = message.replaceAll(addr + LiteralStrings.strings[90] + this.port, LiteralStrings.strings[139]);
         }

         this.owner.gameClient.setCurrentScreen(new TextListScreen(ConnectScreen.getParent(this.owner), LiteralStrings.strings[534], new CompositeMessage(LiteralStrings.strings[535], message)));
      }

   }

   public HostConnectTask(ConnectScreen owner, String name, String host, int port) {
      super(name);
      this.owner = owner;
      this.host = host;
      this.port = port;
   }
}
