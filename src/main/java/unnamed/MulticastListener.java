/*
 * Runs a daemon thread that joins a multicast group on port 4445. Each datagram it receives is
 * decoded as text and passed, with the sender's address, to the AddressTracker. The constructor
 * does all socket setup; run loops until the thread is interrupted or a receive fails, then leaves
 * the group and closes the socket.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class MulticastListener extends Thread {
   private InetAddress group;
   private MulticastSocket socket;
   private AddressTracker handler;

   @Override
   public final void run() {
      byte[] buf = new byte[1024];

      while (!this.isInterrupted()) {
         // A new packet is built on each pass so its length is reset to the full buffer. The
         // buffer itself is shared, and datagrams longer than 1024 bytes are cut short.
         DatagramPacket dpkt = new DatagramPacket(buf, buf.length);

         String data;
         try {
            this.socket.receive(dpkt);
         } catch (SocketTimeoutException e) {
            // The 5-second timeout set in the constructor brings control back here, so the
            // interrupt check runs at least that often.
            continue;
         } catch (IOException e) {
            LogHolder.getLogger().error(LiteralStrings.strings[1006], e);
            break;
         }

         // Decoded with the platform default charset, using only the received length.
         data = new String(dpkt.getData(), dpkt.getOffset(), dpkt.getLength());
         LogHolder.getLogger().debug(dpkt.getAddress() + StringTable8.strings[386] + data);
         this.handler.addEntry(data, dpkt.getAddress());
      }

      try {
         this.socket.leaveGroup(this.group);
      } catch (IOException e) {
      }

      this.socket.close();
   }

   public MulticastListener(AddressTracker handler) throws IOException {
      // The shared counter gives each listener thread a distinct name suffix.
      super(LiteralStrings.strings[1005] + LogHolder.getCounter().incrementAndGet());
      this.handler = handler;
      this.setDaemon(true);
      this.socket = new MulticastSocket(4445);
      this.group = InetAddress.getByName(StringConstants3.stringTable[335]);
      this.socket.setSoTimeout(5000);
      this.socket.joinGroup(this.group);
   }
}
