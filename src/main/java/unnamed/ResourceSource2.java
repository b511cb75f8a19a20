package unnamed;

import java.util.Iterator;

public interface ResourceSource2 {
   String resolvePath(String path);

   Iterator<String> listEntries();

   boolean exists(String path);

   /**
    * Unlike resolvePath and exists, readAll takes no path argument.
    */
   byte[] readAll();
}
