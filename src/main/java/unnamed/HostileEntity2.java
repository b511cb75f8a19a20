/*
 * Small AI-driven mob, 0.4 wide and 1.8 tall, whose constructor installs path-following,
 * wandering, watching and targeting goals. onProgress launches a projectile at a target and plays
 * a sound. updateAwareness first runs the superclass logic, then applies 1 damage under two
 * conditions and may turn liquid blocks at four nearby points into fire. spawnParticles drops 0 to
 * 15 empty items.
 */
package unnamed;

public class HostileEntity2 extends AbstractRenderLayer implements ProgressListener {
   private ConfigSet goalSelector;
   private LabelWidget targetSelector;
   private ArrayResourceReader resourceReader;

   @Override
   public final void onProgress(LivingEntity target, float power) {
      EntitySprite projectile = new EntitySprite(this.world, this);
      double dx = target.posX - this.posX;
      // Aims at the target's eye level minus 1.1, measured from the projectile's starting height.
      double dy = target.posY + (double)target.getEyeHeight() - 1.100000023841858D - projectile.posY;
      double dz = target.posZ - this.posZ;
      // Vertical aim rises by 0.2 of the horizontal distance: dx 3 and dz 4 give a distance of 5,
      // which adds 1.0 to dy.
      projectile.spawn(dx, dy + MathHelper2.sqrtDouble(dx * dx + dz * dz) * 0.2F, dz, 1.6F, 12.0F);
      // Pitch is 1 divided by a value in [0.8, 1.2), so it falls roughly between 0.83 and 1.25.
      this.onMovement(
         LiteralStrings.strings[81], 1.0F, 1.0F / (this.random.nextFloat() * 0.4F + 0.8F)
      );
      this.world.spawnEntity(projectile);
   }

   @Override
   public final void registerAttributes() {
      super.registerAttributes();
      // These base values are set after super.registerAttributes, so they replace whatever the
      // superclass assigned.
      this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(4.0D);
      this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.20000000298023224D);
   }

   @Override
   public final void updateAwareness() {
      super.updateAwareness();
      int blockX = MathHelper2.floorDouble(this.posX);
      int blockY = MathHelper2.floorDouble(this.posY);
      int blockZ = MathHelper2.floorDouble(this.posZ);
      if (this.isBoundingBoxClear()) {
         this.attackEntityFrom(MenuItem.drownDamage, 1.0F);
      }

      if (this.world.getChunkFromBlockCoords(blockX, blockZ).getLightLevel(blockX, blockY, blockZ)
         > 1.0F) {
         this.attackEntityFrom(MenuItem.fireDamage, 1.0F);
      }

      // Visit the four corners around the entity's position
      for (int corner = 0; corner < 4; corner++) {
         // The offset is -0.25 or +0.25 on each axis: corners 0 to 3 give the (x, z) signs (-,-),
         // (+,-), (-,+) and (+,+).
         int cornerX = MathHelper2.floorDouble(this.posX + ((corner % 2 << 1) - 1) * 0.25F);
         int cornerY = MathHelper2.floorDouble(this.posY);
         int cornerZ = MathHelper2.floorDouble(this.posZ + ((corner / 2 % 2 << 1) - 1) * 0.25F);
         Block block;
         // Fire is placed only where the material is liquid, the light there is below 0.8 and
         // Blocks.fire.canBurn allows it.
         if ((block = this.world.sampleTile(cornerX, cornerY, cornerZ)).material == Material3.liquid
            && this.world.getChunkFromBlockCoords(cornerX, cornerZ).getLightLevel(cornerX, cornerY, cornerZ) < 0.8F
            && Blocks.fire.canBurn(this.world, cornerX, cornerY, cornerZ)) {
            this.world.updateBlockAt(cornerX, cornerY, cornerZ, Blocks.fire);
         }
      }
   }

   @Override
   public final Item getFirstHandItem() {
      return GameItems.emptyItem;
   }

   @Override
   public final boolean isAiEnabled() {
      return true;
   }

   public HostileEntity2(World world) {
      super(world);
      this.setSize(0.4F, 1.8F);
      this.navigator.canOpenDoors = true;
      // Goal priorities run from 1 to 4 in the order added; the targeting goal holds priority 1 in
      // its own list.
      this.tasks.addGoal(1, new PathFollowTask(this, 1.25D, 20, 10.0F));
      this.tasks.addGoal(2, new WanderGoal(this, 1.0D));
      this.tasks.addGoal(3, new WatchClosestTask(this, Entity.class, 6.0F));
      this.tasks.addGoal(4, new SwirlParticle(this));
      this.targetTasks.addGoal(
         1, new MobSpawner(this, AbstractMob.class, 0, true, false, Constants.targetPredicate)
      );
   }

   @Override
   public final void spawnParticles(boolean recentlyHit, int lootingLevel) {
      // nextInt(16) yields a count from 0 to 15, so a death can drop nothing.
      int count = this.random.nextInt(16);

      for (int index = 0; index < count; index++) {
         this.dropItem(GameItems.emptyItem, 1, 0.0F);
      }
   }
}
