/*
 * Holds one string as a tag with id 8, written with DataOutput.writeUTF and read back with
 * readUTF. Reading charges the shared BitCounter 16 units per character. Two tags are equal when
 * super.equals accepts them and their texts match. The one-argument constructor rejects null text.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class StringTag3 extends Tag {
   private FieldAccessor accessor;
   private String text;
   private LanguageMap2 langMap;

   @Override
   public final Tag copy() {
      return new StringTag3(this.text);
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeUTF(this.text);
   }

   @Override
   public final String toString() {
      // The same string table entry is placed on both sides of the text.
      return LiteralStrings.strings[87] + this.text + LiteralStrings.strings[87];
   }

   @Override
   public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
      this.text = input.readUTF();
      // Charges by UTF-16 length, not encoded bytes: a 5-character string costs 80.
      counter.consume(16 * this.text.length());
   }

   @Override
   public final byte getId() {
      return (byte)8;
   }

   @Override
   public final boolean equals(Object other) {
      if(!super.equals(other)) {
         return false;
      } else {
         StringTag3 tag = (StringTag3)other;
         // The cast is only reached after super.equals returns true. The null branches keep the
         // comparison from throwing on a null text.
         return this.text == null && tag.text == null || this.text != null && this.text.equals(tag.text);
      }
   }

   @Override
   public final String getValue() {
      return this.text;
   }

   public StringTag3() {
      // The default text comes from a string table entry, not from null, so hashCode and write
      // have a value to use.
      this.text = LiteralStrings.strings[139];
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ this.text.hashCode();
   }

   public StringTag3(String text) {
      this.text = text;
      if(text == null) {
         // The field is assigned before the check, but the exception means no instance is
         // returned.
         throw new IllegalArgumentException(StringTable4.strings[2]);
      }
   }
}
