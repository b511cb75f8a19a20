/*
 * Sets up a two-part model on a 256 by 256 texture. Four named texture offsets are registered,
 * then a body part and a head part each get two boxes, and the head is attached to the body as a
 * child.
 */
package unnamed;

public final class TwoPartModel extends ModelBase {
   public ModelPart headPart;
   public ModelPart bodyPart;
   private ResourceLocation textureLocation;
   private OverlayRenderer overlayPart;

   public TwoPartModel() {
      new ResourceLocation(ConstantStrings.stringPool[196]);
      this.maxWidth = 256;
      this.maxHeight = 256;
      this.register(ConstantStrings.stringPool[590], -56, 88);
      this.register(ConstantStrings.stringPool[591], -56, 144);
      this.register(ConstantStrings.stringPool[596], 112, 88);
      this.register(ConstantStrings.stringPool[600], 112, 136);
      this.bodyPart = new ModelPart(this, ConstantStrings.stringPool[369]);
      this.bodyPart.setOffset(-12.0F, 5.0F, 2.0F);
      // The first box is solid, 56 long on x. The second is flat, with zero height and 56 deep,
      // and both start 56 units along negative x.
      this.bodyPart.addBox(ConstantStrings.stringPool[615], -56.0F, -4.0F, -4.0F, 56, 8, 8);
      this.bodyPart.addBox(ConstantStrings.stringPool[616], -56.0F, 0.0F, 2.0F, 56, 0, 56);
      this.headPart = new ModelPart(this, ConstantStrings.stringPool[617]);
      this.headPart.setOffset(-56.0F, 0.0F, 0.0F);
      // The head repeats the body's box names with a smaller cross-section, 4 by 4 instead of 8 by
      // 8.
      this.headPart.addBox(ConstantStrings.stringPool[615], -56.0F, -2.0F, -2.0F, 56, 4, 4);
      this.headPart.addBox(ConstantStrings.stringPool[616], -56.0F, 0.0F, 2.0F, 56, 0, 56);
      // headPart must be built before this call, which is why it is created and given boxes first.
      this.bodyPart.addChild(this.headPart);
   }
}
