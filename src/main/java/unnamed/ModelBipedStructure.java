/*
 * Box model of a flat floor slab with four upright walls around it and an inner plate. The plate's
 * height follows ageInTicks. Rotations are in radians: about 1.5708 is π/2, 3.1416 is π and 4.7124
 * is 3π/2. The render loop draws slots 0 to 5.
 */
package unnamed;

public final class ModelBipedStructure extends ModelBase {
   private ModelPart[] parts = new ModelPart[7];

   public ModelBipedStructure() {
      this.parts[0] = new ModelPart(this, 0, 10);
      this.parts[1] = new ModelPart(this, 0, 0);
      this.parts[2] = new ModelPart(this, 0, 0);
      this.parts[3] = new ModelPart(this, 0, 0);
      this.parts[4] = new ModelPart(this, 0, 0);
      this.parts[5] = new ModelPart(this, 44, 10);
      // The floor is 20 by 16 by 2, turned π/2 about X below so it lies flat.
      this.parts[0].addBox(-10.0F, -8.0F, -1.0F, 20, 16, 2, 0.0F);
      this.parts[0].setRotationPoint(0.0F, 4.0F, 0.0F);
      // The inner plate, 18 by 14 by 1, is turned -π/2 about X, opposite the floor.
      this.parts[5].addBox(-9.0F, -7.0F, -1.0F, 18, 14, 1, 0.0F);
      this.parts[5].setRotationPoint(0.0F, 4.0F, 0.0F);
      this.parts[1].addBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      // Walls 1 and 2 sit at x = -9 and 9, and walls 3 and 4 at z = -7 and 7. The yaws below turn
      // them to their sides.
      this.parts[1].setRotationPoint(-9.0F, 4.0F, 0.0F);
      this.parts[2].addBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      this.parts[2].setRotationPoint(9.0F, 4.0F, 0.0F);
      this.parts[3].addBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      this.parts[3].setRotationPoint(0.0F, 4.0F, -7.0F);
      this.parts[4].addBox(-8.0F, -9.0F, -1.0F, 16, 8, 2, 0.0F);
      this.parts[4].setRotationPoint(0.0F, 4.0F, 7.0F);
      this.parts[0].rotateAngleX = 1.5707964F;
      this.parts[1].rotateAngleY = 4.712389F;
      this.parts[2].rotateAngleY = 1.5707964F;
      this.parts[3].rotateAngleY = 3.1415927F;
      this.parts[5].rotateAngleX = -1.5707964F;
   }

   @Override
   public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
      // The plate's pivot moves by ageInTicks, so 1.5 gives a Y of 2.5.
      this.parts[5].rotationPointY = 4.0F - ageInTicks;

      for(int index = 0; index < 6; ++index) {
         this.parts[index].render(scale);
      }

   }
}
