/*
 * Holds a single private LoaderSettings value and offers no way to read or change it.
 */
package unnamed;

public final class StateHolder8 {

   private LoaderSettings state;
}
