/*
 * Builds a three-box model on a 64x64 texture in the constructor; updateAngles then compiles each
 * part at scale 0.0625, one sixteenth per model unit.
 */
package unnamed;

public class HeadModel extends LayoutNode {
   public ModelPart headBox;
   public ModelPart bodyPart;
   public ModelPart rightPart = (new ModelBox(this, 0, 0)).setTextureSize(64, 64);

   public final void updateAngles() {
      // bodyPart copies rightPart's X rotation before compiling so the two boxes turn together,
      // while headBox keeps whatever angle it already has.
      this.bodyPart.rotateAngleX = this.rightPart.rotateAngleX;
      this.rightPart.compileDisplayList(0.0625F);
      this.bodyPart.compileDisplayList(0.0625F);
      this.headBox.compileDisplayList(0.0625F);
   }

   public HeadModel() {
      this.rightPart.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
      this.rightPart.offsetX = 1.0F;
      this.rightPart.offsetY = 7.0F;
      this.rightPart.offsetZ = 15.0F;
      this.bodyPart = (new ModelBox(this, 0, 0)).setTextureSize(64, 64);
      this.bodyPart.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
      this.bodyPart.offsetX = 8.0F;
      this.bodyPart.offsetY = 7.0F;
      this.bodyPart.offsetZ = 15.0F;
      this.headBox = (new ModelBox(this, 0, 19)).setTextureSize(64, 64);
      this.headBox.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
      this.headBox.offsetX = 1.0F;
      this.headBox.offsetY = 6.0F;
      this.headBox.offsetZ = 1.0F;
   }
}
