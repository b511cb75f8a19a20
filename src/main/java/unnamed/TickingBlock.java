/*
 * Spawns a Particle entity at the block's centre when the block is powered, hit by a pickup-ready
 * arrow, used with the igniter item, or caught in an explosion. All routes except the explosion go
 * through spawnItem, which acts only when spawns are enabled and bit 0 of flags is set. The
 * triggered routes then call world.canSeeSky2 at the block. Sides 0 and 1 have their own icons;
 * every other side uses the inherited transform icon.
 */
package unnamed;

import java.util.Random;

public final class TickingBlock extends Block {
   private ShaderParams secondSlot;
   private ShaderParams firstSlot;
   private InstanceFilter thirdSlot;

   @Override
   public final void onBlockPlacedBy(World world, int x, int y, int z, int flags) {
      // Passes flags through unchanged with no placer, so only callers that set bit 0 cause a
      // spawn.
      spawnItem(world, x, y, z, flags, (LivingEntity)null);
   }

   @Override
   public final void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      if(entity instanceof ArrowEntity && !world.disableSpawns) {
         ArrowEntity arrow = (ArrowEntity)entity;
         if(arrow.isPickupReady()) {
            // The shooter becomes the placer only if it is a LivingEntity; otherwise null is
            // passed.
            spawnItem(world, x, y, z, 1, arrow.shootingEntity instanceof LivingEntity?(LivingEntity)arrow.shootingEntity:null);
            world.canSeeSky2(x, y, z);
         }
      }

   }

   @Override
   public final int quantityDropped(Random random) {
      return 1;
   }

   @Override
   public final void drawDefaultBox(World world, int x, int y, int z) {
      super.drawDefaultBox(world, x, y, z);
      // The powered check runs after the superclass step, and a powered block spawns with flag 1.
      if(world.isPowered(x, y, z)) {
         this.onBlockPlacedBy(world, x, y, z, 1);
         world.canSeeSky2(x, y, z);
      }

   }

   @Override
   public final void registerIcons(IconRegister register) {
      this.transform = register.registerIcon(this.getUnlocalizedName() + LangStrings.strings[58]);
      this.secondSlot = register.registerIcon(this.getUnlocalizedName() + LangStrings.strings[59]);
      this.firstSlot = register.registerIcon(this.getUnlocalizedName() + StringConstants3.stringTable[689]);
   }

   public TickingBlock() {
      super(Material3.listeners);
      GameObjectType pathway = GameObjectType.defaultPathway;
      TickingBlock self = this;
      this.blockPathway = pathway;
   }

   @Override
   public final ShaderParams getStateForSide(int side, int meta) {
      return side == 0?this.firstSlot:(side == 1?this.secondSlot:this.transform);
   }

   @Override
   public final void randomTick(World world, int x, int y, int z, Block neighbor) {
      if(world.isPowered(x, y, z)) {
         this.onBlockPlacedBy(world, x, y, z, 1);
         world.canSeeSky2(x, y, z);
      }

   }

   @Override
   public final void dropStack(World world, int x, int y, int z, Explosion explosion) {
      if(!world.disableSpawns) {
         Particle particle;
         (particle = new Particle(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, explosion.getExploder())).lifetime = world.random.nextInt(particle.lifetime / 4) + particle.lifetime / 8;
         world.spawnEntity(particle);
      }

   }

   @Override
   public final boolean activateWithItem(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ) {
      Entity user = player;
      if(player.inventory.getCurrentItem() != null) {
         Entity holder = player;
         ItemStack held;
         if((held = player.inventory.getCurrentItem()).item == GameItems.igniter) {
            spawnItem(world, x, y, z, 1, (LivingEntity)player);
            world.canSeeSky2(x, y, z);
            holder = player;
            // After spawning, the held igniter loses one durability point through damageItem, and
            // the click counts as handled.
            player.inventory.getCurrentItem().damageItem(1, player);
            return true;
         }
      }

      return super.activateWithItem(world, x, y, z, player, side, hitX, hitY, hitZ);
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   private static void spawnItem(World world, int x, int y, int z, int flags, LivingEntity placer) {
      // The bit test lets any odd flags value spawn, such as 3, while 0 or 2 do nothing.
      if(!world.disableSpawns && (flags & 1) == 1) {
         Particle particle = new Particle(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, placer);
         world.spawnEntity(particle);
         world.playSound(particle, ConstantStrings.stringPool[716], 1.0F, 1.0F);
      }

   }
}
