package unnamed;

/**
 * Told each time the contents it listens to change.
 */
public interface Tickable2 {
    void onUpdateSound();
}
