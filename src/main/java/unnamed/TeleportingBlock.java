package unnamed;

import java.util.Random;

public final class TeleportingBlock extends Block {
   private BlobGenerator sapling;
   private TranslationLoader random;
   private InventoryGridPanel spreadRules;
   private Creature growthTimer;
   private MapDataHolder soil;
   private MapTile dropTable;

   @Override
   public final int getKind() {
      return 27;
   }

   @Override
   public final Item getDrop(World world, int x, int y, int z) {
      return Item.getById(0);
   }

   @Override
   public final boolean canPlaceBlock(TileSampler access, int x, int y, int z, int side) {
      return true;
   }

   public TeleportingBlock() {
      super(Material3.plants);
      // The block is inset by 1/16 on each horizontal side and spans the full height.
      this.setBlockBounds(0.0625F, 0.0F, 0.0625F, 0.9375F, 1.0F, 0.9375F);
   }

   // Tries to move the block to a random nearby spot; on the particle side only a trail is drawn.
   private void spawnParticles(World world, int x, int y, int z) {
      // Nothing happens unless this block is still at the given spot.
      if (world.sampleTile(x, y, z) == this) {
         for(int attempt = 0; attempt < 1000; ++attempt) {
            // The horizontal offset ranges from -15 to 15, and the vertical one below from -7 to
            // 7. The loop stops at the first vine target, or after 1000 tries.
            int targetX = x + world.random.nextInt(16) - world.random.nextInt(16);
            int targetY = y + world.random.nextInt(8) - world.random.nextInt(8);
            int targetZ = z + world.random.nextInt(16) - world.random.nextInt(16);
            if (world.sampleTile(targetX, targetY, targetZ).material == Material3.vine) {
               if (!world.disableSpawns) {
                  // The origin's color index is carried over to the target.
                  world.setBlockStateFlags(targetX, targetY, targetZ, this, world.getColorIndex(x, y, z), 2);
                  world.hasTileEntity(x, y, z);
               } else {
                  for(int particle = 0; particle < 128; ++particle) {
                     // Particles are spread along the line from the target (progress 0) to the
                     // origin (progress 1). Each axis of motion lies in [-0.1, 0.1).
                     double progress = world.random.nextDouble();
                     float motionX = (world.random.nextFloat() - 0.5F) * 0.2F;
                     float motionY = (world.random.nextFloat() - 0.5F) * 0.2F;
                     float motionZ = (world.random.nextFloat() - 0.5F) * 0.2F;
                     // x and z are centered on the block with ±0.5 jitter; y gets the jitter
                     // without the centering.
                     double particleX = targetX + (x - targetX) * progress + (world.random.nextDouble() - 0.5D) + 0.5D;
                     double particleY = targetY + (y - targetY) * progress + world.random.nextDouble() - 0.5D;
                     double particleZ = targetZ + (z - targetZ) * progress + (world.random.nextDouble() - 0.5D) + 0.5D;
                     world.notifyListeners(LiteralStrings.strings[862], particleX, particleY, particleZ, motionX, motionY, motionZ);
                  }
               }

               return;
            }
         }
      }

   }

   @Override
   public final void updateTick(World world, int x, int y, int z, Random rand) {
      int blockZ = z;
      int fallY = y;
      int blockX = x;
      World currentWorld = world;
      TeleportingBlock self = this;
      // The block acts only when the block below is soil.
      if (EntityType.isSoil(world, x, y - 1, z) && y >= 0) {
         // When the ±32 area is loaded and fastGrowth is off, an Arrow entity is spawned at the
         // block center. Otherwise the block is moved directly.
         if (!EntityType.disableLighting && currentWorld.isAreaLoaded(blockX - 32, fallY - 32, blockZ - 32, blockX + 32, fallY + 32, blockZ + 32)) {
            currentWorld.collectVisibleTiles(new Arrow(currentWorld, blockX + 0.5F, fallY + 0.5F, blockZ + 0.5F, self));
         } else {
            currentWorld.hasTileEntity(blockX, fallY, blockZ);

            // Descends while there is soil below, but never below y 1. The block is placed only if
            // it ends above y 0.
            while(EntityType.isSoil(currentWorld, blockX, fallY - 1, blockZ) && fallY > 0) {
               --fallY;
            }

            if (fallY > 0) {
               currentWorld.setBlockStateFlags(blockX, fallY, blockZ, self, 0, 2);
            }
         }
      }

   }

   @Override
   public final boolean isFullCube5() {
      return false;
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ) {
      this.spawnParticles(world, x, y, z);
      return true;
   }

   @Override
   public final int tickRate(World world) {
      return 5;
   }

   @Override
   public final boolean isFullCube() {
      return false;
   }

   @Override
   public final void onBlockClicked(World world, int x, int y, int z, AbstractLivingEntity player) {
      this.spawnParticles(world, x, y, z);
   }

   @Override
   public final void neighborChanged(World world, int x, int y, int z, Block neighbor) {
      // The delay of 5 matches tickRate.
      world.notifyBlockUpdate(x, y, z, this, 5);
   }

   @Override
   public final void drawDefaultBox(World world, int x, int y, int z) {
      world.notifyBlockUpdate(x, y, z, this, 5);
   }
}
