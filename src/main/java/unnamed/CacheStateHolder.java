/*
 * Holds one private StatusWindow field, which nothing here reads or writes.
 */
package unnamed;

public final class CacheStateHolder {
   private StatusWindow state;
}
