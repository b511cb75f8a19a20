/*
 * Netty listener that, when the future completes, passes the stored tag to the owner's connection
 * via notifyComplete, whether or not the operation succeeded.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

public final class OperationListener implements GenericFutureListener {
   private NetworkHandler owner;
   private NamedTag callbackTarget;

   public OperationListener(NetworkHandler owner, NamedTag callbackTarget) {
      this.owner = owner;
      this.callbackTarget = callbackTarget;
   }

   public final void operationComplete(Future future) {
      this.owner.connection.notifyComplete(this.callbackTarget);
   }
}
