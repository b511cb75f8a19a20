package unnamed;

import java.util.Iterator;

public final class KeySetView extends BaseCollection {
   private BlockDamage map;

   private KeySetView(BlockDamage map) {
      this.map = map;
   }

   /**
    * The marker byte is ignored; it only tells this public constructor apart from the private one.
    */
   public KeySetView(BlockDamage map, byte marker) {
      this(map);
   }

   public final NodeIterator2 nodeIterator() {
      return new ArrayIterator(this.map);
   }

   public final void clear() {
      this.map.clear();
   }

   public final int size() {
      return this.map.size();
   }

   public final boolean contains(Object o) {
      return this.map.containsKey(o);
   }

   public final Iterator iterator() {
      return this.nodeIterator();
   }

   /**
    * Reports a removal by comparing the size before and after, so it is true only when remove
    * took an entry out.
    */
   public final boolean removeByIdentity(Object o) {
      int previousCount = this.map.size();
      this.map.remove(o);
      return this.map.size() != previousCount;
   }
}
