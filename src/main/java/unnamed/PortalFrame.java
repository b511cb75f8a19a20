package unnamed;

/**
 * The portal frame around a position, along one axis (1 along x, 2 along z): the corner of its
 * interior, the interior's width and height, and how many portal blocks the interior holds. The
 * frame is valid when frame blocks enclose an interior 2 to 21 wide and 3 to 21 high that holds
 * only air, fire or portal blocks.
 */
public class PortalFrame {
   private static final int MAX_SIZE = 21;
   private World world;
   private int axis;
   private int stepX;
   private int stepZ;
   private int cornerX;
   private int cornerY;
   private int cornerZ;
   public int width;
   public int height;
   public int portalBlocks;

   public PortalFrame(World world, int x, int y, int z, int axis) {
      this.world = world;
      this.axis = axis;
      this.stepX = axis == 1 ? 1 : 0;
      this.stepZ = axis == 2 ? 1 : 0;

      // Walk down to the bottom of the interior, then back along the axis to its first column.
      while (y > 0 && this.isInterior(world.sampleTile(x, y - 1, z))) {
         --y;
      }

      int back = 0;

      while (back < MAX_SIZE && this.isInterior(world.sampleTile(x - this.stepX, y, z - this.stepZ))) {
         x -= this.stepX;
         z -= this.stepZ;
         ++back;
      }

      if (world.sampleTile(x - this.stepX, y, z - this.stepZ) != Blocks.obsidian || world.sampleTile(x, y - 1, z) != Blocks.obsidian) {
         return;
      }

      this.cornerX = x;
      this.cornerY = y;
      this.cornerZ = z;
      this.width = this.measure(0);

      if (this.width < 2 || this.width > MAX_SIZE) {
         this.width = 0;
         return;
      }

      this.height = this.measureHeight();
   }

   private boolean isInterior(Block block) {
      return block == Blocks.air || block == Blocks.fire || block == Blocks.portal;
   }

   /** Interior columns in the row dy above the corner, up to the closing frame block. */
   private int measure(int dy) {
      for (int i = 0; i <= MAX_SIZE; ++i) {
         Block block = this.world.sampleTile(this.cornerX + this.stepX * i, this.cornerY + dy, this.cornerZ + this.stepZ * i);

         if (!this.isInterior(block)) {
            return block == Blocks.obsidian ? i : 0;
         }
      }

      return 0;
   }

   /** Rows whose ends are frame blocks; the row above the last must be all frame. */
   private int measureHeight() {
      for (int dy = 0; dy <= MAX_SIZE; ++dy) {
         for (int i = 0; i < this.width; ++i) {
            Block block = this.world.sampleTile(this.cornerX + this.stepX * i, this.cornerY + dy, this.cornerZ + this.stepZ * i);

            if (!this.isInterior(block)) {
               if (block != Blocks.obsidian || i != 0 || dy < 3) {
                  return 0;
               }

               // The top row is reached: every block of it must be frame.
               for (int j = 1; j < this.width; ++j) {
                  if (this.world.sampleTile(this.cornerX + this.stepX * j, this.cornerY + dy, this.cornerZ + this.stepZ * j) != Blocks.obsidian) {
                     return 0;
                  }
               }

               return dy;
            }

            if (block == Blocks.portal) {
               ++this.portalBlocks;
            }
         }

         // Both sides of the row must be frame.
         if (this.world.sampleTile(this.cornerX - this.stepX, this.cornerY + dy, this.cornerZ - this.stepZ) != Blocks.obsidian
               || this.world.sampleTile(this.cornerX + this.stepX * this.width, this.cornerY + dy, this.cornerZ + this.stepZ * this.width) != Blocks.obsidian) {
            return 0;
         }
      }

      return 0;
   }

   public boolean isValid() {
      return this.width >= 2 && this.width <= MAX_SIZE && this.height >= 3 && this.height <= MAX_SIZE;
   }

   /** Fills the interior with portal blocks that store the axis. */
   public void fill() {
      for (int i = 0; i < this.width; ++i) {
         for (int dy = 0; dy < this.height; ++dy) {
            this.world.setBlockStateFlags(this.cornerX + this.stepX * i, this.cornerY + dy, this.cornerZ + this.stepZ * i, Blocks.portal, this.axis, 2);
         }
      }
   }
}
