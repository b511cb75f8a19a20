package unnamed;

/**
 * Told when a chunk update worker starts building and when it stops to wait.
 */
public interface TaskCallback {
    void onStart();

    void onStop();
}
