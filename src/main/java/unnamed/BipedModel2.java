/*
 * Poses and draws a winged model for an AmbientFlyer entity. The constructor builds a part tree in
 * which the tail is the parent of both wing bases, and each base is the parent of its outer wing.
 * setRotationAngles chooses one of two poses on each call from isResting and then renders the head
 * and the tail. The resting pose hangs the head upside down and folds the wings at fixed angles.
 * Otherwise the tail sways and the wings flap with ageInTicks. In both poses the right side's Y
 * angles are the negation of the left side's.
 */
package unnamed;

public final class BipedModel2 extends ModelBase {
   private ModelBox tail;
   private ModelBox head;
   private ModelBox rightArm;
   private ModelBox leftWing;
   private ModelBox rightWing;
   private ModelBox leftWingBase;

   @Override
   public final void setRotationAngles(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // The cast throws ClassCastException for any entity that is not an AmbientFlyer.
      AmbientFlyer flyer = (AmbientFlyer)entity;
      if(flyer.isResting()) {
         // Dividing by 57.295776 (180/π) turns degrees into radians, so a pitch of 90 becomes
         // about 1.571.
         this.head.rotateAngleX = headPitch / 57.295776F;
         // Rolling the head by π around Z flips it upside down, so the yaw is mirrored to still
         // face the viewer.
         this.head.rotateAngleY = 3.1415927F - netHeadYaw / 57.295776F;
         this.head.rotateAngleZ = 3.1415927F;
         this.head.setOffset(0.0F, -2.0F, 0.0F);
         this.leftWingBase.setOffset(-3.0F, 0.0F, 3.0F);
         this.rightArm.setOffset(3.0F, 0.0F, 3.0F);
         this.tail.rotateAngleX = 3.1415927F;
         this.leftWingBase.rotateAngleX = -0.15707964F;
         this.leftWingBase.rotateAngleY = -1.2566371F;
         this.leftWing.rotateAngleY = -1.7278761F;
         // The right side copies or negates the left side's angles so both wings fold
         // symmetrically.
         this.rightArm.rotateAngleX = this.leftWingBase.rotateAngleX;
         this.rightArm.rotateAngleY = -this.leftWingBase.rotateAngleY;
         this.rightWing.rotateAngleY = -this.leftWing.rotateAngleY;
      } else {
         this.head.rotateAngleX = headPitch / 57.295776F;
         this.head.rotateAngleY = netHeadYaw / 57.295776F;
         this.head.rotateAngleZ = 0.0F;
         this.head.setOffset(0.0F, 0.0F, 0.0F);
         this.leftWingBase.setOffset(0.0F, 0.0F, 0.0F);
         this.rightArm.setOffset(0.0F, 0.0F, 0.0F);
         // The tail sways around π/4 by ±0.15 rad, and one full cycle takes about 63 ticks
         // (2π/0.1).
         this.tail.rotateAngleX = 0.7853982F + MathHelper.fastCos(ageInTicks * 0.1F) * 0.15F;
         this.tail.rotateAngleY = 0.0F;
         // The wing bases flap within ±π/4, which is about ±0.785 rad.
         this.leftWingBase.rotateAngleY = MathHelper.fastCos(ageInTicks * 1.3F) * 3.1415927F * 0.25F;
         this.rightArm.rotateAngleY = -this.leftWingBase.rotateAngleY;
         // The outer wings bend half as far as their bases.
         this.leftWing.rotateAngleY = this.leftWingBase.rotateAngleY * 0.5F;
         this.rightWing.rotateAngleY = -this.leftWingBase.rotateAngleY * 0.5F;
      }

      // The wings are not rendered here directly; they are reached only as children of the tail.
      this.head.render(scale);
      this.tail.render(scale);
   }

   public BipedModel2() {
      // The texture coordinates passed to each ModelBox below are positions within this 64×64
      // sheet.
      this.textureWidth = 64;
      this.textureHeight = 64;
      this.head = new ModelBox(this, 0, 0);
      this.head.addCubeDefault(-3.0F, -3.0F, -3.0F, 6, 6, 6);
      ModelBox leftEar;
      (leftEar = new ModelBox(this, 24, 0)).addCubeDefault(-4.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(leftEar);
      ModelBox rightEar;
      (rightEar = new ModelBox(this, 24, 0)).boxesVisible = true;
      rightEar.addCubeDefault(1.0F, -6.0F, -2.0F, 3, 4, 1);
      this.head.addChild(rightEar);
      this.tail = new ModelBox(this, 0, 16);
      this.tail.addCubeDefault(-3.0F, 4.0F, -3.0F, 6, 12, 6);
      // The second tail cube uses texture taken from (0, 34) instead of the box's starting offset.
      this.tail.setTextureOffset(0, 34).addCubeDefault(-5.0F, 16.0F, 0.0F, 10, 6, 1);
      this.leftWingBase = new ModelBox(this, 42, 0);
      this.leftWingBase.addCubeDefault(-12.0F, 1.0F, 1.5F, 10, 16, 1);
      this.leftWing = new ModelBox(this, 24, 16);
      // The offset matches the corner of the base's cube, so the wing hangs from the base's outer
      // edge.
      this.leftWing.setOffset(-12.0F, 1.0F, 1.5F);
      this.leftWing.addCubeDefault(-8.0F, 1.0F, 0.0F, 8, 12, 1);
      this.rightArm = new ModelBox(this, 42, 0);
      this.rightArm.boxesVisible = true;
      this.rightArm.addCubeDefault(2.0F, 1.0F, 1.5F, 10, 16, 1);
      this.rightWing = new ModelBox(this, 24, 16);
      this.rightWing.boxesVisible = true;
      this.rightWing.setOffset(12.0F, 1.0F, 1.5F);
      this.rightWing.addCubeDefault(0.0F, 1.0F, 0.0F, 8, 12, 1);
      this.tail.addChild(this.leftWingBase);
      this.tail.addChild(this.rightArm);
      this.leftWingBase.addChild(this.leftWing);
      this.rightArm.addChild(this.rightWing);
   }
}
