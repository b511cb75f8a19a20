/*
 * Dye-like item with 16 variants selected by stack damage. Damage 15 applies bonemeal to the
 * clicked block, and damage 3 places a slab beside grass with facing index 3. Damage also
 * recolours ConfigHandler entities, and the clamped damage picks the icon and unlocalized-name
 * suffix. registerIcons must run before getIcon, because it fills the icon array.
 */
package unnamed;

import java.util.List;

public final class ColoredBlock extends Item {
   /**
    * Sixteen packed colour values, one per variant.
    */
   public static int[] dyeColors = new int[]{1973019, 11743532, 3887386, 5320730, 2437522, 8073150, 2651799, 11250603, 4408131, 14188952, 4312372, 14602026, 6719955, 12801229, 15435844, 15790320};
   private TextureIcon icon;
      public static String[] colorNames;
private ShaderParams[] subBlockIcons;
   /**
    * Sixteen icon suffixes; registerIcons sizes the icon array from this length.
    */
   public static String[] iconNames = new String[]{LangStrings.strings[732], LangStrings.strings[731], LangStrings.strings[730], LangStrings.strings[729], LangStrings.strings[728], LangStrings.strings[727], LangStrings.strings[726], LangStrings.strings[725], LangStrings.strings[724], LangStrings.strings[723], LangStrings.strings[722], LangStrings.strings[721], LangStrings.strings[720], LangStrings.strings[719], LangStrings.strings[718], LangStrings.strings[717]};
    static {
        // Name suffixes used by getUnlocalizedName; index 12 is read from a different string table
        // than iconNames.
        colorNames = new String[]{LangStrings.strings[732], LangStrings.strings[731], LangStrings.strings[730], LangStrings.strings[729], LangStrings.strings[728], LangStrings.strings[727], LangStrings.strings[726], LangStrings.strings[725], LangStrings.strings[724], LangStrings.strings[723], LangStrings.strings[722], LangStrings.strings[721], StringTable10.strings[136], LangStrings.strings[719], LangStrings.strings[718], LangStrings.strings[717]};
    }

    public ColoredBlock() {
        this.count = 0;
        this.itemProperties = GameObjectType.resourceType;
        this.enabled = true;
    }

    @Override
    public final boolean canPlaceAt(ItemStack stack, AbstractLivingEntity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!player.canUseItem(stack)) {
            return false;
        } else {
            // The damage picks the variant here. 15 applies bonemeal, and 3 acts only on GRASS with
            // facing index 3.
            if (stack.damage == 15) {
                if (applyBonemeal(stack, world, x, y, z)) {
                    // Event 2005 is sent only when spawns are enabled, although the method still
                    // returns true either way.
                    if (world.disableSpawns == false) {
                        world.notifyBlockUpdate(2005, x, y, z, 0);
                    }

                    return true;
                }
            } else if (stack.damage == 3) {
                Block block = world.sampleTile(x, y, z);
                int meta = world.getColorIndex(x, y, z);
                if (block == Blocks.GRASS && BasePiece2.toFacingIndex(meta) == 3) {
                    // Sides 0 and 1 (below and above) are rejected; sides 2 to 5 step the target
                    // one block along z or x.
                    if (side == 0) {
                        return false;
                    }

                    if (side == 1) {
                        return false;
                    }

                    if (side == 2) {
                        z--;
                    }

                    if (side == 3) {
                        z++;
                    }

                    if (side == 4) {
                        x--;
                    }

                    if (side == 5) {
                        x++;
                    }

                    // The method returns true even if no slab is placed here, so the use counts as
                    // handled once the grass check passed.
                    if (world.isSolid(x, y, z)) {
                        // The slab metadata comes from SLAB.quantityDropped using the clicked side
                        // and hitY.
                        int placedMeta = Blocks.SLAB.quantityDropped(world, x, y, z, side, hitY, 0);
                        world.setBlock(x, y, z, Blocks.SLAB, placedMeta, 2);
                        // Creative players keep the item.
                        if (!player.abilities.creativeMode) {
                            stack.stackSize--;
                        }
                    }

                    return true;
                }
            }

            return false;
        }
    }

   /**
    * Returns true whenever the block is a FeatureGenerator3 that can be placed, even if
    * disableSpawns skipped both generation and consumption.
    */
   public static boolean applyBonemeal(ItemStack stack, World world, int x, int y, int z) {
      Block block;
      FeatureGenerator3 generator;
      if ((block = world.sampleTile(x, y, z)) instanceof FeatureGenerator3 && (generator = (FeatureGenerator3)block).canPlace(world, x, y, z)) {
         if (world.disableSpawns == false) {
            if (generator.shouldGenerate(world, world.random)) {
               generator.generate(world, world.random, x, y, z);
            }

            // The stack size is decremented whether or not shouldGenerate allowed generation.
            stack.stackSize--;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Returns true for every ConfigHandler, but one item is consumed only when the handler is
    * unlocked and its mask actually changes.
    */
   @Override
   public final boolean canInteract(ItemStack stack, AbstractLivingEntity player, LivingEntity entity) {
      if (entity instanceof ConfigHandler) {
         ConfigHandler handler = (ConfigHandler)entity;
         int mask = DyeColorTable.computeMask(stack.damage);
         if (!handler.isLocked() && handler.getMask() != mask) {
            handler.setMask(mask);
            stack.stackSize--;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final ShaderParams getIcon(int meta) {
      // Clamping keeps the index inside the 16 icons, so meta 20 reads index 15 and meta -1 reads
      // index 0.
      meta = MathHelper2.clampInt(meta, 0, 15);
      return this.subBlockIcons[meta];
   }
@Override
public final void registerIcons(IconRegister register) {
      this.subBlockIcons = new ShaderParams[iconNames.length];
      for (int i = 0; i < iconNames.length; ++i) {
         // Each icon path is toString2, a separator string, then the variant suffix.
         this.subBlockIcons[i] = register.registerIcon(this.toString2() + LiteralStrings.strings[85] + iconNames[i]);
      }
   }
@Override
public final String getUnlocalizedName(ItemStack stack) {
      // Out-of-range damage uses the nearest end name, for example damage 16 uses colorNames[15].
      int index = MathHelper2.clampInt(stack.damage, 0, 15);
      return super.getUnlocalizedName() + LiteralStrings.strings[24] + colorNames[index];
   }

   /**
    * A count of 0 means the default of 15 particles, and air blocks produce none.
    */
   public static void spawnBonemealParticles(World world, int x, int y, int z, int count) {
      if (count == 0) {
         count = 15;
      }

      Block tile = world.sampleTile(x, y, z);
      Block block;
      if ((block = tile).material != Material3.AIR) {
         block.onNeighborChange((TileSampler)world, x, y, z);

         for(int i = 0; i < count; ++i) {
            // Motion is small Gaussian noise with a scale of 0.02 on each axis.
            double motionX = random.nextGaussian() * 0.02D;
            double motionY = random.nextGaussian() * 0.02D;
            double motionZ = random.nextGaussian() * 0.02D;
            String particle = StringTable4.strings[209];
            double posX = (double)((float)x + random.nextFloat());
            // Height is scaled by the block's maxY, so particles stay within the block's upper
            // bound; x and z fall within the block column.
            double posY = (double)y + (double)random.nextFloat() * block.maxY;
            double posZ = (double)((float)z + random.nextFloat());
            world.notifyListeners(particle, posX, posY, posZ, motionX, motionY, motionZ);
         }
      }

   }

   @Override
   public final void getSubItems(Item item, GameObjectType type, List list) {
      // Emits damage values 0 to 15, matching the clamp range used by getIcon and
      // getUnlocalizedName.
      for(int i = 0; i < 16; ++i) {
         list.add(new ItemStack(item, 1, i));
      }

   }
}
