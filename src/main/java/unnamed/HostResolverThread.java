/*
 * Resolves a host name and connects to it on a separate thread. It opens a TCP connection and
 * stores it in the shared holder, then installs a JoinServerTask as packet listener. Next it sends
 * a handshake carrying 5, the host, the port and the LOGIN state, followed by a login message
 * built from the client session. After each step it returns at once if the holder's isRunning
 * check is true. Failures are logged and shown through a LinedTextButton registered with
 * LinkRouter.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class HostResolverThread extends Thread {

   private String host;
   private ProfileCacheHolder connection;
   private int port;

   @Override
   public final void run() {
      // Declared outside the try so the generic handler can strip the address from the error text;
      // it stays null if resolution failed.
      InetAddress address = null;
      try {
         address = InetAddress.getByName(this.host);
         if(ProfileCacheHolder.isRunning(this.connection)) {
            return;
         }
         ProfileCacheHolder.setCurrentProfile(this.connection, ConnectionHandler.connectTcp(address, this.port));
         if(ProfileCacheHolder.isRunning(this.connection)) {
            return;
         } else {
            ProfileCacheHolder.getCurrentProfile(this.connection).setPacketListener(new JoinServerTask(ProfileCacheHolder.getCurrentProfile(this.connection), GameClient.getInstance(), ProfileCacheHolder.getProfileLookup(this.connection).profileService));
            if(ProfileCacheHolder.isRunning(this.connection)) {
               return;
            } else {
               ProfileCacheHolder.getCurrentProfile(this.connection).sendPacket(new NamedTagEntity(5, this.host, this.port, ConnectionState.LOGIN));
               if(ProfileCacheHolder.isRunning(this.connection)) {
                  return;
               } else {
                  ProfileCacheHolder.getCurrentProfile(this.connection).sendPacket(new LoginProfileMessage(GameClient.getInstance().session.getSession()));
               }
            }
         }
      } catch (UnknownHostException e) {
         if(ProfileCacheHolder.isRunning(this.connection)) {
            return;
         } else {
            ProfileCacheHolder.getLogger().error(LiteralStrings.strings[533], e);
            LinkRouter.register(new LinedTextButton(ProfileCacheHolder.getProfileLookup(this.connection), LiteralStrings.strings[534], new CompositeMessage(LiteralStrings.strings[535], LiteralStrings.strings[536] + this.host + LiteralStrings.strings[537])));
         }
      } catch (Exception e) {
         if(ProfileCacheHolder.isRunning(this.connection)) {
            return;
         }

         ProfileCacheHolder.getLogger().error(LiteralStrings.strings[533], e);
         String message = e.toString();
         if (address != null) {
            // The pattern joins the address text, the string at index 90 and the port, and
            // replaceAll reads it as a regular expression.
            message = message.replaceAll(address + LiteralStrings.strings[90] + this.port, LiteralStrings.strings[139]);
         }

         LinkRouter.register(new LinedTextButton(ProfileCacheHolder.getProfileLookup(this.connection), LiteralStrings.strings[534], new CompositeMessage(LiteralStrings.strings[535], message)));
      }

   }

   public HostResolverThread(ProfileCacheHolder connection, String threadName, String host, int port) {
      // The thread name goes to Thread; run only executes once start is called.
      super(threadName);
      this.connection = connection;
      this.host = host;
      this.port = port;
   }
}
