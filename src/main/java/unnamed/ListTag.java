/*
 * Holds an ordered list of child tags that share one element id, with binary write and read,
 * equality, deep copy and typed getters by index. write stores the element id taken from the first
 * child (0 when empty), then the count, then each child in order. read reverses this, building
 * each child with Tag.create from the stored id and recursing with depth + 1. add and set let an
 * untyped list take the id of the first tag given, and print to stderr instead of storing a tag
 * with a different id.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListTag extends Tag {
   public byte type = 0;
   public List tags = new ArrayList();
   /**
    * entries refers to the same list object as tags, and read reassigns both so they keep pointing
    * at one list.
    */
   public List entries = this.tags;

   @Override
   public final void write(DataOutput output) throws IOException {
      if (!this.tags.isEmpty()) {
         // The element id is recomputed from the first child on every write, so an emptied list
         // writes 0 whatever the field held before.
         this.type = ((Tag)this.tags.get(0)).getId();
      } else {
         this.type = 0;
      }

      output.writeByte(this.type);
      output.writeInt(this.tags.size());

      for(int i = 0; i < this.tags.size(); ++i) {
         ((Tag)this.tags.get(i)).write(output);
      }

   }

   @Override
   public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
      // reject overly deep nesting
      if (depth > 512) {
         throw new RuntimeException(LangStrings.strings[1001]);
      } else {
         // Charges 8 units to the counter for this list header before any child is read.
         counter.consume(8L);
         this.type = input.readByte();
         int count = input.readInt();
         this.tags = new ArrayList();
         this.entries = this.tags;

         // A count of zero or a negative count reads no children.
         for(int i = 0; i < count; ++i) {
            Tag tag = Tag.create(this.type);
            tag.read(input, depth + 1, counter);
            this.tags.add(tag);
         }

      }
   }

   @Override
   public final byte getId() {
      return 9;
   }

   @Override
   public final String toString() {
      String result = LiteralStrings.strings[136];
      int index = 0;

      for(Iterator iterator = this.tags.iterator(); iterator.hasNext(); ++index) {
         Tag tag = (Tag)iterator.next();
         result = result + LiteralStrings.strings[139] + index + ':' + tag + ',';
      }

      return result + LiteralStrings.strings[826];
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other)) {
         ListTag otherList = (ListTag)other;
         // Both the element id and the child lists, compared in order, must match.
         return this.type == otherList.type ? this.tags.equals(otherList.tags) : false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ this.tags.hashCode();
   }

   @Override
   public final Tag copy() {
      ListTag result = new ListTag();
      // The copy is deep: each child is copied, so later edits to either list leave the other
      // unchanged.
      result.type = this.type;
      Iterator iterator = this.tags.iterator();

      while(iterator.hasNext()) {
         Tag tag = (Tag)iterator.next();
         Tag tagCopy = tag.copy();
         result.tags.add(tagCopy);
      }

      return result;
   }

   public final void add(Tag tag) {
      // Type 0 means untyped. For example, adding a tag with id 8 to an empty list sets type 8,
      // after which a tag with id 6 is refused.
      if (this.type == 0) {
         this.type = tag.getId();
      } else if (this.type != tag.getId()) {
         System.err.println(StringTable6.strings[297]);
         return;
      }

      this.tags.add(tag);
   }

   /**
    * The name most callers use for add.
    */
   public final void appendTag(Tag tag) {
      this.add(tag);
   }

   public final void set(int index, Tag tag) {
      // An index outside 0 to size-1 only prints a message, so set never appends.
      if (index >= 0 && index < this.tags.size()) {
         if (this.type == 0) {
            this.type = tag.getId();
         } else if (this.type != tag.getId()) {
            System.err.println(StringTable6.strings[297]);
            return;
         }

         this.tags.set(index, tag);
      } else {
         System.err.println(StringTable6.strings[298]);
      }
   }

   /**
    * Removing does not reset type, so an emptied list still refuses other ids until a write or
    * read resets it.
    */
   public final Tag remove(int index) {
      return (Tag)this.tags.remove(index);
   }

   public final String getString(int index) {
      if (index >= 0 && index < this.tags.size()) {
         Tag tag = (Tag)this.tags.get(index);
         // Children with id 8 give getValue, and any other child gives its toString text.
         return tag.getId() == 8 ? tag.getValue() : tag.toString();
      } else {
         return LiteralStrings.strings[139];
      }
   }

   public final double getDouble(int index) {
      if (index >= 0 && index < this.tags.size()) {
         Tag tag = (Tag)this.tags.get(index);
         return tag.getId() == 6 ? ((DoubleValue)tag).value : 0.0D;
      } else {
         return 0.0D;
      }
   }

   public final float getFloat(int index) {
      if (index >= 0 && index < this.tags.size()) {
         Tag tag = (Tag)this.tags.get(index);
         return tag.getId() == 5 ? ((FloatTag)tag).data : 0.0F;
      } else {
         return 0.0F;
      }
   }

   public final CompoundTag getCompound(int index) {
      if (index >= 0 && index < this.tags.size()) {
         Tag tag = (Tag)this.tags.get(index);
         // On a bad index or a wrong id this returns a fresh CompoundTag that is not in the list,
         // so changes made to it are not kept here.
         return tag.getId() == 10 ? (CompoundTag)tag : new CompoundTag();
      } else {
         return new CompoundTag();
      }
   }

   public final int size() {
      return this.tags.size();
   }
}
