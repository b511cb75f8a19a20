/*
 * Stores string pairs in a TreeMap ordered case-insensitively, so keys that differ only in case
 * share one entry and iterate in case-blind order. A lookup of a missing key returns a fixed
 * default string instead of null.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.TreeMap;

public class ResourceStore2 implements TextPairListener {
    private byte[] data;
    private RedstoneWire2 source;
    private TreeMap<String, String> entries = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private ChatColor cache;

    @Override
    public final boolean hasEntry(String key) {
        return this.entries.containsKey(key);
    }

    @Override
    public final byte[] getData() {
        return this.data;
    }

    @Override
    public final void putEntry(String key, String value) {
        // Putting an existing key in another case replaces the value but keeps the key's first
        // spelling.
        this.entries.put(key, value);
    }

    @Override
    public final Iterator<String> keyIterator() {
        return Collections.unmodifiableSet(this.entries.keySet()).iterator();
    }

   @Override
   public final String getEntry(String key) {
      String value;
      return (value = this.entries.get(key)) == null ? LiteralStrings.strings[139] : value;
   }
}
