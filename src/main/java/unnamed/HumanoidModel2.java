package unnamed;

/**
 * Model of an open book: two covers joined at the spine, a block of pages on each side and one
 * page on each side that turns. The code gives no sizes, offsets or texture places for the parts,
 * so each is a blank placeholder of size 0.
 */
public class HumanoidModel2 extends LayoutNode {
   public ModelPart leftCover = new ModelPart(this).setTextureOffset(0, 0);
   public ModelPart rightCover = new ModelPart(this).setTextureOffset(0, 0);
   public ModelPart leftPages = new ModelPart(this).setTextureOffset(0, 0);
   public ModelPart rightPages = new ModelPart(this).setTextureOffset(0, 0);
   public ModelPart leftPage = new ModelPart(this).setTextureOffset(0, 0);
   public ModelPart rightPage = new ModelPart(this).setTextureOffset(0, 0);
   public ModelPart spine = new ModelPart(this).setTextureOffset(0, 0);

   public HumanoidModel2() {
      this.leftCover.addCubeDefault(0.0F, 0.0F, 0.0F, 0, 0, 0);
      this.rightCover.addCubeDefault(0.0F, 0.0F, 0.0F, 0, 0, 0);
      this.leftPages.addCubeDefault(0.0F, 0.0F, 0.0F, 0, 0, 0);
      this.rightPages.addCubeDefault(0.0F, 0.0F, 0.0F, 0, 0, 0);
      this.leftPage.addCubeDefault(0.0F, 0.0F, 0.0F, 0, 0, 0);
      this.rightPage.addCubeDefault(0.0F, 0.0F, 0.0F, 0, 0, 0);
      this.spine.addCubeDefault(0.0F, 0.0F, 0.0F, 0, 0, 0);
      this.leftCover.setOffset(0.0F, 0.0F, 0.0F);
      this.rightCover.setOffset(0.0F, 0.0F, 0.0F);
   }

   @Override
   public void render(Entity entity, float time, float leftFlip, float rightFlip, float openness, float unused, float scale) {
      this.setRotationAngles(time, leftFlip, rightFlip, openness, unused, scale, entity);
      this.leftCover.render(scale);
      this.rightCover.render(scale);
      this.spine.render(scale);
      this.leftPages.render(scale);
      this.rightPages.render(scale);
      this.leftPage.render(scale);
      this.rightPage.render(scale);
   }

   /**
    * openness from 0 (shut) to 1 (flat open) spreads the covers; the flips from 0 to 1 turn each
    * loose page from the right side to the left.
    */
   @Override
   public void setRotationAngles(float time, float leftFlip, float rightFlip, float openness, float unused, float scale, Entity entity) {
      float half = openness * (float)Math.PI / 2.0F;
      this.leftCover.rotateAngleY = (float)Math.PI + half;
      this.rightCover.rotateAngleY = -half;
      this.leftPages.rotateAngleY = half;
      this.rightPages.rotateAngleY = -half;
      this.leftPage.rotateAngleY = half - half * 2.0F * leftFlip;
      this.rightPage.rotateAngleY = half - half * 2.0F * rightFlip;
      // The page blocks sit just inside the covers, closer to the spine the wider the book opens.
      float inset = (float)Math.sin(half);
      this.leftPages.rotationPointX = inset;
      this.rightPages.rotationPointX = inset;
      this.leftPage.rotationPointX = inset;
      this.rightPage.rotationPointX = inset;
   }
}
