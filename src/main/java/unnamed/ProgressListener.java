package unnamed;

/**
 * Callback that receives a progress value together with its event.
 */
public interface ProgressListener {
   void onProgress(LivingEntity event, float progress);
}
