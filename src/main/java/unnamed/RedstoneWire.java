/*
 * Redstone-wire block whose metadata packs a facing in bits 0–1, a subtract-mode flag in bit 2 and
 * a lit flag in bit 3, while its output power lives in a TagValueHolder tile entity added on
 * placement. getWirePower gathers input, computePower applies the mode, and updatePower stores the
 * result, flips the lit bit and notifies neighbors.
 */
package unnamed;

import java.util.Random;

public final class RedstoneWire extends WireBlock implements TreeTypeSource {
   private PropertyCache propertyCache;
   private BlobGenerator generator;
   private TypedKeyListener keyListener;

   /**
    * Stores the new power before comparing, so getPowerLevel sees it at once; lit bit and
    * neighbors change only when power changed or the mode bit is clear.
    */
   private void updatePower(World world, int x, int y, int z) {
      int meta = world.getColorIndex(x, y, z);
      int power = this.computePower(world, x, y, z, meta);
      TagValueHolder state = getWireState(world, x, y, z);
      int oldPower = state.value;
      state = getWireState(world, x, y, z);
      state.value = power;
      if(oldPower != power || !isPowerSource2(meta)) {
         boolean shouldBeLit = this.canConnectTo(world, x, y, z, meta);
         boolean lit = this.isSource || (meta & 8) != 0;
         if(lit && !shouldBeLit) {
            // -9 is ~8, so this clears only the lit bit and keeps facing and mode bits.
            world.setBlock(x, y, z, meta & -9, 2);
         } else if(!lit && shouldBeLit) {
            world.setBlock(x, y, z, meta | 8, 2);
         }

         this.notifyWireNeighbors(world, x, y, z);
      }
   }

   @Override
   public final int getPowerForSide(int side) {
      return 2;
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ) {
      int meta = world.getColorIndex(x, y, z);
      boolean lit = this.isSource | (meta & 8) != 0;
      boolean subtractMode = !isPowerSource2(meta);
      // Flips the mode bit and carries the lit bit over; the facing bits are merged back in by the
      // setBlock call below.
      int newMeta = (subtractMode ? 4 : 0) | (lit ? 8 : 0);
      // Pitch is 0.55 when switching into subtract mode and 0.5 when switching out.
      world.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, StringTable4.strings[367], 0.3F, subtractMode ? 0.55F : 0.5F);
      world.setBlock(x, y, z, newMeta | meta & 3, 2);
      this.updatePower(world, x, y, z);
      return true;
   }

   @Override
   public final boolean isPowerSource(int meta) {
      // True for a source instance or when bit 3 is set, whatever the stored power.
      boolean powered = true;
      if(!this.isSource) {
         if((meta & 8) == 0) {
            return false;
         }

         powered = true;
      }

      return powered;
   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random random) {
      // A source instance is swapped for the off block with the lit bit set before power is
      // recomputed.
      if(this.isSource) {
         int meta = world.getColorIndex(x, y, z);
         world.setBlockStateFlags(x, y, z, Blocks.redstoneTorchOff, meta | 8, 4);
      }

      this.updatePower(world, x, y, z);
   }

   private int computePower(World world, int x, int y, int z, int meta) {
      // Without the mode bit input passes straight through; with it the strongest neighbor is
      // subtracted and clamped, e.g. 10 − 4 = 6, while 10 − 12 gives 0.
      if(!isPowerSource2(meta)) {
         return this.getWirePower(world, x, y, z, meta);
      }

      return Math.max(this.getWirePower(world, x, y, z, meta) - this.getMaxNeighborPower(world, x, y, z, meta), 0);
   }

   @Override
   public final void updateWire(World world, int x, int y, int z) {
      // Does nothing when isSupported is true; otherwise it only schedules a neighbor event, with
      // -1 when canFeedFrom holds and 0 otherwise, if stored power or lit state is stale.
      if(!world.isSupported(x, y, z, this)) {
         int meta = world.getColorIndex(x, y, z);
         int power = this.computePower(world, x, y, z, meta);
         TagValueHolder state = getWireState(world, x, y, z);
         if(power != state.value || this.isPowerSource(meta) != this.canConnectTo(world, x, y, z, meta)) {
            if(this.canFeedFrom(world, x, y, z, meta)) {
               world.onNeighborEvent(x, y, z, this, 2, -1);
               return;
            }

            world.onNeighborEvent(x, y, z, this, 2, 0);
         }
      }

   }

   public static boolean isPowerSource2(int meta) {
      return (meta & 4) == 4;
   }

   /**
    * Casts whatever tile slice sits there, expecting the TagValueHolder added in onBlockAdded.
    */
   private static TagValueHolder getWireState(TileSampler access, int x, int y, int z) {
      return (TagValueHolder)access.getTileSlice(x, y, z);
   }

   @Override
   public final void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta) {
      super.onBlockDestroyedBy(world, x, y, z, block, meta);
      world.removeBlockEntity(x, y, z);
      this.notifyWireNeighbors(world, x, y, z);
   }

   @Override
   public final int getTickRate() {
      return 37;
   }

   @Override
   public final Item getItemDrop(int meta, Random random, int fortune) {
      return GameItems.redstone;
   }

   @Override
   public final Item getPickedItem(World world, int x, int y, int z) {
      return GameItems.redstone;
   }

   @Override
   public final int getPowerLevel(TileSampler access, int x, int y, int z) {
      return getWireState(access, x, y, z).value;
   }

   @Override
   public final boolean triggerEvent(World world, int x, int y, int z, int eventId, int eventParam) {
      super.triggerEvent(world, x, y, z, eventId, eventParam);
      TileEntityBase tileEntity = world.getTileSlice(x, y, z);
      // True only when a tile entity exists and reports it handled the event.
      if(tileEntity != null && tileEntity.onEvent(eventId, eventParam)) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onBlockAdded(World world, int x, int y, int z) {
      super.onBlockAdded(world, x, y, z);
      // Creates the holder every getWireState call casts to and where power is stored.
      world.addTileEntity(x, y, z, this.createTreeType(0));
   }

   @Override
   public final WireBlock getPoweredBlock() {
      return Blocks.redstoneTorchOn;
   }

   @Override
   public final WireBlock getUnpoweredBlock() {
      return Blocks.redstoneTorchOff;
   }

   @Override
   public final ShaderParams getIcon(int side, int meta) {
      int lit;
      // Lit means a source instance or bit 3 set; side 0 picks the lit or unlit base icon, side 1
      // the on-torch icon or this block's own.
      if(!this.isSource) {
         if((meta & 8) == 0) {
            lit = 0;
            return side == 0?(lit != 0?Blocks.litBlock.getIcon(side, 0):Blocks.unlitBlock.getIcon(side, 0)):(side == 1?(lit != 0?Blocks.redstoneTorchOn.blockIcon:this.blockIcon):Blocks.defaultBlock.getIcon(1, 0));
         }
      }

      lit = 1;
      return side == 0?(lit != 0?Blocks.litBlock.getIcon(side, 0):Blocks.unlitBlock.getIcon(side, 0)):(side == 1?(lit != 0?Blocks.redstoneTorchOn.blockIcon:this.blockIcon):Blocks.defaultBlock.getIcon(1, 0));
   }

   @Override
   public final boolean canConnectTo(World world, int x, int y, int z, int meta) {
      int power = this.getWirePower(world, x, y, z, meta);
      if(power >= 15) {
         return true;
      } else if(power == 0) {
         return false;
      } else {
         int neighborPower = this.getMaxNeighborPower(world, x, y, z, meta);
         return neighborPower == 0 || power >= neighborPower;
      }
   }

   @Override
   public final int getWirePower(World world, int x, int y, int z, int meta) {
      int power = super.getWirePower(world, x, y, z, meta);
      // Checks one step along the facing, using dz for x and dx for z; an override there replaces
      // the inherited power, even when lower.
      int direction = meta & 3;
      int sideX = x + DirectionTables.dz[direction];
      int sideZ = z + DirectionTables.dx[direction];
      Block block = world.getBlock(sideX, y, sideZ);
      if(block.hasComparatorInputOverride()) {
         power = block.getComparatorInputOverride(world, sideX, y, sideZ);
      } else if(power < 15 && block.isNormalCube()) {
         // look through a solid block at the block behind it
         int farX = sideX + DirectionTables.dz[direction];
         int farZ = sideZ + DirectionTables.dx[direction];
         Block farBlock = world.getBlock(farX, y, farZ);
         // Reached only below 15 through a normal cube; this far override also replaces rather
         // than adds.
         if(farBlock.hasComparatorInputOverride()) {
            power = farBlock.getComparatorInputOverride(world, farX, y, farZ);
         }
      }

      return power;
   }

   public RedstoneWire(boolean isSource) {
      super(isSource);
      this.providesPower = true;
   }

   @Override
   public final TileEntityBase createTreeType(int meta) {
      return new TagValueHolder();
   }
}
