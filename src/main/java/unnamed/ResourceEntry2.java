/*
 * Holds a response's attributes, body bytes and status code, with attributes looked up by name.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceEntry2 {
   private Map<String, String> attributes = new LinkedHashMap<>();
   private AbstractConfigEntry config;
   public byte[] data = null;
   public int offset = 0;
   private RecordEntry2 record;
   private ForwardingHandler handler;
   private String key;
   /** offset under the name the connection reads: the response's status code. */
   public int statusCode;

   public final String getAttribute(String name) {
      return this.attributes.get(name);
   }

   /**
    * The offset argument fills both offset and statusCode, and the attribute map is kept as
    * passed.
    */
   public ResourceEntry2(int offset, String name, Map attributes, byte[] data) {
      this.offset = offset;
      this.statusCode = offset;
      this.attributes = attributes;
      this.data = data;
   }
}
