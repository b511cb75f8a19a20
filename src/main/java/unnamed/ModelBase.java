package unnamed;

/**
 * Humanoid model: head with headwear, body, two arms and two legs. Subclasses add or replace
 * parts and override the animation.
 */
public class ModelBase extends LayoutNode {
   public ModelPart head;
   public ModelPart headwear;
   public ModelPart body;
   public ModelPart rightArm;
   public ModelPart leftArm;
   public ModelPart rightLeg;
   public ModelPart leftLeg;
   public int textureWidth;
   public int textureHeight;
   /** 0 empty hand, 1 item held, 3 blocking. */
   public int heldItemRight;
   public boolean aimedBow;
   /** The parts that the cosmetic renderer attaches to by slot 0 to 5; unset on the plain humanoid. */
   public ModelPart partZero, partOne, partTwo, partThree, partFour, partFive;
   /** Extra parts that the emote animations turn; unset on the plain humanoid. */
   public ModelPart neck, leftWing, rightWing;
   /** The part whose height the entity tracker zeroes when it drops a player's task; the code sets none. */
   public ModelPart height;

   public ModelBase() {
      this(0.0F);
   }

   public ModelBase(float scale) {
      this(scale, 0.0F, 64, 32);
   }

   /**
    * scale grows every cube; yOffset moves every part down.
    */
   public ModelBase(float scale, float yOffset, int textureWidth, int textureHeight) {
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;
      this.maxWidth = textureWidth;
      this.maxHeight = textureHeight;
      this.head = new ModelPart(this, 0, 0);
      this.head.addCube(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
      this.head.setOffset(0.0F, yOffset, 0.0F);
      this.headwear = new ModelPart(this, 32, 0);
      this.headwear.addCube(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
      this.headwear.setOffset(0.0F, yOffset, 0.0F);
      this.body = new ModelPart(this, 16, 16);
      this.body.addCube(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
      this.body.setOffset(0.0F, yOffset, 0.0F);
      this.rightArm = new ModelPart(this, 40, 16);
      this.rightArm.addCube(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
      this.rightArm.setOffset(-5.0F, 2.0F + yOffset, 0.0F);
      this.leftArm = new ModelPart(this, 40, 16);
      this.leftArm.mirror = true;
      this.leftArm.addCube(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
      this.leftArm.setOffset(5.0F, 2.0F + yOffset, 0.0F);
      this.rightLeg = new ModelPart(this, 0, 16);
      this.rightLeg.addCube(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
      this.rightLeg.setOffset(-1.9F, 12.0F + yOffset, 0.0F);
      this.leftLeg = new ModelPart(this, 0, 16);
      this.leftLeg.mirror = true;
      this.leftLeg.addCube(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
      this.leftLeg.setOffset(1.9F, 12.0F + yOffset, 0.0F);
   }

   public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
      this.head.render(scale);
      this.body.render(scale);
      this.rightArm.render(scale);
      this.leftArm.render(scale);
      this.rightLeg.render(scale);
      this.leftLeg.render(scale);
      this.headwear.render(scale);
   }

   public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
      // Degrees to radians, as in the other humanoid models.
      this.head.rotateAngleY = headYaw / 57.295776F;
      this.head.rotateAngleX = headPitch / 57.295776F;
      this.headwear.rotateAngleY = this.head.rotateAngleY;
      this.headwear.rotateAngleX = this.head.rotateAngleX;
      // Each arm swings with the opposite leg.
      this.rightArm.rotateAngleX = (float)Math.cos(limbSwing * 0.6662F + 3.1415927F) * limbSwingAmount;
      this.leftArm.rotateAngleX = (float)Math.cos(limbSwing * 0.6662F) * limbSwingAmount;
      this.rightLeg.rotateAngleX = (float)Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.leftLeg.rotateAngleX = (float)Math.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
      this.body.rotateAngleX = this.isSneaking ? 0.5F : 0.0F;
      this.rightArm.rotateAngleY = 0.0F;
      this.leftArm.rotateAngleY = 0.0F;

      if (this.heldItemRight != 0) {
         this.rightArm.rotateAngleX = this.rightArm.rotateAngleX * 0.5F - 0.31415927F * (float)this.heldItemRight;
      }

      if (this.aimedBow) {
         // Both arms point along the view.
         this.rightArm.rotateAngleX = this.head.rotateAngleX - 1.5707964F;
         this.leftArm.rotateAngleX = this.head.rotateAngleX - 1.5707964F;
         this.rightArm.rotateAngleY = this.head.rotateAngleY;
         this.leftArm.rotateAngleY = this.head.rotateAngleY;
      }
   }

   public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      this.animate(entity, limbSwing, limbSwingAmount, partialTicks);
   }

   /**
    * The name that some models override setLivingAnimations under.
    */
   public void animate(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
      this.render(entity, limbSwing, limbSwingAmount, partialTicks);
   }

   public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
   }
}
