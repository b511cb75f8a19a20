/*
 * Defines a hostile mob that, on each tick, may take up a glass item with a randomly chosen
 * metadata value. It holds that item for the item's cooldown, then applies the item's potion
 * effects to itself. A byte in data watcher slot 21 records whether an item is held, and a speed
 * modifier is attached for that time. While nothing is held, onProgress throws an area effect
 * cloud at the target. Its effect is picked from the target's distance, health and current
 * effects. Status byte 15, sent at random from tick through the world, returns to handleStatus to
 * show particles.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

public class HostileEntity extends AbstractAttackingMob implements ProgressListener {
   private static UUID modifierId = UUID.fromString(StringTable10.strings[154]);
   private static PlayerProfile3 slowdownModifier;
   private LongDataTag navigator8;
   private ModelHolder targetSelector;
   private int cooldown3;
   private static Item[] candidates;

   @Override
   public final void handleStatus(byte b) {
      // The loop limit is redrawn from the random source on every check of the condition, so the
      // particle count varies, with each limit between 10 and 44.
      if (b == 15) {
         for (int i = 0; i < this.random.nextInt(35) + 10; i++) {
            this.world.notifyListeners(StringTable10.strings[153], this.posX + this.random.nextGaussian() * 0.12999999523162842, this.boundingBox.maxY + 0.5 + this.random.nextGaussian() * 0.12999999523162842, this.posZ + this.random.nextGaussian() * 0.12999999523162842, 0.0, 0.0, 0.0);
         }
      } else {
         super.handleStatus(b);
      }
   }

   /**
    * Writes 1 or 0 to slot 21, and isFlagSet compares against 1, so only this pair defines the
    * held state.
    */
   private void setFlag(boolean flag) {
      this.dataWatcher.setDataWatcher(21, Byte.valueOf((byte)(flag ? 1 : 0)));
   }

   @Override
   public final void equipRandomItems(boolean recentlyHit, int bonus) {
      // Runs 1 to 3 rounds, each with its own random candidate. For example, with bonus 2 a round
      // can give 0–2 plus 0–2, so up to 4 equipItem calls of one unit each.
      int count = this.random.nextInt(3) + 1;
      for (int slot = 0; slot < count; slot++) {
         int amount = this.random.nextInt(3);
         Item item = candidates[this.random.nextInt(candidates.length)];
         if (bonus > 0) {
            amount += this.random.nextInt(bonus + 1);
         }
         for (int idx = 0; idx < amount; idx++) {
            this.equipItem(item, 1, 0.0F);
         }
      }
   }

   @Override
   public final void resetCooldown() {
      super.resetCooldown();
      // Adds slot 21 with 0, the entry that setFlag and isFlagSet later write and read.
      this.dataWatcher.addDataWatcher(21, Byte.valueOf((byte)0));
   }

   public HostileEntity(World worldIn) {
      super(worldIn);
      this.tasks.addTask(1, new IdleTask(this));
      this.tasks.addTask(2, new PathFollowTask(this, 1.0, 60, 10.0F));
      this.tasks.addTask(2, new WanderGoal(this, 1.0));
      this.tasks.addTask(3, new WatchClosestTask(this, AbstractLivingEntity.class, 8.0F));
      this.tasks.addTask(3, new SwirlParticle(this));
      this.targetTasks.addTask(1, new EntityTrackerTask(this, false));
      this.targetTasks.addTask(2, new MobSpawner(this, AbstractLivingEntity.class, 0, true));
   }

   @Override
   public final boolean isHostile() {
      return true;
   }

   // the mobs that run their tasks answer true under the name isPersistent, this one under isHostile
   @Override
   public final boolean isAiEnabled() {
      return isHostile();
   }

   @Override
   public final void tick() {
      if (!this.world.disableSpawns) {
         if (this.isFlagSet()) {
            // The post-decrement compares the old value, so a cooldown of 32 ends on the 33rd tick
            // and leaves the counter at -1.
            if (this.cooldown3-- <= 0) {
               this.setFlag(false);
               // The stack is read before the slot is cleared, because clearing it removes the
               // only reference that the effect lookup below needs.
               ItemStack active = this.candidates2[0];
               this.setEquipmentSlot(0, null);
               if (active != null && active.item == GameItems.glass) {
                  List l;
                  // fetchList may return null, and then no effect is applied.
                  if ((l = GameItems.glass.fetchList(active)) != null) {
                     for (PotionEffect effect : (List<PotionEffect>) l) {
                        this.addPotionEffect(new PotionEffect(effect));
                     }
                  }
               }

               this.getAttribute(AttributeRegistry.movementSpeed).unregister(slowdownModifier);
            }
         } else {
            // -1 means nothing was chosen. Each branch draws its own float, so a later branch is
            // tried only after the earlier draws or conditions fail.
            int meta = -1;
            if (this.random.nextFloat() < 0.15F && this.isInsideOfMaterial(Material3.water) && !this.hasEffect(StatusEffect.blindness)) {
               meta = 8237;
            } else if (this.random.nextFloat() < 0.15F && this.isInLiquid() && !this.hasEffect(StatusEffect.waterBreathing)) {
               meta = 16307;
            } else if (this.random.nextFloat() < 0.05F && this.getHealthRatio() < this.maxHealthValue()) {
               meta = 16341;
            } else if (this.random.nextFloat() < 0.25F && this.attackTarget != null && !this.hasEffect(StatusEffect.harm) && this.attackTarget.distanceTo(this) > 121.0) {
               meta = 16274;
            } else if (this.random.nextFloat() < 0.25F && this.attackTarget != null && !this.hasEffect(StatusEffect.harm) && this.attackTarget.distanceTo(this) > 121.0) {
               meta = 16274;
            }

            if (meta >= 0) {
               this.setEquipmentSlot(0, new ItemStack(GameItems.glass, 1, meta));
               ItemStack held = this.candidates2[0];
               // The cooldown comes from the stack just placed in slot 0, which is why the slot is
               // read back after setting it.
               this.cooldown3 = held.item.getCooldown();
               this.setFlag(true);
               Target speed = this.getAttribute(AttributeRegistry.movementSpeed);
               // The modifier is unregistered before being registered, so it is never attached
               // twice to the speed attribute.
               speed.unregister(slowdownModifier);
               speed.register(slowdownModifier);
            }
         }

         if (this.random.nextFloat() < 7.5E-4F) {
            this.world.onEntityAdded(this, (byte)15);
         }
      }

      // Runs even when disableSpawns is set; only the behaviour above is skipped.
      super.tick();
   }

   private boolean isFlagSet() {
      return this.dataWatcher.getDataWatcher(21) == 1;
   }

   @Override
   public final void tickAttributes() {
      super.tickAttributes();
      // Set after super, so these base values replace whatever the parent set.
      this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(26.0);
      this.getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.25);
   }

   @Override
   public final String getLivingSound() {
      return StringTable10.strings[150];
   }

   @Override
   public final void onProgress(LivingEntity trg, float dist) {
      // Throws nothing while an item is held.
      if (!this.isFlagSet()) {
         AreaEffectCloud cloud = new AreaEffectCloud(this.world, this, 32732);
         cloud.rotationPitch -= -20.0F;
         // Aims at where the target will be after one step of its motion, at eye height less 1.1
         // on the vertical axis.
         double dx = trg.posX + trg.motionX - this.posX;
         double dy = trg.posY + trg.getEyeHeight() - 1.100000023841858 - this.posY;
         double dz = trg.posZ + trg.motionZ - this.posZ;
         float horizontal;
         // horizontal is assigned on the left of &&, so it is always set for the later branches
         // and for spawn.
         if ((horizontal = MathHelper.sqrtDouble(dx * dx + dz * dz)) >= 8.0F && !trg.hasEffect(StatusEffect.moveSlowdown)) {
            cloud.setEffect(32698);
         } else if (trg.getHealthRatio() >= 8.0F && !trg.hasEffect(StatusEffect.poison)) {
            cloud.setEffect(32660);
         } else if (horizontal <= 3.0F && !trg.hasEffect(StatusEffect.weakness) && this.random.nextFloat() < 0.25F) {
            cloud.setEffect(32696);
         }

         // The vertical aim rises 0.2 per unit of horizontal distance. For example, a horizontal
         // distance of 10 adds 2 to dy.
         cloud.spawn(dx, dy + horizontal * 0.2F, dz, 0.75F, 8.0F);
         this.world.spawnEntity(cloud);
      }
   }

   @Override
   public final float computeDamage(MenuItem source, float health) {
      health = super.computeDamage(source, health);
      // Damage from itself is zeroed first, so the scaling below keeps it at 0.
      if (source.getSource() == this) {
         health = 0.0F;
      }

      if (source.submenu) {
         // For example, 10 damage from a source with submenu set becomes 1.5.
         health *= 0.15;
      }

      return health;
   }

   @Override
   public final String getAmbientSound() {
      return StringTable10.strings[152];
   }

   @Override
   public final String getDeathSound() {
      return StringTable10.strings[151];
   }

   static {
      (slowdownModifier = new PlayerProfile3(modifierId, StringTable10.strings[155], -0.25, 0)).enabled = false;
      // leaves appears twice, so each draw in equipRandomItems picks it with a chance of 2 in 8.
      candidates = new Item[]{GameItems.stone, GameItems.dirt, GameItems.sand, GameItems.gravel, GameItems.cobblestone, GameItems.wood, GameItems.leaves, GameItems.leaves};
   }
}
