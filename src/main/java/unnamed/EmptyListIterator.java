/*
 * A list iterator with no elements: both has-checks report false, next and previous always throw
 * NoSuchElementException, and the index methods give a cursor sitting before the first position.
 */
package unnamed;

import java.io.Serializable;
import java.util.NoSuchElementException;

public final class EmptyListIterator extends AbstractListIterator implements Serializable, Cloneable {
   private PageTurnScreen screen;
   private static long serialVersionUID = -7046029254386353129L;
   private UniformBuffer previousNode;
   private ErrorWriter errorWriter;

   @Override
   public final boolean hasNext() {
      return false;
   }

   @Override
   public final Object clone() {
      // Hands back the static value IteratorArrayFiller.factory instead of copying this object.
      return IteratorArrayFiller.factory;
   }

   @Override
   public final boolean hasPrevious() {
      return false;
   }

   @Override
   public final Object previous() {
      throw new NoSuchElementException();
   }

   @Override
   public final Object next() {
      throw new NoSuchElementException();
   }

   /**
    * -1 here and 0 from nextIndex are the indices of a cursor at the start of an empty list.
    */
   @Override
   public final int previousIndex() {
      return -1;
   }

   @Override
   public final int nextIndex() {
      return 0;
   }
}
