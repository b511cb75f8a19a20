/*
 * A block that is either a full-height post form or a half-height slab form, picked by the post
 * flag at construction. Metadata packs the block type into the low three bits and uses bit 8 to
 * mark the upper half. onNeighborChange reads that bit to reset the bounds, which are shared per
 * instance, and addCollisionBoxes calls it first so each position collides with its own half.
 * canConnectTo uses the same bit on both the block and its neighbour to decide whether a face
 * counts as connected.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public abstract class ConnectedBlock extends Block {
   /**
    * True for the full-height form, which is a full cube, has unit bounds and drops two.
    */
   public boolean post;
   private PacketVisitor visitor;
   private MenuScreen6 menuScreen;
   private AbstractToggle toggle;

   // Metadata bit 8 marks the upper half; clicking a bottom face or the upper part of a side places it there.
   @Override
   public final int quantityDropped(World world, int x, int y, int z, int side, float hitOffset, int metadata) {
      // Example: side 2 with hitOffset 0.7 and metadata 3 gives 3 | 8 = 11 (upper half), while
      // side 1 keeps 3.
      return this.post?metadata:(side != 0 && (side == 1 || (double)hitOffset <= 0.5D)?metadata:metadata | 8);
   }

   @Override
   public final void onBlockAdded() {
      if(this.post) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }

   }

   @Override
   public final boolean isFullCube() {
      return this.post;
   }

   @Override
   public final Item getBoundState(World world, int x, int y, int z) {
      // connectorA and connectorB map to themselves, connectorC maps to connectorA, connectorD
      // maps to connectorB, and any other block falls back to connectorA.
      return isConnectableBlock(this)?Item.fromBlock(this):(this == Blocks.connectorC?Item.fromBlock(Blocks.connectorA):(this == Blocks.connectorD?Item.fromBlock(Blocks.connectorB):Item.fromBlock(Blocks.connectorA)));
   }

   private static boolean isConnectableBlock(Block block) {
      return block == Blocks.connectorA || block == Blocks.connectorB;
   }

   @Override
   public final int quantityDropped(Random random) {
      return this.post?2:1;
   }

   @Override
   public final boolean isPost() {
      return this.post;
   }

   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, AABB box, List boxes, Entity entity) {
      // Bounds are one field shared by every position, so they are recomputed from this position's
      // metadata before super collects the boxes.
      this.onNeighborChange(world, x, y, z);
      super.addCollisionBoxes(world, x, y, z, box, boxes, entity);
   }

   @Override
   public final boolean canConnectTo(TileSampler access, int x, int y, int z, int side) {
      if(this.post) {
         return super.canConnectTo(access, x, y, z, side);
      } else if(side != 1 && side != 0 && !super.canConnectTo(access, x, y, z, side)) {
         return false;
      } else {
         // Whether the block on the opposite face is an upper half.
         boolean oppositeUpper;
         // Reads the neighbour reached by stepping from x, y, z along the face opposite to side,
         // and tests its upper-half bit.
         if((access.getColorIndex(x + DirectionOffsets.xOffsets[DirectionOffsets.oppositeFace[side]], y + DirectionOffsets.yOffsets[DirectionOffsets.oppositeFace[side]], z + DirectionOffsets.zOffsets[DirectionOffsets.oppositeFace[side]]) & 8) != 0) {
            oppositeUpper = true;
         } else {
            oppositeUpper = false;
         }

         if(oppositeUpper) {
            // For an upper neighbour the face connects on the bottom side, on the top side if
            // super agrees, when x, y, z is not connectorA or connectorB, or when that block is a
            // lower half.
            if(side == 0 || (side == 1 && super.canConnectTo(access, x, y, z, side)) || !isConnectableBlock(access.sampleTile(x, y, z)) || (access.getColorIndex(x, y, z) & 8) == 0) {
               return true;
            }

            return false;
         } else if(side == 1 || side == 0 && super.canConnectTo(access, x, y, z, side) || !isConnectableBlock(access.sampleTile(x, y, z)) || (access.getColorIndex(x, y, z) & 8) != 0) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void onNeighborChange(TileSampler access, int x, int y, int z) {
      if(this.post) {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
      } else {
         boolean upper;
         // Bit 8 set picks the top half, so bounds run from y 0.5 to 1.0 and not from 0 to 0.5.
         if((access.getColorIndex(x, y, z) & 8) != 0) {
            upper = true;
         } else {
            upper = false;
         }

         if(upper) {
            this.setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
         } else {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
         }
      }

   }

   @Override
   public final int getPowerOutput(World world, int x, int y, int z) {
      // Masking with 7 strips the upper-half bit, so 11 and 3 report the same value.
      return super.getPowerOutput(world, x, y, z) & 7;
   }

   @Override
   public final int damageDropped(int metadata) {
      // Drops keep only the type bits: metadata 11 drops as 3.
      return metadata & 7;
   }

   public abstract String getSideName(int metadata);

   public ConnectedBlock(boolean post, Material3 material) {
      super(material);
      this.post = post;
      if(post) {
         // The post form relies on the full-cube flag, and the slab form starts with bottom-half
         // bounds until onNeighborChange resets them.
         this.fullCube = true;
      } else {
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
      }

      this.delay = 255;
   }
}
