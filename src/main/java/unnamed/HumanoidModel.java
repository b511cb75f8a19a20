/*
 * Builds a humanoid model whose head depends on the texture height, then poses both arm parts held
 * in arms and legs forward with a swing and an idle sway. With the short texture the head is one
 * 8x6x8 box at offset 0,0; otherwise it is an 8x10x8 box at 0,32 plus a small box in front.
 * setRotationAngles lets the base class pose first and then overwrites every angle of the two
 * aliased parts.
 */
package unnamed;

public final class HumanoidModel extends ModelBase {

   private ClassNameSupplier nameSupplier;
   private CoordinateHolder coordinates;
   /** The right and the left arm under the names that the swing reads. */
   private ModelPart arms, legs;

   public HumanoidModel(float scale, float yOffset, boolean shortTexture) {
      // Texture height is 32 for the short texture and 64 otherwise, which is why the tall head
      // reads from row 32.
      super(scale, 0.0F, 64, shortTexture ? 32 : 64);
      // These are references, so angles written through arms and legs move rightArm and leftArm
      // themselves.
      this.arms = this.rightArm;
      this.legs = this.leftArm;
      if(shortTexture) {
         this.head = new ModelPart(this, 0, 0);
         this.head.addBox(-4.0F, -10.0F, -4.0F, 8, 6, 8, scale);
         this.head.setRotationPoint(0.0F, yOffset + 0.0F, 0.0F);
         // Returning here skips the tall head built below.
         return;
      }

      this.head = new ModelPart(this);
      this.head.setRotationPoint(0.0F, yOffset + 0.0F, 0.0F);
      this.head.setTextureOffset(0, 32).addBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);
      // nose
      this.head.setTextureOffset(24, 32).addBox(-1.0F, -3.0F, -6.0F, 2, 4, 2, scale);
   }

   public HumanoidModel() {
      this(0.0F, 0.0F, false);
   }

   @Override
   public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
      // swingSin is sin(p·π): 0 at p=0 and p=1 and 1 at p=0.5. easedSwingSin first maps p to
      // 1-(1-p)², so p=0.5 gives sin(0.75π)≈0.707 and it peaks earlier in the swing.
      float swingSin = MathHelper2.fastSin(this.swingProgress * 3.1415927F);
      float easedSwingSin = MathHelper2.fastSin((1.0F - (1.0F - this.swingProgress) * (1.0F - this.swingProgress)) * 3.1415927F);
      // Z is reset because the sway below adds to it; otherwise it would build up from call to
      // call.
      this.arms.rotateAngleZ = 0.0F;
      this.legs.rotateAngleZ = 0.0F;
      // The two Y angles mirror each other: ±0.1 at rest, and at swingSin=1 they become +0.5 and
      // -0.5.
      this.arms.rotateAngleY = -(0.1F - swingSin * 0.6F);
      this.legs.rotateAngleY = 0.1F - swingSin * 0.6F;
      // -π/2 points both parts straight forward. At p=0.5 the swing then lifts them by a further
      // 1.2-0.707·0.4≈0.92.
      this.arms.rotateAngleX = -1.5707964F;
      this.legs.rotateAngleX = -1.5707964F;
      this.arms.rotateAngleX -= swingSin * 1.2F - easedSwingSin * 0.4F;
      this.legs.rotateAngleX -= swingSin * 1.2F - easedSwingSin * 0.4F;
      // Both parts sway with ageInTicks in opposite directions, and the Z offset stays within 0 to
      // 0.1.
      this.arms.rotateAngleZ += MathHelper2.fastCos(ageInTicks * 0.09F) * 0.05F + 0.05F;
      this.legs.rotateAngleZ -= MathHelper2.fastCos(ageInTicks * 0.09F) * 0.05F + 0.05F;
      this.arms.rotateAngleX += MathHelper2.fastSin(ageInTicks * 0.067F) * 0.05F;
      this.legs.rotateAngleX -= MathHelper2.fastSin(ageInTicks * 0.067F) * 0.05F;
   }
}
