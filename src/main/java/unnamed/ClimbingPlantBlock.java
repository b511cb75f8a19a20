/*
 * Runs a two-cell plant whose state is packed into metadata: bit 8 marks the upper cell and the
 * low three bits hold a variant in the lower cell. In the upper cell those bits hold a facing
 * instead. Placement writes both cells, and support checks, harvesting and drops always read the
 * variant from the lower cell. Variants 2 and 3 are handled apart: they take a tint from the
 * sampled tile, drop no item of their own and give two vine items when sheared. registerIcons must
 * run before getSubBlocks or either getIcon reads the icon arrays.
 */
package unnamed;

import java.util.List;
import java.util.Random;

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

   public boolean canPlaceBlockAt(World world, int x, int y, int z) {
      // Besides the base test, isSolid must report true for the cell above, where setVineBlocks or
      // onBlockPlacedBy writes the upper half.
      return super.canPlaceBlockAt(world, x, y, z) && world.isSolid(x, y + 1, z);
   }

   /**
    * An upper half needs this block below it. A lower half needs this block above it and its own
    * support from super, the plant base's test of the block below.
    */
   public boolean canStayAt(World world, int x, int y, int z) {
      int meta = world.getColorIndex(x, y, z);
      // An upper cell needs only the lower cell to be this block; the super check is made for
      // lower cells only.
      if(isTopFlagSet(meta)) {
         if(world.sampleTile(x, y - 1, z) == this) {
            return true;
         }
      } else if(world.sampleTile(x, y + 1, z) == this && super.isReplaceable(world, x, y, z)) {
         return true;
      }

      return false;
   }

   public ShaderParams getIcon(int side, int meta) {
      // An upper cell's low bits hold a facing, not a variant, so it always takes the first icon.
      return isTopFlagSet(meta)?this.icons[0]:this.icons[stripTopFlag(meta)];
   }

   public int getColorMultiplier(TileSampler access, int x, int y, int z) {
      int variant = getEffectiveMeta(access, x, y, z);
      // 16777215 is 0xFFFFFF, a white multiplier that leaves the icon untinted; only variants 2
      // and 3 take getTile(x, z)'s color index.
      return variant != 2 && variant != 3?16777215:access.getTile(x, z).getColorIndex(x, y, z);
   }

   public boolean canPlace(World world, int x, int y, int z) {
      int variant = getEffectiveMeta(world, x, y, z);
      // Reads the variant from the lower cell when called on an upper cell, so both halves give
      // the same answer.
      return variant != 2 && variant != 3;
   }

   public void setBlockBoundsBasedOnState(TileSampler access, int x, int y, int z) {
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   public void itemInInventory(World world, AbstractLivingEntity player, int x, int y, int z, int meta) {
      // Short-circuiting means tryPlaceOnSide, with its stat and drop, runs only for a lower cell
      // hit with shears; a true result skips the base handling.
      if(!world.disableSpawns && player.inventory.getHeldItem() != null && player.inventory.getHeldItem().item == GameItems.shears && !isTopFlagSet(meta) && this.tryPlaceOnSide(world, x, y, z, meta, player)) {
         ;
      } else {
         super.itemInInventory(world, player, x, y, z, meta);
      }
   }

   public void onBlockHarvested(World world, int x, int y, int z, int meta, AbstractLivingEntity player) {
      // Breaking the upper cell also clears the lower one: variants other than 2 and 3 break with
      // drops, and variants 2 and 3 are cleared without drops, after giving the shear drop if
      // shears are held.
      if(isTopFlagSet(meta)) {
         if(world.sampleTile(x, y - 1, z) == this) {
            if(!player.abilities.creativeMode) {
               int lowerMeta = world.getColorIndex(x, y - 1, z);
               int variant = stripTopFlag(lowerMeta);
               if(variant != 3 && variant != 2) {
                  world.destroyBlock(x, y - 1, z, true);
               } else {
                  if(!world.disableSpawns && player.inventory.getHeldItem() != null && player.inventory.getHeldItem().item == GameItems.shears) {
                     this.tryPlaceOnSide(world, x, y, z, lowerMeta, player);
                  }

                  world.setBlockToAir(x, y - 1, z);
               }
            } else {
               world.setBlockToAir(x, y - 1, z);
            }
         }
      } else if(player.abilities.creativeMode && world.sampleTile(x, y + 1, z) == this) {
         world.setBlockStateFlags(x, y + 1, z, Blocks.vine, 0, 2);
      }

      super.onBlockHarvested(world, x, y, z, meta, player);
   }

   public void generate(World world, Random random, int x, int y, int z) {
      int variant = getEffectiveMeta(world, x, y, z);
      // Drops one stack of this block whose damage is the variant read from the lower cell.
      spawnAsEntity(world, x, y, z, new ItemStack(this, 1, variant));
   }

   public void checkSupport(World world, int x, int y, int z) {
      if(!this.canStayAt(world, x, y, z)) {
         int meta = world.getColorIndex(x, y, z);
         // Only a lower cell drops here, and it also turns the upper cell into Blocks.vine; an
         // unsupported upper cell is replaced without a drop.
         if(!isTopFlagSet(meta)) {
            breakBlock(world, x, y, z, meta, 0);
            if(world.sampleTile(x, y + 1, z) == this) {
               world.setBlockStateFlags(x, y + 1, z, Blocks.vine, 0, 2);
            }
         }

         world.setBlockStateFlags(x, y, z, Blocks.vine, 0, 2);
      }

   }

   @Override
   public void setBlock(World world, int x, int y, int z, int meta, int flags) {
      this.setVineBlocks(world, x, y, z, meta, flags);
   }

   public void setVineBlocks(World world, int x, int y, int z, int meta, int flags) {
      world.setBlockStateFlags(x, y, z, this, meta, 2);
      // The upper cell gets meta 8, the top flag with zero in the low bits, whatever variant the
      // lower cell has.
      world.setBlockStateFlags(x, y + 1, z, this, 8, 2);
   }

   public void getSubBlocks(Item item, List list) {
      // Produces one stack per registered icon, damages 0 to 5 for the six side names.
      for(int damage = 0; damage < this.icons.length; ++damage) {
         list.add(new ItemStack(item, 1, damage));
      }

   }

   public ShaderParams getIcon(boolean alternate, int meta) {
      return alternate?this.alternateIcons[meta]:this.icons[meta];
   }

   public int damageDropped(int meta) {
      // An upper cell drops damage 0, since its low bits are not a variant.
      return isTopFlagSet(meta)?0:stripTopFlag(meta);
   }

   public int getDisplayMeta(World world, int x, int y, int z) {
      int meta = world.getColorIndex(x, y, z);
      return isTopFlagSet(meta)?stripTopFlag(world.getColorIndex(x, y - 1, z)):stripTopFlag(meta);
   }

   public void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
      // Yaw 90 gives floor(1.5) = 1, then (1 & 3) + 2 = 3 and 3 % 4 = 3, so the upper cell gets 3
      // | 8 = 11; yaw 0 gives 2 and meta 10.
      int direction = ((MathHelper.floorDouble(placer.rotationYaw * 4.0F / 360.0F + 0.5D) & 3) + 2) % 4;
      world.setBlockStateFlags(x, y + 1, z, this, direction | 8, 2);
   }

   public void registerIcons(IconRegister register) {
      this.icons = new ShaderParams[sideNames.length];
      this.alternateIcons = new ShaderParams[sideNames.length];

      for(int i = 0; i < this.icons.length; ++i) {
         // Each side name gets a normal and an alternate icon, indexed alike so getIcon(boolean,
         // int) can pick either by meta.
         this.icons[i] = register.registerIcon(StringTable7.strings[19] + sideNames[i] + StringConstants3.stringTable[689]);
         this.alternateIcons[i] = register.registerIcon(StringTable7.strings[19] + sideNames[i] + LangStrings.strings[59]);
      }

      this.endIcons = new ShaderParams[2];
      this.endIcons[0] = register.registerIcon(StringTable7.strings[20]);
      this.endIcons[1] = register.registerIcon(StringTable7.strings[21]);
   }

   public int tickRate() {
      return 40;
   }

   public boolean shouldGenerate(World world, Random random) {
      return true;
   }

   private static int getEffectiveMeta(TileSampler access, int x, int y, int z) {
      int meta = access.getColorIndex(x, y, z);
      return !isTopFlagSet(meta)?stripTopFlag(meta):stripTopFlag(access.getColorIndex(x, y - 1, z));
   }

   public static int stripTopFlag(int meta) {
      // Keeps the low three bits, for example 11 & 7 = 3.
      return meta & 7;
   }

   // the variant under the name that the double plant item reads
   public static int kindOf(int meta) {
      return stripTopFlag(meta);
   }

   public static boolean isTopFlagSet(int meta) {
      return (meta & 8) != 0;
   }

   public Item getItemDrop(int meta, Random random, int fortune) {
      if(isTopFlagSet(meta)) {
         return null;
      } else {
         meta = stripTopFlag(meta);
         // Meta 10 is an upper cell and gives null, meta 3 gives null, and meta 5 gives this
         // block's item.
         return meta != 3 && meta != 2?Item.getItemFromBlock(this):null;
      }
   }

   private boolean tryPlaceOnSide(World world, int x, int y, int z, int meta, Entity player) {
      meta = stripTopFlag(meta);
      if(meta != 3 && meta != 2) {
         return false;
      } else {
         player.addStat(StatEntries.entriesById[blockRegistry.getIdFor(this)], 1);
         // Variant 3 gives damage 2 and variant 2 gives damage 1, always two items; other variants
         // return false with no stat or drop.
         int damage = meta == 3?2:1;
         spawnAsEntity(world, x, y, z, new ItemStack(Blocks.vineItem, 2, damage));
         return true;
      }
   }
}
