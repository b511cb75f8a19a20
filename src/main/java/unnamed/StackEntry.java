/*
 * Widget subclass that adds only a private count field.
 */
package unnamed;

public final class StackEntry extends Widget {
   private int count;
}
