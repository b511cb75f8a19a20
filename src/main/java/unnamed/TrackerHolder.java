/*
 * Wraps a single private StatusWindow reference named tracker.
 */
package unnamed;

public final class TrackerHolder
{
    private StatusWindow tracker;
}
