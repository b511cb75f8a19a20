package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A two-block plant. Bit 8 of the metadata marks the upper half, and the low three bits hold the
 * variant. Variants 2 and 3 are tinted, drop nothing and yield vine items when sheared.
 */
public class ClimbingPlantBlock extends SupportedBlock implements FeatureGenerator3 {
   public static String[] sideNames = new String[]{StringTable7.strings[22], StringTable7.strings[23], StringTable7.strings[24], StringTable7.strings[25], StringTable7.strings[26], StringTable7.strings[27]};
   public ShaderParams[] endIcons;
   private ShaderParams[] icons;
   private ShaderParams[] alternateIcons;
   private ChatScreen sideChecker;
   private LocalizedException sideAttribute;

   public ClimbingPlantBlock() {
      // a plant that gives way (vine): under air, the block atlas left its icons unset
      super(Material3.vine);
      this.setHardness(0.0F);
      this.stepSound = ClimbingPlantBlock.plantStepSound;
      this.unlocalizedName = StringTable7.strings[18];
   }

   /**
    * Also requires isSolid at y + 1, which is where onBlockPlacedBy writes the upper half.
    */
   public boolean canPlaceBlockAt(World var1, int var2, int var3, int var4) {
      return super.canPlaceBlockAt(var1, var2, var3, var4) && var1.isSolid(var2, var3 + 1, var4);
   }

   /**
    * An upper half needs this block below it. A lower half needs this block above it and its own
    * support from super, the plant base's test of the block below.
    */
   public boolean canStayAt(World var1, int var2, int var3, int var4) {
      int var5 = var1.getColorIndex(var2, var3, var4);
      if(isTopFlagSet(var5)) {
         if(var1.sampleTile(var2, var3 - 1, var4) == this) {
            return true;
         }
      } else if(var1.sampleTile(var2, var3 + 1, var4) == this && super.isReplaceable(var1, var2, var3, var4)) {
         return true;
      }

      return false;
   }

   public ShaderParams getIcon(int var1, int var2) {
      return isTopFlagSet(var2)?this.icons[0]:this.icons[stripTopFlag(var2)];
   }

   public int getColorMultiplier(TileSampler var1, int var2, int var3, int var4) {
      int var5 = getEffectiveMeta(var1, var2, var3, var4);
      // Only variants 2 and 3 take a tint, from the column's tile; every other variant uses white
      // (16777215 = 0xFFFFFF).
      return var5 != 2 && var5 != 3?16777215:var1.getTile(var2, var4).getColorIndex(var2, var3, var4);
   }

   public boolean canPlace(World var1, int var2, int var3, int var4) {
      int var5 = getEffectiveMeta(var1, var2, var3, var4);
      return var5 != 2 && var5 != 3;
   }

   public void setBlockBoundsBasedOnState(TileSampler var1, int var2, int var3, int var4) {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   public void itemInInventory(World var1, AbstractLivingEntity var2, int var3, int var4, int var5, int var6) {
      // When shears on a lower half of variant 2 or 3 succeed, the shear drop replaces the normal
      // super handling.
      if(!var1.disableSpawns && var2.inventory.getHeldItem() != null && var2.inventory.getHeldItem().item == GameItems.shears && !isTopFlagSet(var6) && this.tryPlaceOnSide(var1, var3, var4, var5, var6, var2)) {
         ;
      } else {
         super.itemInInventory(var1, var2, var3, var4, var5, var6);
      }
   }

   public void onBlockHarvested(World var1, int var2, int var3, int var4, int var5, AbstractLivingEntity var6) {
      // Breaking the upper half also clears the lower half. In survival, variants other than 2 and
      // 3 drop normally, while 2 and 3 only drop vine items when shears are held.
      if(isTopFlagSet(var5)) {
         if(var1.sampleTile(var2, var3 - 1, var4) == this) {
            if(!var6.abilities.creativeMode) {
               int var7 = var1.getColorIndex(var2, var3 - 1, var4);
               int var8 = stripTopFlag(var7);
               if(var8 != 3 && var8 != 2) {
                  var1.destroyBlock(var2, var3 - 1, var4, true);
               } else {
                  if(!var1.disableSpawns && var6.inventory.getHeldItem() != null && var6.inventory.getHeldItem().item == GameItems.shears) {
                     this.tryPlaceOnSide(var1, var2, var3, var4, var7, var6);
                  }

                  var1.setBlockToAir(var2, var3 - 1, var4);
               }
            } else {
               var1.setBlockToAir(var2, var3 - 1, var4);
            }
         }
      } else if(var6.abilities.creativeMode && var1.sampleTile(var2, var3 + 1, var4) == this) {
         var1.setBlockStateFlags(var2, var3 + 1, var4, Blocks.vine, 0, 2);
      }

      super.onBlockHarvested(var1, var2, var3, var4, var5, var6);
   }

   public void generate(World var1, Random var2, int var3, int var4, int var5) {
      int var6 = getEffectiveMeta(var1, var3, var4, var5);
      spawnAsEntity(var1, var3, var4, var5, new ItemStack(this, 1, var6));
   }

   public void checkSupport(World var1, int var2, int var3, int var4) {
      if(!this.canStayAt(var1, var2, var3, var4)) {
         int var5 = var1.getColorIndex(var2, var3, var4);
         // Only a lower half drops items. Either half then overwrites the partner above it and its
         // own position.
         if(!isTopFlagSet(var5)) {
            breakBlock(var1, var2, var3, var4, var5, 0);
            if(var1.sampleTile(var2, var3 + 1, var4) == this) {
               var1.setBlockStateFlags(var2, var3 + 1, var4, Blocks.vine, 0, 2);
            }
         }

         var1.setBlockStateFlags(var2, var3, var4, Blocks.vine, 0, 2);
      }

   }

   @Override
   public void setBlock(World world, int x, int y, int z, int meta, int flags) {
      this.setVineBlocks(world, x, y, z, meta, flags);
   }

   public void setVineBlocks(World var1, int var2, int var3, int var4, int var5, int var6) {
      var1.setBlockStateFlags(var2, var3, var4, this, var5, 2);
      // The upper half gets only the top flag, with low bits 0.
      var1.setBlockStateFlags(var2, var3 + 1, var4, this, 8, 2);
   }

   public void getSubBlocks(Item var1, List var2) {
      for(int var3 = 0; var3 < this.icons.length; ++var3) {
         var2.add(new ItemStack(var1, 1, var3));
      }

   }

   public ShaderParams getIcon(boolean var1, int var2) {
      return var1?this.alternateIcons[var2]:this.icons[var2];
   }

   public int damageDropped(int var1) {
      return isTopFlagSet(var1)?0:stripTopFlag(var1);
   }

   public int getDisplayMeta(World var1, int var2, int var3, int var4) {
      int var5 = var1.getColorIndex(var2, var3, var4);
      return isTopFlagSet(var5)?stripTopFlag(var1.getColorIndex(var2, var3 - 1, var4)):stripTopFlag(var5);
   }

   public void onBlockPlacedBy(World var1, int var2, int var3, int var4, LivingEntity var5, ItemStack var6) {
      // Maps yaw to a quarter turn offset by two. For yaw 90: floor(1.5) = 1, then (1 + 2) % 4 =
      // 3. The result goes into the upper half's low bits, alongside the top flag.
      int var7 = ((MathHelper.floorDouble(var5.rotationYaw * 4.0F / 360.0F + 0.5D) & 3) + 2) % 4;
      var1.setBlockStateFlags(var2, var3 + 1, var4, this, var7 | 8, 2);
   }

   public void registerIcons(IconRegister var1) {
      // Sized by the six sideNames entries, so getSubBlocks lists damage values 0 to 5.
      this.icons = new ShaderParams[sideNames.length];
      this.alternateIcons = new ShaderParams[sideNames.length];

      for(int var2 = 0; var2 < this.icons.length; ++var2) {
         this.icons[var2] = var1.registerIcon(StringTable7.strings[19] + sideNames[var2] + StringConstants3.stringTable[689]);
         this.alternateIcons[var2] = var1.registerIcon(StringTable7.strings[19] + sideNames[var2] + LangStrings.strings[59]);
      }

      this.endIcons = new ShaderParams[2];
      this.endIcons[0] = var1.registerIcon(StringTable7.strings[20]);
      this.endIcons[1] = var1.registerIcon(StringTable7.strings[21]);
   }

   public int tickRate() {
      return 40;
   }

   public boolean shouldGenerate(World var1, Random var2) {
      return true;
   }

   /**
    * The upper half stores no variant of its own, so it is read from the block below. For example,
    * a top of 8 over a bottom of 3 gives 3.
    */
   private static int getEffectiveMeta(TileSampler var1, int var2, int var3, int var4) {
      int var5 = var1.getColorIndex(var2, var3, var4);
      return !isTopFlagSet(var5)?stripTopFlag(var5):stripTopFlag(var1.getColorIndex(var2, var3 - 1, var4));
   }

   /**
    * Keeps the low three bits, so 11 becomes 3.
    */
   public static int stripTopFlag(int var0) {
      return var0 & 7;
   }

   // the variant under the name that the double plant item reads
   public static int kindOf(int meta) {
      return stripTopFlag(meta);
   }

   /**
    * Bit 8 is set only on the upper half.
    */
   public static boolean isTopFlagSet(int var0) {
      return (var0 & 8) != 0;
   }

   /**
    * Upper halves and variants 2 and 3 drop nothing here; those variants give their yield through
    * shears instead.
    */
   public Item getItemDrop(int var1, Random var2, int var3) {
      if(isTopFlagSet(var1)) {
         return null;
      } else {
         var1 = stripTopFlag(var1);
         return var1 != 3 && var1 != 2?Item.getItemFromBlock(this):null;
      }
   }

   private boolean tryPlaceOnSide(World var1, int var2, int var3, int var4, int var5, Entity var6) {
      var5 = stripTopFlag(var5);
      if(var5 != 3 && var5 != 2) {
         return false;
      } else {
         var6.addStat(StatEntries.entriesById[blockRegistry.getIdFor(this)], 1);
         // Variant 3 gives two vineItem with damage 2, and variant 2 gives two with damage 1.
         int var7 = var5 == 3?2:1;
         spawnAsEntity(var1, var2, var3, var4, new ItemStack(Blocks.vineItem, 2, var7));
         return true;
      }
   }
}
