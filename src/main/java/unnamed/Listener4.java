/*
 * Contract for a listener exposing its type key, async flag and copy.
 */
package unnamed;

public interface Listener4 {
    TypeKey getTypeKey();

    boolean isAsync();

    Listener4 copy();
}
