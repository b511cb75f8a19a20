package unnamed;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface PacketHandler2 {
    void handle(TaskCallback callback);

    // the name that the chunk worker calls it by
    default void onBuildProgress(TaskCallback callback) {
        handle(callback);
    }
}
