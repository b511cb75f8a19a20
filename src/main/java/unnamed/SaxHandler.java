/*
 * Every callback except endElement executes throw null, raising a NullPointerException, so parsing
 * stops at startDocument. endElement throws only when the qualified name equals one of four
 * StringTable9 entries; other names return normally.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class SaxHandler
   extends DefaultHandler {

   public void startDocument() {
      throw null;
   }

   public void startElement(String s, String s1, String s2, Attributes attributes) {
      throw null;
   }

   public void endElement(String s, String s1, String s2) {
      if ( StringTable9.strings[393].equals (s2 ) ) {
         SaxHandler handler = this;
         throw null;
      }
      if ( StringTable9.strings[394].equals (s2 ) ) {
         throw null;
      }
      if ( StringTable9.strings[395].equals (s2 ) ) {
         throw null;
      }
      if ( StringTable9.strings[396].equals (s2 ) ) {
         throw null;
      }
   }

   public void characters(char[] ac, int i, int j) {
      throw null;
   }
}
