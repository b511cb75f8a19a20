package unnamed;

import java.io.IOException;

public final class FailingThread extends Thread {
   // Always ends with a NullPointerException; the IOException branch is never taken.
   @Override
   public final void run() {
      try {
         if (false) {
            throw (IOException) null;
         }
         // Throwing a null reference raises NullPointerException, which this catch does not
         // handle.
         throw null;
      } catch (IOException e) {
         return;
      }
   }
}
