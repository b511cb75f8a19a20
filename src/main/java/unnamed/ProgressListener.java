package unnamed;

/**
 * Callback that receives a progress value together with its event.
 */
public interface ProgressListener {
   void onProgress(LivingEntity event, float progress);

   /** The save's progress under the names the world save calls; a listener that shows none keeps these. */
   default void displayTitle(String title) {
   }

   default void displayStage(String stage) {
   }
}
