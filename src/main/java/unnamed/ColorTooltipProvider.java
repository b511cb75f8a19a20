/*
 * Shows tinting and tooltip details for an item from a compound stored in its stack tag under one
 * key. The tooltip and the pass-1 color both read that same compound, and the shared
 * appendInfoLines turns it into text lines. getColor averages the int array stored there under one
 * key. registerIcons must run before getIcon, since it fills the icon used for passes above 0.
 */
package unnamed;

import java.util.List;

public final class ColorTooltipProvider extends Item {

   private CooldownEntity dataComponents;
   private ShaderParams fallbackColor;
   private ErrorCellRenderer colorMap;

   @Override
   public final void addTooltipLines(ItemStack stack, AbstractLivingEntity player, List list, boolean advanced) {
      if(stack.hasTagCompound()) {
         CompoundTag tag;
         // If the nested compound is absent, no lines are added at all.
         if((tag = (CompoundTag) stack.tagCompound.getTag(StringTable4.strings[ 532 ])) != null) {
            appendInfoLines(tag, list);
         }
      }

   }

   @Override
   public final ShaderParams getIcon(int itemStack, int renderPass) {
      // Passes above 0 use the icon found in registerIcons, so this is null until it has run;
      // pass 0 uses the parent's.
      return renderPass > 0?this.fallbackColor:super.getIcon(itemStack, renderPass);
   }

   @Override
   public final int getColor(ItemStack stack, int renderPass) {
      // Only pass 1 is tinted from the stored colors, and every other pass keeps the parent's
      // color.
      if(renderPass != 1) {
         return super.getColor(stack, renderPass);
      } else {
         String key = StringTable4.strings[ 459 ];
         Tag child = null;
         CompoundTag compound;
         // This is the same nested compound that addTooltipLines reads, so the tint and the listed
         // colors come from one source.
         if(stack.hasTagCompound() && (compound = (CompoundTag) stack.tagCompound.getTag(StringTable4.strings[ 532 ])) != null) {
            child = compound.getChildTag(key);
         }
         // A missing key, a tag of another type and an empty array all fall back to the default.
         if(child == null || !(child instanceof IntArrayTag) || ((IntArrayTag)child).data.length == 0) {
            // default color when no color list is stored
            return 9079434;
         } else {
            IntArrayTag arrayTag;
            int[] colors;
            // A single stored color is returned exactly, with no rounding from averaging.
            if((colors = (arrayTag = (IntArrayTag)child).data).length == 1) {
               return colors[0];
            } else {
               int red = 0;
               int green = 0;
               int blue = 0;

               // average each RGB channel over all stored colors
               for(int index = 0; index < colors.length; ++index) {
                  int color = colors[index];
                  red += (color >> 16 & 255);
                  green += (color >> 8 & 255);
                  blue += (color & 255);
               }

               // Integer division truncates each channel, so 0xFF0000 and 0x0000FF give red 255/2
               // = 127 and blue 127, which is 0x7F007F.
               return (red / colors.length << 16 | green / colors.length << 8 | blue / colors.length);
            }
         }
      }
   }

   @Override
   public final void registerIcons(IconRegister icons) {
      super.registerIcons(icons);
      // The icon name is the item's toString2() result plus a suffix, and it is kept for getIcon's
      // passes above 0.
      this.fallbackColor = icons.getIcon(toString2() + StringTable10.strings[ 143 ]);
   }

   /**
    * Lines are appended in a fixed order: the byte-based line, then the first color list, then the
    * second, then up to two flag lines. The method is static, so it can be used for any compound,
    * not only a stack's own tag.
    */
   public static void appendInfoLines(CompoundTag tag, List lines) {
      byte color = tag.getByte(StringTable9.strings[ 403 ]);
      // Values 0 to 4 pick a translation key with the number appended, and any other value uses a
      // single fallback key.
      if(color >= 0 && color <= 4) {
         lines.add(TextDecoder.decode(StringTable10.strings[ 639 ] + color).trim());
      } else {
         lines.add(TextDecoder.decode(StringTable10.strings[ 640 ]).trim());
      }

      int[] arr;
      boolean hasFlag;
      boolean colorId;
      int[] intColor;
      boolean matched;
      // An empty array adds no line for this list.
      if((arr = tag.getIntArray(StringTable4.strings[ 459 ])).length > 0) {
         colorId = true;
         String line = LiteralStrings.strings[ 139 ];
         intColor = arr;
         int length = arr.length;

         for(int index = 0; index < length; ++index) {
            int value = intColor[index];
            // colorId is true only for the first value, so a separator goes before every value
            // after the first.
            if(!colorId) {
               line = line + LiteralStrings.strings[ 310 ];
            }

            colorId = false;
            matched = false;

            // look up the dye whose color matches this value
            for(int dye = 0; dye < 16; ++dye) {
               if(value == ColoredBlock.dyeColors[dye]) {
                  matched = true;
                  line = line + TextDecoder.decode(StringTable10.strings[ 641 ] + ColoredBlock.colorNames[dye]);
                  break;
               }
            }

            // Colors that match no dye still get a generic entry, so the list keeps one entry for
            // each stored value.
            if(!matched) {
               line = line + TextDecoder.decode(StringTable10.strings[ 642 ]);
            }
         }

         lines.add(line);
      }

      if((arr = tag.getIntArray(StringTable4.strings[ 460 ])).length > 0) {
         colorId = true;
         // Unlike the first list, this line starts with a translated header.
         String line = TextDecoder.decode(StringTable10.strings[ 643 ]) + LiteralStrings.strings[ 179 ];
         intColor = arr;
         int length = arr.length;

         for(int index = 0; index < length; ++index) {
            int value = intColor[index];
            if(!colorId) {
               line = line + LiteralStrings.strings[ 310 ];
            }

            colorId = false;
            matched = false;

            for(int dye = 0; dye < 16; ++dye) {
               if(value == ColoredBlock.dyeColors[dye]) {
                  matched = true;
                  line = line + TextDecoder.decode(StringTable10.strings[ 641 ] + ColoredBlock.colorNames[dye]);
                  break;
               }
            }

            if(!matched) {
               line = line + TextDecoder.decode(StringTable10.strings[ 642 ]);
            }
         }

         lines.add(line);
      }

      // Only whether the key is present matters, and its value is never read.
      if(hasFlag = tag.hasKey(StringTable4.strings[ 458 ])) {
         lines.add(TextDecoder.decode(StringTable10.strings[ 644 ]));
      }

      if(hasFlag = tag.hasKey(StringTable4.strings[ 453 ])) {
         lines.add(TextDecoder.decode(StringTable10.strings[ 645 ]));
      }

   }

   @Override
   public final boolean hasTooltip() {
      // Always true, so every stack of this item gets a tooltip.
      return true;
   }
}
