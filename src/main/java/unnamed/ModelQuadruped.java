/*
 * A model of five boxes built once in the constructor. render draws them in array order and uses
 * only scale, ignoring the entity and all motion arguments.
 */
package unnamed;

public final class ModelQuadruped extends LayoutNode {
   private ModelPart[] bodyParts = new ModelPart[5];
   private CompressedChunk animator;
   private SetPositionCommand texture;

   public ModelQuadruped() {
      // Part 0 reads its texture from offset 0, 8, and parts 1 to 4 read from 0, 0.
      this.bodyParts[0] = new ModelPart(this, 0, 8);
      this.bodyParts[1] = new ModelPart(this, 0, 0);
      this.bodyParts[2] = new ModelPart(this, 0, 0);
      this.bodyParts[3] = new ModelPart(this, 0, 0);
      this.bodyParts[4] = new ModelPart(this, 0, 0);
      this.bodyParts[0].addCube(-12.0F, -8.0F, -3.0F, 24, 16, 4, 0.0F);
      this.bodyParts[0].setOffset(0.0F, 4.0F, 0.0F);
      // Parts 1 to 4 are identical 20 by 6 by 2 boxes, set 11 units out on X or 9 out on Z.
      this.bodyParts[1].addCube(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
      this.bodyParts[1].setOffset(-11.0F, 4.0F, 0.0F);
      this.bodyParts[2].addCube(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
      this.bodyParts[2].setOffset(11.0F, 4.0F, 0.0F);
      this.bodyParts[3].addCube(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
      this.bodyParts[3].setOffset(0.0F, 4.0F, -9.0F);
      this.bodyParts[4].addCube(-10.0F, -7.0F, -1.0F, 20, 6, 2, 0.0F);
      this.bodyParts[4].setOffset(0.0F, 4.0F, 9.0F);
      // Part 0 turns a quarter turn about X, parts 1 to 3 turn about Y, and part 4 keeps no
      // rotation.
      this.bodyParts[0].rotateAngleX = 1.5707964F;
      this.bodyParts[1].rotateAngleY = 4.712389F;
      this.bodyParts[2].rotateAngleY = 1.5707964F;
      this.bodyParts[3].rotateAngleY = 3.1415927F;
   }

   @Override
   public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      for(int i = 0; i < 5; ++i) {
         this.bodyParts[i].render(scale);
      }

   }
}
