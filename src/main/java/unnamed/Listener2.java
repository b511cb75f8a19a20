/*
 * A task callback that also gets start and stop notifications.
 */
package unnamed;

public interface Listener2 extends TaskCallback {
   void onStart();

   void onStop();
}
