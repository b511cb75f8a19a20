/*
 * Callable whose call returns GlCapabilities.getCapabilitiesLog(); the constructor stores nothing.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable2 implements Callable {
   @Override
   public final Object call() {
      return GlCapabilities.getCapabilitiesLog();
   }

   public ResultCallable2(GameClient client) {
   }
}
