/*
 * BlockDamage subclass holding an owner handler and a fresh LookupKey stack.
 */
package unnamed;

public final class ItemHolder2 extends BlockDamage {
   private AbstractInputHandler owner;
   public LookupKey stack = new LookupKey(null, 0, false);
}
