/*
 * Resolves a URI's host name to an address through the JDK lookup; the client given to the
 * constructor is not kept.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import org.java_websocket.client.WebSocketClient;

public final class HostResolver2 implements HostResolver {
   public HostResolver2(WebSocketClient client) {
   }

   @Override
   public final InetAddress resolveHost(URI uri) {
      try {
         return InetAddress.getByName(uri.getHost());
      } catch (Throwable thrown) {
         // Lookup errors such as an unknown host propagate unchanged though the method declares
         // none.
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
