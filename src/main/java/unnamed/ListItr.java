/*
 * Bidirectional list iterator over a ListView whose indexes are relative to the view. Reads go
 * straight to the backing list at startIndex plus the index, while set, add and remove go through
 * the view. The cursor sits between elements. lastReturned records the index last returned by next
 * or previous, or -1 when set and remove are not allowed.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ListItr extends AbstractListIterator {
   private ListView list;
   private DataPacket packet;
   private int baseIndex;
   private int cursor;
   private int lastReturned;


   public final int previousIndex() {
      return this.cursor - 1;
   }

   public ListItr(ListView list, int baseIndex) {
      this.list = list;
      this.baseIndex = baseIndex;
      this.cursor = this.baseIndex;
      this.lastReturned = -1;
   }

   public final Object previous() {
      if(!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         this.lastReturned = --this.cursor;
         // After previous, lastReturned equals the new cursor, so remove leaves the cursor in
         // place.
         return this.list.backingList.get(this.list.startIndex + this.cursor);
      }
   }

   public final boolean hasNext() {
      return this.cursor < this.list.size();
   }

   public final void set(Object element) {
      if(this.lastReturned == -1) {
         throw new IllegalStateException();
      } else {
         this.list.set(this.lastReturned, element);
      }
   }

   public final void remove() {
      if(this.lastReturned == -1) {
         throw new IllegalStateException();
      } else {
         this.list.remove(this.lastReturned);
         // After next, the removed element lies before the cursor, so the cursor moves back one:
         // cursor 3 with lastReturned 2 becomes cursor 2.
         if(this.lastReturned < this.cursor) {
            --this.cursor;
         }

         // Clearing this makes set and remove throw until next() or previous() is called again.
         this.lastReturned = -1;
      }
   }

   public final Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         this.lastReturned = this.cursor++;
         return this.list.backingList.get(this.list.startIndex + this.lastReturned);
      }
   }

   public final boolean hasPrevious() {
      return this.cursor > 0;
   }

   public final int nextIndex() {
      return this.cursor;
   }

   public final void add(Object element) {
      // Inserts before the cursor and steps past it, so the following next returns the same
      // element it would have returned without the insert.
      this.list.add(this.cursor++, element);
      this.lastReturned = -1;
   }
}
