/*
 * On right-click, uses up one item unless the user is in creative mode, plays a sound, and spawns
 * an AmbientEffectEntity from the user on the non-remote side.
 */
package unnamed;

public final class ThrowableEntity extends Item {
   private ModelHolder modelRef;

   @Override
public final ItemStack onItemRightClick(ItemStack stack, World world, AbstractLivingEntity entity) {
      if (!entity.abilities.creativeMode) {
         // Creative users skip the decrement of stack.stackSize.
         --stack.stackSize;
      }

      // Pitch is 0.4 divided by a value from 0.8 up to 1.2, so it falls between about 0.33 and
      // 0.5.
      world.playSound(entity, LiteralStrings.strings[81], 0.5F, 0.4F / (random.nextFloat() * 0.4F + 0.8F));
      if (!world.isRemote) {
         world.addEntity(new AmbientEffectEntity(world, entity));
      }

      return stack;
   }

   public ThrowableEntity() {
      this.defaultMaxDamage = 16;
      this.itemProperties = GameObjectType.ALL_TYPES;
   }
}
