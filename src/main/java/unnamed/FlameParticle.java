/*
 * Draws a flame sprite as a camera-facing quad, with its position blended between the previous and
 * current tick by partialTicks. The quad's size swells and shrinks along a half sine wave over
 * four ticks of age, and its alpha falls in a straight line over the same span.
 */
package unnamed;

public final class FlameParticle extends Particle2 {
   private TableModelBridge modelBridge;

   public FlameParticle(World world, double x, double y, double z) {
      super(world, x, y, z);
      this.particleAge = 4;
   }

   @Override
   public final void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
      // The sine argument runs from 0 to pi as age plus partialTicks goes from 1 to 5. At 3 it is
      // pi/2, giving the full 7.1; at 1 and 5 the scale is 0.
      float scale = 7.1F * MathHelper.sin((this.age + partialTicks - 1.0F) * 0.25F * 3.1415927F);
      // Alpha falls by 0.125 for each tick: 0.6 at the start, 0.35 two ticks later and 0.1 after
      // four.
      this.alpha = 0.6F - (this.age + partialTicks - 1.0F) * 0.25F * 0.5F;
      // Subtracting interpPosX makes the position camera-relative, as the rot* billboard vectors
      // expect.
      float x = (float)(this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
      float y = (float)(this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
      float z = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);
      tessellator.setColorRGBA(this.red, this.green, this.blue, this.alpha);
      // The four corners take their UVs from a fixed sub-rectangle of the texture: u from 0.25 to
      // 0.5 and v from 0.125 to 0.375.
      tessellator.addVertexWithUV(x - rotX * scale - rotYZ * scale, y - rotXZ * scale, z - rotZ * scale - rotXY * scale, 0.5D, 0.375D);
      tessellator.addVertexWithUV(x - rotX * scale + rotYZ * scale, y + rotXZ * scale, z - rotZ * scale + rotXY * scale, 0.5D, 0.125D);
      tessellator.addVertexWithUV(x + rotX * scale + rotYZ * scale, y + rotXZ * scale, z + rotZ * scale + rotXY * scale, 0.25D, 0.125D);
      tessellator.addVertexWithUV(x + rotX * scale - rotYZ * scale, y - rotXZ * scale, z + rotZ * scale - rotXY * scale, 0.25D, 0.375D);
   }
}
