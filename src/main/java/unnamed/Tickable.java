/*
 * Declares a single no-argument tick callback for implementers to run.
 */
package unnamed;

public interface Tickable {
    void tick();
}
