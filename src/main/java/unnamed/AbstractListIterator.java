package unnamed;

import java.util.ListIterator;

/**
 * Base of the list iterators that do not change their list: add, set and remove are refused
 * unless a subclass allows them.
 */
public abstract class AbstractListIterator implements SelectableListIterator {

   @Override
   public void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void set(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException();
   }
}
