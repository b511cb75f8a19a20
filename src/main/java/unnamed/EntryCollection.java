/*
 * A model provider that can also report whether it is empty.
 */
package unnamed;

public abstract interface EntryCollection extends ModelProvider {
   public abstract boolean isEmpty();
}
