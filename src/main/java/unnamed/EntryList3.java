/*
 * Holds a list of trade entries, built empty, from a tag's list of compounds, or from a byte
 * buffer, and looks entries up by item and damage. addChecked drops entries with unset items and
 * then calls addOrReplace, which never adds a second entry of the same layout; the two readers add
 * directly with no such filtering. findMatch either checks one indexed entry or scans the whole
 * list.
 */
package unnamed;

import java.util.ArrayList;

public final class EntryList3 extends ArrayList {
   public final void addChecked(PageNode node) {
      // A trade that names an item the code does not pin (still null) is not usable, so it is not
      // kept.
      if (node.left.item == null || node.right.item == null || node.middle != null && node.middle.item == null) {
         return;
      }
      this.addOrReplace(node);
   }

   public final void addOrReplace(PageNode node) {
      for(int i = 0; i < this.size(); ++i) {
         PageNode existing = (PageNode)this.get(i);
         // The first entry of the same layout ends the search: it is replaced only if the two
         // overlap, otherwise the new entry is dropped.
         if (node.sameLayout(existing)) {
            if (node.overlaps(existing)) {
               this.set(i, node);
            }

            return;
         }
      }

      this.add(node);
   }

   public EntryList3(CompoundTag tag) {
      this.readEntries(tag);
   }

   private void readEntries(CompoundTag tag) {
      ListTag list = tag.getList(StringTable8.strings[124], 10);

      for(int i = 0; i < list.size(); ++i) {
         CompoundTag entryTag = list.getCompound(i);
         this.add(new PageNode(entryTag));
      }

   }

   public EntryList3() {
   }

   public static EntryList3 readFrom(ForwardingByteBuf buf) {
      EntryList3 list = new EntryList3();
      // Masked to 0..255 so the count byte is read unsigned.
      int count = buf.readByte() & 255;

      for(int i = 0; i < count; ++i) {
         // Read order is first item, result, then an optional second item behind a flag; the
         // constructor takes them as first, second, result.
         ItemStack first = buf.readItemStack();
         ItemStack result = buf.readItemStack();
         ItemStack second = null;
         if (buf.readBoolean()) {
            second = buf.readItemStack();
         }

         boolean exhausted = buf.readBoolean();
         PageNode node = new PageNode(first, second, result);
         if (exhausted) {
            // An exhausted entry is stored with its current count set to its max.
            node.current = node.max;
         }

         list.add(node);
      }

      return list;
   }

   public final PageNode findMatch(ItemStack first, ItemStack second, int index) {
      // Only indexes 1 to size-1 select a single entry; any other index falls to the full scan
      // below.
      if (index > 0 && index < this.size()) {
         PageNode node = (PageNode)this.get(index);
         if (first.item == node.left.item) {
            if (second == null && !node.hasMiddle()) {
               // Offered damage must reach the entry's: with left damage 3, an offered damage of 5
               // passes and 2 fails.
               if (first.damage >= node.left.damage) {
                  if (node.hasMiddle() && second.damage < node.middle.damage) {
                     return null;
                  } else {
                     return node;
                  }
               } else {
                  return null;
               }
            } else if (node.hasMiddle() && second != null) {
               if (node.middle.item != second.item) {
                  return null;
               } else if (first.damage >= node.left.damage) {
                  if (node.hasMiddle() && second.damage < node.middle.damage) {
                     return null;
                  } else {
                     return node;
                  }
               } else {
                  return null;
               }
            } else {
               return null;
            }
         } else {
            return null;
         }
      } else {
         // no valid index given: search all entries
         for(int i = 0; i < this.size(); ++i) {
            PageNode node = (PageNode)this.get(i);
            // Returns the first entry in list order whose items and minimum damages all match.
            if (first.item == node.left.item && first.damage >= node.left.damage) {
               if (!node.hasMiddle() && second == null) {
                  return node;
               }

               if (node.hasMiddle() && second != null && node.middle.item == second.item && second.damage >= node.middle.damage) {
                  return node;
               }
            }
         }

         return null;
      }
   }
}
