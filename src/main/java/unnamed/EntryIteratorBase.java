package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the filled slots of an {@link IndexedMap}; size() moves to the next filled slot and
 * gives its index, remove() empties the slot last given.
 */
public abstract class EntryIteratorBase implements Iterator {
   private final IndexedMap map;
   private int pos;
   private int last = -1;

   public EntryIteratorBase(IndexedMap map, byte marker) {
      this.map = map;
   }

   @Override
   public boolean hasNext() {
      while(this.pos < this.map.keys.length && this.map.keys[this.pos] == null) {
         ++this.pos;
      }

      return this.pos < this.map.keys.length;
   }

   public final int size() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      }

      this.last = this.pos++;
      return this.last;
   }

   @Override
   public void remove() {
      if(this.last == -1) {
         throw new IllegalStateException();
      }

      this.map.keys[this.last] = null;
      this.map.values[this.last] = null;
      this.last = -1;
   }
}
