/*
 * Thread whose run always fails: throw null raises a NullPointerException, which is rethrown as a
 * RuntimeException.
 */
package unnamed;

public final class FaultThread extends Thread {

   @Override
   public final void run() {
      try {
         throw null;
      } catch (Exception e) {
         throw new RuntimeException(e.getMessage());
      }
   }
}
