package unnamed;

import java.util.Iterator;

public interface ResourceSource2 {
   String getEntry(String path);

   Iterator<String> keyIterator();

   boolean hasEntry(String path);

   /**
    * Unlike getEntry and hasEntry, getData takes no path argument.
    */
   byte[] getData();

   // The names that the handshake code calls.
   default String getValue(String key) {
      return getEntry(key);
   }

   default boolean hasKey(String key) {
      return hasEntry(key);
   }

   default Iterator<String> listEntries() {
      return keyIterator();
   }

   default byte[] readAll() {
      return getData();
   }
}
