/*
 * Maps primitive int keys to objects using separate chaining in a power-of-two bucket array, and
 * also records keys in a separate set on put and remove. Each lookup runs the key through hash,
 * masks the result with table length minus one to pick a bucket, then walks that bucket's linked
 * HashEntry chain comparing keys. put either updates an existing entry in place or hands off to
 * createEntry, which prepends a node and doubles the table once the count passes the threshold.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class IntHashMap {
   private SpiderModel spiderModel;
   private Set keySet;
   private DimensionProvider dimensionProvider;
   private transient volatile int modCount;
   private transient HashEntry[] table;
   private transient int count;
   private float loadFactor;
   private int threshold;

   /**
    * Starts with 16 buckets and threshold 12, a 0.75 load ratio; the length must stay a power of
    * two for the index mask to select valid buckets.
    */
   public IntHashMap() {
      this.table = new HashEntry[16];
      this.threshold = 12;
      this.keySet = new HashSet();
   }

   /**
    * Empties every bucket but keeps the current table size and threshold.
    */
   public final void clear() {
      ++this.modCount;
      HashEntry[] entries = this.table;

      for(int i = 0; i < entries.length; ++i) {
         entries[i] = null;
      }

      this.count = 0;
   }

   /**
    * hashEntry trails one node behind currEntry so a match can be unlinked: a match at the head
    * moves the bucket slot forward, otherwise the predecessor skips over it. Returns null when the
    * key is absent.
    */
   private HashEntry removeEntry(int key) {
      int hashed = hash(key);
      int index = hashed & this.table.length - 1;
      HashEntry hashEntry = this.table[index];

      HashEntry nextEntry;
      HashEntry currEntry;
      for(currEntry = hashEntry; currEntry != null; currEntry = nextEntry) {
         nextEntry = currEntry.next;
         if (currEntry.key == key) {
            ++this.modCount;
            --this.count;
            if (hashEntry == currEntry) {
               this.table[index] = nextEntry;
            } else {
               hashEntry.next = nextEntry;
            }

            return currEntry;
         }

         hashEntry = currEntry;
      }

      return currEntry;
   }

   public final Object remove(int key) {
      this.keySet.remove(key);
      HashEntry entry = this.removeEntry(key);
      return entry == null ? null : entry.value;
   }

   private HashEntry getEntry(int key) {
      int hashed = hash(key);

      for(HashEntry entry = this.table[hashed & this.table.length - 1]; entry != null; entry = entry.next) {
         if (entry.key == key) {
            return entry;
         }
      }

      return null;
   }

   /**
    * Folds high bits into the low bits that the mask keeps, e.g. key 16 hashes to 17 (bucket 1)
    * and key 32 hashes to 34 (bucket 2) in a 16-slot table.
    */
   public static int hash(int i) {
      i ^= i >>> 20 ^ i >>> 12;
      return i ^ i >>> 7 ^ i >>> 4;
   }

   private void createEntry(int hash, int key, Object value, int bucketIndex) {
      HashEntry entry = this.table[bucketIndex];
      this.table[bucketIndex] = new HashEntry(hash, key, value, entry);
      // The post-increment compares the old count, so with threshold 12 the 13th entry triggers
      // growth.
      if (this.count++ >= this.threshold) {
         // grow the table to twice its size and rehash all entries
         int newCapacity = 2 * this.table.length;
         // At 2^30 buckets the table stops growing and the threshold is pinned so this branch is
         // not entered again.
         if (this.table.length == 1073741824) {
            this.threshold = Integer.MAX_VALUE;
            return;
         }

         HashEntry[] newTable = new HashEntry[newCapacity];
         HashEntry[] oldTable = this.table;
         int newLength = newTable.length;

         for(int i = 0; i < oldTable.length; ++i) {
            HashEntry current;
            if ((current = oldTable[i]) != null) {
               oldTable[i] = null;

               HashEntry next;
               do {
                  next = current.next;
                  // Reuses the stored hash; with the length doubled each node lands at its old
                  // index or at old index plus the old length, and chain order comes out reversed.
                  int index = current.hash & newLength - 1;
                  current.next = newTable[index];
                  newTable[index] = current;
                  current = next;
               } while(next != null);
            }
         }

         this.table = newTable;
         // E.g. 32 buckets give a threshold of 24.
         this.threshold = (int)((float)newCapacity * 0.75F);
      }

   }

   public final boolean containsKey(int key) {
      return this.getEntry(key) != null;
   }

   public final void put(int key, Object value) {
      this.keySet.add(key);
      int hashed = hash(key);
      int index = hashed & this.table.length - 1;
      HashEntry entry = this.table[index];

      while(entry != null) {
         if (entry.key == key) {
            // Replacing a value leaves count and modCount unchanged because no node is added.
            entry.value = value;
            return;
         }

         entry = entry.next;
      }

      ++this.modCount;
      this.createEntry(hashed, key, value, index);
   }

   public final Object get(int key) {
      int hashed = hash(key);

      HashEntry entry;
      for(entry = this.table[hashed & this.table.length - 1]; entry != null; entry = entry.next) {
         if (entry.key == key) {
            return entry.value;
         }
      }

      return null;
   }
}
