/*
 * Ejects items from a source and plays events at its position. transform runs the dispense chain,
 * which ends in addRandomSpread splitting off one item and launching it as an entity. It then runs
 * the handleTick chain, which ends in playClickSound, and last plays event 2000 carrying the
 * facing direction. Any link of either chain can be overridden to change one step while transform
 * keeps the same order.
 */
package unnamed;

public class SplashEffectSpawner implements Transformer2 {
   private WorldEntity world;

   @Override
   public final ItemStack transform(BlockRenderer2 source, ItemStack stack) {
      ItemStack result = this.dispense(source, stack);
      this.handleTick(source);
      Direction facing = ChestBlock.getDirectionFromMeta(source.getX());
      World targetWorld = source.getWorld();
      // The last argument packs the facing into 0 to 8 as (offsetX+1)+(offsetZ+1)*3; offsets 1 and
      // 0 give 5, and offsets 0 and -1 give 1.
      targetWorld.playEvent(2000, source.getZ(), source.getMetadata(), source.getY(), facing.offsetX + 1 + (facing.offsetZ + 1) * 3);
      return result;
   }

   // Ejects one item of the stack in the facing direction and returns the remaining stack
   public ItemStack addRandomSpread(BlockRenderer2 source, ItemStack stack) {
      Direction facing = ChestBlock.getDirectionFromMeta(source.getX());
      Point3D position = ChestBlock.getSpawnPosition(source);
      // split(1) moves one item into single and leaves the rest in stack, which is what gets
      // returned.
      ItemStack single = stack.split(1);
      World targetWorld = source.getWorld();
      // The second position coordinate is lowered by 0.3 before spawning.
      Balloon entity = new Balloon(targetWorld, position.getX(), position.getZ() - 0.3D, position.getY(), single);
      // Speed lies between 0.2 and 0.3 and is applied only along the facing offsets.
      double speed = targetWorld.random.nextDouble() * 0.1D + 0.2D;
      entity.motionX = facing.offsetX * speed;
      entity.motionY = 0.20000000298023224D;
      entity.motionZ = facing.offsetZ * speed;
      // Each axis gets Gaussian jitter with standard deviation 0.0075*6, about 0.045.
      entity.motionX += targetWorld.random.nextGaussian() * 0.007499999832361937D * 6.0D;
      entity.motionY += targetWorld.random.nextGaussian() * 0.007499999832361937D * 6.0D;
      entity.motionZ += targetWorld.random.nextGaussian() * 0.007499999832361937D * 6.0D;
      targetWorld.spawnEntity(entity);
      return stack;
   }

   public void playClickSound(BlockRenderer2 source) {
      // Event 1000 uses data 0 and the same coordinate order as the event in transform.
      source.getWorld().playEvent(1000, source.getZ(), source.getMetadata(), source.getY(), 0);
   }

   // The ejection under the names that the behaviours override or call on a plain spawner; each
   // hands on to the next, and the last ejects as addRandomSpread does.
   public ItemStack dispense(BlockRenderer2 source, ItemStack stack) {
      return this.dispenseStack(source, stack);
   }

   public ItemStack dispenseStack(BlockRenderer2 source, ItemStack stack) {
      return this.dispatch(source, stack);
   }

   public ItemStack dispatch(BlockRenderer2 source, ItemStack stack) {
      return this.moveEntity(source, stack);
   }

   public ItemStack moveEntity(BlockRenderer2 source, ItemStack stack) {
      return this.onItemUse(source, stack);
   }

   public ItemStack onItemUse(BlockRenderer2 source, ItemStack stack) {
      return this.pushNode(source, stack);
   }

   public ItemStack pushNode(BlockRenderer2 source, ItemStack stack) {
      return this.process(source, stack);
   }

   public ItemStack process(BlockRenderer2 source, ItemStack stack) {
      return this.spawnProjectile(source, stack);
   }

   public ItemStack spawnProjectile(BlockRenderer2 source, ItemStack stack) {
      return this.addRandomSpread(source, stack);
   }

   // the click sound under the names that the behaviours override
   public void handleTick(BlockRenderer2 source) {
      this.dispatch(source);
   }

   public void dispatch(BlockRenderer2 source) {
      this.playWorldEvent(source);
   }

   public void playWorldEvent(BlockRenderer2 source) {
      this.computeMove(source);
   }

   public void computeMove(BlockRenderer2 source) {
      this.playClickSound(source);
   }
}
