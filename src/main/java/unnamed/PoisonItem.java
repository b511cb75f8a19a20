/*
 * Defines a food item that refills food stats and may apply a potion effect when eaten. The final
 * accessors reach the fields through getDamageValue and getDamageRatio, so a subclass that
 * overrides those two changes every value they report. onUse starts the eating action only if the
 * eater may eat, and the flag set by setAlwaysEdible is passed to that check. resolve then takes
 * one item from the stack, adds food and saturation, plays a sound and calls onFoodEaten.
 */
package unnamed;

public class PoisonItem extends Item {
   private int foodAmount;
   private float saturation;
   public boolean alwaysEdible;
   private int poisonAmplifier;
   private int poisonSeconds;
   int poisonLevel;
   private float poisonChance;
   private boolean useLootOnly;
   private int counter;
   private MapResultListener resultListener;

   public int getFoodAmount(ItemStack stack) {
      return this.getDamageValue(stack);
   }

   public float getSaturation(ItemStack stack) {
      return this.getDamageRatio(stack);
   }

   // The food amount and saturation under the names that subclasses override.
   public int getDamageValue(ItemStack stack) {
      return this.foodAmount;
   }

   public float getDamageRatio(ItemStack stack) {
      return this.saturation;
   }

   // The food amount and saturation under the names that the mobs and the food bar read them by.
   public final int getHealValue(ItemStack stack) {
      return this.getFoodAmount(stack);
   }

   public final int getMaxStackSize(ItemStack stack) {
      return this.getFoodAmount(stack);
   }

   public final float poisonSeconds(ItemStack stack) {
      return this.getSaturation(stack);
   }

   public final PoisonItem setAlwaysEdible() {
      this.useLootOnly = true;
      return this;
   }

   public PoisonItem(int foodAmount, boolean alwaysEdible) {
      // Uses 0.6 as the default saturation.
      this(foodAmount, 0.6F, alwaysEdible);
   }

   public PoisonItem(int foodAmount, float saturation, boolean alwaysEdible) {
      this.foodAmount = foodAmount;
      this.alwaysEdible = alwaysEdible;
      this.saturation = saturation;
      GameObjectType defaults = GameObjectType.ALL_TYPES;
      PoisonItem self = this;
      // Every instance gets GameObjectType.ALL_TYPES as its item properties.
      self.itemProperties = defaults;
   }

   @Override
public final int getMaxStackSize() {
      return 32;
   }

   @Override
public final EnumAction getItemUseAction() {
      return EnumAction.EAT;
   }

   @Override
public ItemStack resolve(ItemStack stack, World world, Entity entity) {
      // The same stack is returned one smaller, so a stack of 1 comes back with size 0.
      stack.stackSize--;
      Entity eater = entity;
      // Throws ClassCastException if the eater is not an AbstractLivingEntity.
      FoodStats stats = ((AbstractLivingEntity) eater).foodStats;
      ItemStack eaten = stack;
      PoisonItem self = this;
      FoodStats target = stats;
      target.addStats(self.getFoodAmount(eaten), self.getSaturation(eaten));
      // Pitch is randomised between 0.9 and 1.0.
      world.playSound(entity, LangStrings.strings[375], 0.5F, world.random.nextFloat() * 0.1F + 0.9F);
      this.onFoodEaten(stack, world, entity);
      return stack;
   }

   public void onFoodEaten(ItemStack stack, World world, Entity entity) {
      // A living eater goes through the LivingEntity overload, which only forwards to the Entity
      // one, so a subclass can hook either.
      if (entity instanceof LivingEntity) {
         this.applyPoison(stack, world, (LivingEntity) entity);
      } else {
         this.applyPoison(stack, world, entity);
      }
   }

   public void applyPoison(ItemStack stack, World world, LivingEntity entity) {
      this.applyPoison(stack, world, (Entity) entity);
   }

   public void applyPoison(ItemStack stack, World world, Entity entity) {
      // No effect is applied while poisonAmplifier is 0, as it is until setPotionEffect runs. With
      // a chance of 0.3, about three bites in ten apply the effect, and 30 seconds gives a
      // duration of 600.
      if (!world.disableSpawns && this.poisonAmplifier > 0 && world.random.nextFloat() < this.poisonChance) {
         entity.addPotionEffect(new PotionEffect(this.poisonAmplifier, this.poisonSeconds * 20, this.poisonLevel));
      }
   }

   public final PoisonItem setPotionEffect(int amplifier, int seconds, int level, float chance) {
      this.poisonAmplifier = amplifier;
      this.poisonSeconds = seconds;
      this.poisonLevel = level;
      this.poisonChance = chance;
      return this;
   }

   public final String getKey() {
      return this.getUnlocalizedName();
   }

   @Override
public final ItemStack onUse(ItemStack stack, World world, Entity entity) {
      // The duration passed is 32, and the stack is returned unchanged either way.
      if (((AbstractLivingEntity) entity).canEat(this.useLootOnly)) {
         entity.startUsingItem(stack, 32);
      }
      return stack;
   }
}
