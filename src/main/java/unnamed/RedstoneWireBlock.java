/*
 * Keeps bit 8 of a block's metadata in step with whether a RailCart is on it, and gives redstone
 * power while that bit is set. Entity collisions can turn the bit on, and randomTick rechecks the
 * block while it is powered. updateWireState does the check itself, writes the bit and notifies
 * the neighbours. The world-side strong power query takes its level from the entity found on the
 * block.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class RedstoneWireBlock extends FenceBlock {
   private ShaderParams[] wireModels;
   private ListItr listIterator;

   @Override
public final void registerIcons(IconRegister iconRegister) {
      this.wireModels = new ShaderParams[2];
      this.wireModels[0] = iconRegister.registerIcon(this.getTextureIndex());
      this.wireModels[1] = iconRegister.registerIcon(this.getTextureIndex() + LangStrings.strings[518]);
   }

   // bit 8 of the metadata marks the powered state
   private void updateWireState(World world, int x, int y, int z, int meta) {
      boolean isPowered = (meta & 8) != 0;
      boolean isMinecartOnSegment = false;
      // The box is inset 0.125 on four sides and at the top, so only carts that are actually over
      // the block count.
      AABB hitbox = AABB.create((float)x + 0.125F, (float)y, (float)z + 0.125F, (float)x + 1.0F - 0.125F, (float)y + 1.0F - 0.125F, (float)z + 1.0F - 0.125F);
      List carts;
      if (!(carts = world.getEntitiesOfClassInBox(RailCart.class, hitbox, (EntitySelector)null)).isEmpty()) {
         isMinecartOnSegment = true;
      }

      if (isMinecartOnSegment && !isPowered) {
         // Setting bit 8 keeps the low three bits, so meta 2 becomes 10. Neighbours of this block
         // and of the block below are then notified, and the cell is marked dirty.
         world.setBlock(x, y, z, meta | 8, 3);
         world.notifyNeighborBlock(x, y, z, this);
         world.notifyNeighborBlock(x, y - 1, z, this);
         world.markBlockDirty(x, y, z, x, y, z);
      }

      if (!isMinecartOnSegment && isPowered) {
         // Clearing bit 8 keeps only the low three bits, so meta 10 becomes 2.
         world.setBlock(x, y, z, meta & 7, 3);
         world.notifyNeighborBlock(x, y, z, this);
         world.notifyNeighborBlock(x, y - 1, z, this);
         world.markBlockDirty(x, y, z, x, y, z);
      }

      if (isMinecartOnSegment) {
         // While a cart is present, a tick is scheduled 20 ticks ahead, matching getTickDelay.
         world.scheduleBlockTick(x, y, z, this, 20);
      }

      world.forEachHorizontalNeighbor(x, y, z, this);
   }

   @Override
public final void onBlockPlacedBy(World world, int x, int y, int z) {
      // After the parent's onBlockAdded runs, bit 8 is synced with any carts that are already on
      // the block.
      super.onBlockAdded(world, x, y, z);
      this.updateWireState(world, x, y, z, world.getBlockMeta(x, y, z));
   }

   @Override
public final boolean isOpaqueCube() {
      return true;
   }

   @Override
public final ShaderParams getIcon(int side, int meta) {
      return (meta & 8) != 0 ? this.wireModels[1] : this.wireModels[0];
   }

   @Override
public final void randomTick(World world, int x, int y, int z, Random random) {
      if (!world.isRemote) {
         int meta = world.getBlockMeta(x, y, z);
         // Only a powered block is rechecked here, and an unpowered one waits for a collision.
         if ((meta & 8) != 0) {
            this.updateWireState(world, x, y, z, meta);
         }

      }
   }

   @Override
public final boolean canProvidePower() {
      return true;
   }

   @Override
public final int getTickDelay(World world) {
      return 20;
   }

   public RedstoneWireBlock() {
      super(true);
      this.flipY = true;
   }

   @Override
public final int getWeakPower(TileSampler access, int x, int y, int z, int side) {
      // When flagged, full weak power 15 is reported on every side.
      return (access.getColorIndex(x, y, z) & 8) != 0 ? 15 : 0;
   }

   @Override
public final int getStrongPower(World world, int x, int y, int z) {
      if ((world.getBlockMeta(x, y, z) & 8) > 0) {
         List entities;
         // A TrackedEntity in the same inset box takes priority, and its spawnData.extraProps is
         // returned as the power level.
         if ((entities = world.getEntitiesOfClassInBox(TrackedEntity.class, AABB.create((float)x + 0.125F, (float)y, (float)z + 0.125F, (float)x + 1.0F - 0.125F, (float)y + 1.0F - 0.125F, (float)z + 1.0F - 0.125F), (EntitySelector)null)).size() > 0) {
            TrackedEntity tracked;
            return (tracked = (TrackedEntity)entities.get(0)).spawnData.extraProps;
         }

         List carts;
         // Otherwise the first cart that passes the INVENTORY_HOLDERS selector sets the level
         // through Block.getPowerFromRail. If there is neither, or if bit 8 is clear, the result
         // is 0.
         if ((carts = world.getEntitiesOfClassInBox(RailCart.class, AABB.create((float)x + 0.125F, (float)y, (float)z + 0.125F, (float)x + 1.0F - 0.125F, (float)y + 1.0F - 0.125F, (float)z + 1.0F - 0.125F), EntitySelector.INVENTORY_HOLDERS)).size() > 0) {
            return Block.getPowerFromRail((StateSource)carts.get(0));
         }
      }

      return 0;
   }

   @Override
public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      if (!world.isRemote) {
         int meta;
         // Collisions only turn the block on, and clearing is left to randomTick.
         if (((meta = world.getBlockMeta(x, y, z)) & 8) == 0) {
            this.updateWireState(world, x, y, z, meta);
         }

      }
   }

   @Override
public final int getStrongPower(TileSampler access, int x, int y, int z, int side) {
      // Strong power is given only on side 1.
      return (access.getColorIndex(x, y, z) & 8) != 0 && side == 1 ? 15 : 0;
   }
}
