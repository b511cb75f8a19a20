/*
 * Builds the string form of a connection handler only when call runs, not at construction; the
 * manager argument is not kept.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredToString implements Callable {

   private ConnectionHandler handler;


   public DeferredToString(ServerChannelManager manager, final ConnectionHandler handler) {
      this.handler = handler;
   }

   @Override
   public final Object call() {
      return this.handler.toString();
   }
}
