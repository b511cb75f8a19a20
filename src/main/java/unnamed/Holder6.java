/*
 * Holds one private Listener reference and exposes no accessors.
 */
package unnamed;

public final class Holder6 {
   private Listener listener;
}
