/*
 * Item renderer holding an ItemStack. createModel builds an AreaEffectCloud from the point's
 * coordinates, passed in x, z, y order, using a copy of that stack. Width and height are the
 * parent's scaled by 1.25 and 0.5.
 */
package unnamed;

public final class SpeedModifierItem extends AbstractItemRenderer {

   private ItemStack stateHolder;

   @Override
   public final ParticleSpawner createModel(World world, Point3D thing) {
      return new AreaEffectCloud(world, thing.getX(), thing.getZ(), thing.getY(), this.stateHolder.copy());
   }

   @Override
   public final float getWidth() {
      return super.getWidth() * 1.25F;
   }

   @Override
   public final float getHeight() {
      return super.getHeight() * 0.5F;
   }

   public SpeedModifierItem(ItemTransformer ctx, ItemStack stateHolder) {
      super();
      this.stateHolder = stateHolder;
   }
}
