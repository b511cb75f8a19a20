/*
 * Iterates over source and hands out a fresh IndexedMapEntry on each next call, built from the
 * source and the current size(). remove sets the last handed-out entry's index to -1 after the
 * base removal.
 */
package unnamed;

public final class EntryIterator extends EntryIteratorBase implements NodeIterator2 {
   private IndexedMap source;
   private IndexedMapEntry current;

   @Override
   public final void remove() {
      super.remove();
      this.current.index = -1;
   }

   private EntryIterator(IndexedMap source) {
      super(source, (byte)0);
      this.source = source;
   }

   public EntryIterator(IndexedMap source, byte marker) {
      this(source);
   }

   @Override
   public final Object next() {
      this.current = new IndexedMapEntry(this.source, this.size());
      return this.current;
   }
}
