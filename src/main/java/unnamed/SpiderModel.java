/*
 * Builds a spider-shaped model from eleven ModelPart boxes and poses them on each render. The
 * constructor fixes each box's size and offset. setRotationAngles first assigns a fixed rest pose
 * and then adds walk offsets. Each leg pair shares one swing and one lift value, added on one side
 * and subtracted on the other, so the pair moves as mirror images. Every angle that gets an offset
 * is reassigned just before it, so rotation does not build up across calls.
 */
package unnamed;

public final class SpiderModel extends LayoutNode {
   private ModelPart head;
   private ModelPart leftMidFrontLeg;
   private ModelPart rightFrontLeg;
   private ModelPart leftFrontLeg;
   private ModelPart body;
   /**
    * Created at its declaration, unlike the other parts, so the constructor can add its cube at
    * once; it is the part that follows netHeadYaw and headPitch.
    */
   private ModelPart headRenderer = new ModelPart(this, 32, 4);
   private ModelPart leftBackLeg;
   private ModelPart neck;
   private ModelPart rightBackLeg;
   private ModelPart rightMidFrontLeg;
   private ModelPart leftMidBackLeg;

   @Override
   public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
      // Posing first makes the draws below use angles from this call's arguments, not the previous
      // call's.
      this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
      this.headRenderer.render(scale);
      this.neck.render(scale);
      this.body.render(scale);
      this.rightFrontLeg.render(scale);
      this.leftFrontLeg.render(scale);
      this.rightMidFrontLeg.render(scale);
      this.leftMidFrontLeg.render(scale);
      this.head.render(scale);
      this.leftMidBackLeg.render(scale);
      this.rightBackLeg.render(scale);
      this.leftBackLeg.render(scale);
   }

   public SpiderModel() {
      this.headRenderer.addCube(-4.0F, -4.0F, -8.0F, 8, 8, 8, 0.0F);
      this.headRenderer.setOffset(0.0F, 15.0F, -3.0F);
      this.neck = new ModelPart(this, 0, 0);
      this.neck.addCube(-3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F);
      this.neck.setOffset(0.0F, 15.0F, 0.0F);
      this.body = new ModelPart(this, 0, 12);
      this.body.addCube(-5.0F, -4.0F, -6.0F, 10, 8, 12, 0.0F);
      this.body.setOffset(0.0F, 15.0F, 9.0F);
      // The eight leg-like parts share size arguments 16, 2, 2 and texture arguments 18, 0;
      // right-named ones use cube x -15 and offset x -4, left-named ones -1 and 4.
      this.rightFrontLeg = new ModelPart(this, 18, 0);
      this.rightFrontLeg.addCube(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.rightFrontLeg.setOffset(-4.0F, 15.0F, 2.0F);
      this.leftFrontLeg = new ModelPart(this, 18, 0);
      this.leftFrontLeg.addCube(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.leftFrontLeg.setOffset(4.0F, 15.0F, 2.0F);
      this.rightMidFrontLeg = new ModelPart(this, 18, 0);
      this.rightMidFrontLeg.addCube(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.rightMidFrontLeg.setOffset(-4.0F, 15.0F, 1.0F);
      this.leftMidFrontLeg = new ModelPart(this, 18, 0);
      this.leftMidFrontLeg.addCube(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.leftMidFrontLeg.setOffset(4.0F, 15.0F, 1.0F);
      // Built and posed like the right-named legs, and paired with leftMidBackLeg in
      // setRotationAngles.
      this.head = new ModelPart(this, 18, 0);
      this.head.addCube(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.head.setOffset(-4.0F, 15.0F, 0.0F);
      this.leftMidBackLeg = new ModelPart(this, 18, 0);
      this.leftMidBackLeg.addCube(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.leftMidBackLeg.setOffset(4.0F, 15.0F, 0.0F);
      this.rightBackLeg = new ModelPart(this, 18, 0);
      this.rightBackLeg.addCube(-15.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.rightBackLeg.setOffset(-4.0F, 15.0F, -1.0F);
      this.leftBackLeg = new ModelPart(this, 18, 0);
      this.leftBackLeg.addCube(-1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
      this.leftBackLeg.setOffset(4.0F, 15.0F, -1.0F);
   }

   @Override
   public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
      // Dividing by 57.295776, the degrees in one radian, turns degrees into radians; 90 becomes
      // about 1.571.
      this.headRenderer.rotateAngleY = netHeadYaw / 57.295776F;
      this.headRenderer.rotateAngleX = headPitch / 57.295776F;
      // In the rest pose, Z is negative for the right-named parts and head and positive for their
      // partners; the middle pairs use a smaller constant than PI/4.
      this.rightFrontLeg.rotateAngleZ = (float)(-Math.PI / 4);
      this.leftFrontLeg.rotateAngleZ = (float)(Math.PI / 4);
      this.rightMidFrontLeg.rotateAngleZ = -0.58119464F;
      this.leftMidFrontLeg.rotateAngleZ = 0.58119464F;
      this.head.rotateAngleZ = -0.58119464F;
      this.leftMidBackLeg.rotateAngleZ = 0.58119464F;
      this.rightBackLeg.rotateAngleZ = (float)(-Math.PI / 4);
      this.leftBackLeg.rotateAngleZ = (float)(Math.PI / 4);
      this.rightFrontLeg.rotateAngleY = (float)(Math.PI / 4);
      this.leftFrontLeg.rotateAngleY = (float)(-Math.PI / 4);
      this.rightMidFrontLeg.rotateAngleY = 0.3926991F;
      this.leftMidFrontLeg.rotateAngleY = -0.3926991F;
      this.head.rotateAngleY = -0.3926991F;
      this.leftMidBackLeg.rotateAngleY = 0.3926991F;
      this.rightBackLeg.rotateAngleY = (float)(-Math.PI / 4);
      this.leftBackLeg.rotateAngleY = (float)(Math.PI / 4);
      // Swing runs at twice the lift frequency, with phases 0, PI, PI/2 and 3PI/2, so the four
      // pairs sit a quarter cycle apart; a limbSwingAmount of 0 zeroes every swing and lift.
      float frontSwing = -(
            MathHelper2.fastCos(limbSwing * 0.6662F * 2.0F + 0.0F) * 0.4F
         )
         * limbSwingAmount;
      float midFrontSwing = -(
            MathHelper2.fastCos(limbSwing * 0.6662F * 2.0F + (float) Math.PI) * 0.4F
         )
         * limbSwingAmount;
      float midBackSwing = -(
            MathHelper2.fastCos(limbSwing * 0.6662F * 2.0F + (float) (Math.PI / 2)) * 0.4F
         )
         * limbSwingAmount;
      float backSwing = -(
            MathHelper2.fastCos(limbSwing * 0.6662F * 2.0F + (float) (Math.PI * 3.0 / 2.0)) * 0.4F
         )
         * limbSwingAmount;
      // Math.abs keeps each lift zero or positive whenever limbSwingAmount is not negative.
      float frontLift = Math.abs(MathHelper2.fastSin(limbSwing * 0.6662F + 0.0F) * 0.4F) * limbSwingAmount;
      float midFrontLift = Math.abs(MathHelper2.fastSin(limbSwing * 0.6662F + (float) Math.PI) * 0.4F) * limbSwingAmount;
      float midBackLift = Math.abs(MathHelper2.fastSin(limbSwing * 0.6662F + (float) (Math.PI / 2)) * 0.4F) * limbSwingAmount;
      float backLift = Math.abs(MathHelper2.fastSin(limbSwing * 0.6662F + (float) (Math.PI * 3.0 / 2.0)) * 0.4F) * limbSwingAmount;
      // A frontSwing of 0.2 moves rightFrontLeg from PI/4 to about 0.985 and leftFrontLeg from
      // -PI/4 to about -0.985.
      this.rightFrontLeg.rotateAngleY += frontSwing;
      this.leftFrontLeg.rotateAngleY -= frontSwing;
      this.rightMidFrontLeg.rotateAngleY += midFrontSwing;
      this.leftMidFrontLeg.rotateAngleY -= midFrontSwing;
      this.head.rotateAngleY += midBackSwing;
      this.leftMidBackLeg.rotateAngleY -= midBackSwing;
      this.rightBackLeg.rotateAngleY += backSwing;
      this.leftBackLeg.rotateAngleY -= backSwing;
      // Because right Z rests negative and left Z positive, a small positive lift moves both parts
      // of a pair toward zero.
      this.rightFrontLeg.rotateAngleZ += frontLift;
      this.leftFrontLeg.rotateAngleZ -= frontLift;
      this.rightMidFrontLeg.rotateAngleZ += midFrontLift;
      this.leftMidFrontLeg.rotateAngleZ -= midFrontLift;
      this.head.rotateAngleZ += midBackLift;
      this.leftMidBackLeg.rotateAngleZ -= midBackLift;
      this.rightBackLeg.rotateAngleZ += backLift;
      this.leftBackLeg.rotateAngleZ -= backLift;
   }
}
