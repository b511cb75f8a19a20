/*
 * Each tick, while the path entity is in water with the tracked living entity, sets an offset from
 * that entity's horizontal speed; otherwise it marks itself enabled.
 */
package unnamed;

public final class FlyingMoveController extends ToggleableComponent {
   private WanderTask target;
   private LivingEntity options;
   private PathOptions entity;

   public FlyingMoveController(PathOptions entity, LivingEntity options) {
      super(new ResourceLocation(LangStrings.strings[583]));
      this.entity = entity;
      this.options = options;
      this.format = SourceFormat.DEFAULT;
      this.active = true;
      this.timer = 0;
   }

   public final void tick() {
      if(this.options.dead || !this.entity.isInWater() || this.entity.inWater != this.options) {
         this.enabled = true;
      } else {
         // intensity follows the horizontal speed of the tracked entity
         float f = MathHelper2.sqrtFloat(this.options.motionX * this.options.motionX + this.options.motionZ * this.options.motionZ);
         // Speeds under 0.01, or NaN, set the offset to zero.
         if(!(f >= 0.01D)) {
            this.offsetAmount = 0.0F;
            return;
         }

         // Speed is clamped to 0..1 and scaled by 0.75, so 0.4 gives 0.3 and anything above 1
         // gives 0.75.
         this.offsetAmount = 0.0F + MathHelper2.clampFloat(f, 0.0F, 1.0F) * 0.75F;
      }

   }
}
