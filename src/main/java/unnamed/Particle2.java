/*
 * A short-lived entity drawn as one camera-facing textured quad. Constructors randomize size,
 * lifetime and texture offsets, and the velocity form adds a random, normalized push. Each tick,
 * reached through m_, ages the particle, applies gravity and drag, and kills it once its age
 * passes particleAge. Drawing runs down a chain of overridable methods to spawnParticle, which
 * interpolates the position and subtracts the shared static camera position. fetchResult gives the
 * layer, which decides whether a grid index or a ShaderParams icon may be set.
 */
package unnamed;

public class Particle2 extends Entity {
   /**
    * Lifetime in ticks; tick kills the particle once age reaches it.
    */
   public int particleAge;
   public float blue;
   private StorageHolder storage;
   /**
    * Multiplies the 0.04 per-tick pull on motionY in tick; left at zero, the particle does not
    * fall by itself.
    */
   public float gravity;
   public int age;
   /**
    * Camera position, shared by every particle; spawnParticle subtracts it so vertices come out
    * relative to the viewer.
    */
   public static double interpPosY;
   private NodeRenderer nodeRenderer;
   public static double interpPosZ;
   public float texOffsetV;
   public float texOffsetU;
   public float alpha = 1.0F;
   /**
    * Column of the cell in the 16x16 texture grid; textureV is its row. Both are set by
    * setBrightness.
    */
   public int textureU;
   public int textureV;
   public static double interpPosX;
   /** The interpolated view position (interpPosX/Y/Z) under the names that some particles read; the particle manager sets both. */
   public static double cameraX, cameraY, cameraZ;
   public float green;
   public float red;
   private FishingHook hook;
   /**
    * When not null, its four values replace the grid cell's UV bounds in spawnParticle.
    */
   public ShaderParams shader;
   /**
    * Between 1 and 2; the drawn quad reaches 0.1 times this from its centre.
    */
   public float particleSize;
   public boolean falling;

   /** Hook that a particle runs once its motion is set up; the base does nothing more. */
   public void init() {
   }

   public final void mergeWithNearby() {
      ++this.textureU;
   }

   public final void setBrightness(int index) {
      // Only layer-0 particles take a grid index; any other layer throws.
      if(this.fetchResult() != 0) {
         throw new RuntimeException(StringConstants.strings[463]);
      } else {
         // index into a 16x16 texture grid
         this.textureU = index % 16;
         this.textureV = index / 16;
      }
   }

   // the texture index, under the names that the particles call
   public final void setParticleAge(int index) {
      this.setBrightness(index);
   }

   public final void setTextureIndex(int index) {
      this.setBrightness(index);
   }

   public void move(double x, double y, double z) {
      this.moveInDirection(x, y, z);
   }

   public final void setIcon(ShaderParams shader) {
      this.setShader(shader);
   }

   public final void setShader(ShaderParams shader) {
      if(this.fetchResult() != 1 && this.fetchResult() != 2) {
         throw new RuntimeException(StringConstants.strings[462]);
      } else {
         this.shader = shader;
      }
   }

   public Particle2(World world, double x, double y, double z) {
      super(world);
      this.setSize(0.2F, 0.2F);
      this.yOffset = this.height / 2.0F;
      this.setPosition(x, y, z);
      this.lastTickPosX = x;
      this.lastTickPosY = y;
      this.lastTickPosZ = z;
      this.blue = 1.0F;
      this.green = 1.0F;
      this.red = 1.0F;
      this.texOffsetU = this.rand.nextFloat() * 3.0F;
      this.texOffsetV = this.rand.nextFloat() * 3.0F;
      // nextFloat is in [0, 1), so the size lands in [1, 2).
      this.particleSize = (this.rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
      // A random r in [0, 1) gives 4 / (0.1 + 0.9r): r = 0 yields 40 ticks, and r near 1 yields
      // just over 4, which truncates to 4.
      this.particleAge = (int)(4.0F / (this.rand.nextFloat() * 0.9F + 0.1F));
      this.age = 0;
   }

   public final void setColor(float red, float green, float blue) {
      this.red = red;
      this.green = green;
      this.blue = blue;
   }

   public final void setRgb(float red, float green, float blue) {
      this.setColor(red, green, blue);
   }

   public final void setRGB(float red, float green, float blue) {
      this.setColor(red, green, blue);
   }

   @Override
   public String toString() {
      return this.getClass().getSimpleName() + StringConstants.strings[464]
            + this.posX + LiteralStrings.strings[444]
            + this.posY + LiteralStrings.strings[444]
            + this.posZ + StringConstants.strings[465]
            + this.red + LiteralStrings.strings[444]
            + this.green + LiteralStrings.strings[444]
            + this.blue + LiteralStrings.strings[444]
            + this.alpha + StringConstants.strings[466]
            + this.age;
   }

   @Override
   public void m_() {
      tick();
   }

   // the tick, under the name that some particles override
   public void tick() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      // age is compared before it is incremented, so with particleAge 4 the particle dies on its
      // fifth tick; it still moves on that tick.
      if(this.age++ >= this.particleAge) {
         this.setDead();
      }

      this.motionY -= 0.04D * (double)this.gravity;
      this.moveInDirection(this.motionX, this.motionY, this.motionZ);
      // Drag of 0.98 per tick; with onGround set, horizontal motion ends at 0.686 of its value.
      this.motionX *= 0.9800000190734863D;
      this.motionY *= 0.9800000190734863D;
      this.motionZ *= 0.9800000190734863D;
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }

   /**
    * Scales horizontal speed by factor, but scales vertical speed around 0.1 rather than zero:
    * motionY 0.3 with factor 2 becomes 0.2 * 2 + 0.1 = 0.5. Returns this for chaining.
    */
   public final Particle2 scale(float factor) {
      this.motionX *= (double)factor;
      this.motionY = (this.motionY - 0.10000000149011612D) * (double)factor + 0.10000000149011612D;
      this.motionZ *= (double)factor;
      return this;
   }

   @Override
   public final boolean c_() {
      return false;
   }

   public Particle2(World world, double x, double y, double z, double motionXIn, double motionYIn, double motionZIn) {
      this(world, x, y, z);
      this.motionX = motionXIn + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
      this.motionY = motionYIn + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
      this.motionZ = motionZIn + (float)(Math.random() * 2.0D - 1.0D) * 0.4F;
      // Two Math.random terms plus 1, times 0.15, give a speed in [0.15, 0.45).
      float speed = (float)(Math.random() + Math.random() + 1.0D) * 0.15F;
      float length = MathHelper2.sqrtDouble(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
      // Dividing by length makes the vector unit length, and it is then scaled to speed * 0.4, so
      // its size stays under 0.18. Finally motionY gains 0.1 of lift.
      this.motionX = this.motionX / (double)length * (double)speed * 0.4000000059604645D;
      this.motionY = this.motionY / (double)length * (double)speed * 0.4000000059604645D + 0.10000000149011612D;
      this.motionZ = this.motionZ / (double)length * (double)speed * 0.4000000059604645D;
   }

   /**
    * Render layer: 0 here, which selects the texture grid; non-final, so a particle can pick
    * another layer.
    */
   public int fetchResult() {
      return 0;
   }

   // the layer above, under the name that the particle manager calls
   public final int getLayer() {
      return this.fetchResult();
   }

   @Override
   public final void readFromNBT(CompoundTag tag) {
   }

   @Override
   public final void writeToNBT(CompoundTag tag) {
   }

   @Override
   public final boolean g_() {
      return false;
   }

   @Override
   public final void entityInit() {
   }

   // the light, under the names that the particles override
   @Override
   public int getBrightnessForRender(float partialTicks) {
      // Calls getLightColor, which falls back to Entity's value, so a particle may override either
      // method.
      return this.getLightColor(partialTicks);
   }

   public int getLightColor(float partialTicks) {
      return super.getBrightnessForRender(partialTicks);
   }

   @Override
   public float getBrightness(float partialTicks) {
      // Runs getAlphaFade, then getAlpha, then Entity's getBrightness; overriding any link in that
      // chain changes the result.
      return this.getAlphaFade(partialTicks);
   }

   public float getAlphaFade(float partialTicks) {
      return this.getAlpha(partialTicks);
   }

   public float getAlpha(float partialTicks) {
      return super.getBrightness(partialTicks);
   }

   // the collision box, under the name that a particle overrides
   @Override
   public AABB getPickedResult() {
      return this.getRenderType();
   }

   public AABB getRenderType() {
      return super.getPickedResult();
   }

   // the drawing, under the names that the particles override
   public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
      this.render(tessellator, partialTicks, rotX, rotY, rotZ, rotYZ, rotXY);
   }

   public void render(Tessellator tessellator, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
      this.renderFrame(tessellator, partialTicks, rotX, rotY, rotZ, rotYZ, rotXY);
   }

   public void renderFrame(Tessellator tessellator, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
      this.renderAnimated(tessellator, partialTicks, rotX, rotY, rotZ, rotYZ, rotXY);
   }

   public void renderAnimated(Tessellator tessellator, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
      this.spawnParticle(tessellator, partialTicks, rotX, rotY, rotZ, rotYZ, rotXY);
   }

   public void spawnParticle(Tessellator tessellator, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
      float minU = (float)this.textureU / 16.0F;
      // 0.0624375 is a little under one cell's width of 1/16 = 0.0625, so the UVs stay inside the
      // cell: textureU 3 gives U from 0.1875 to 0.2499375.
      float maxU = minU + 0.0624375F;
      float minV = (float)this.textureV / 16.0F;
      float maxV = minV + 0.0624375F;
      float halfSize = 0.1F * this.particleSize;
      if(this.shader != null) {
         minU = this.shader.getRed();
         maxU = this.shader.getDepth();
         minV = this.shader.getGreen();
         maxV = this.shader.getAlpha();
      }

      // Linear interpolation between ticks: prevPosX 10, posX 11 and partialTicks 0.25 give 10.25
      // before the camera offset is subtracted.
      float renderX = (float)(this.prevPosX + (this.posX - this.prevPosX) * (double)partialTicks - interpPosX);
      float renderY = (float)(this.prevPosY + (this.posY - this.prevPosY) * (double)partialTicks - interpPosY);
      float renderZ = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * (double)partialTicks - interpPosZ);
      tessellator.setColorRGBA(this.red, this.green, this.blue, this.alpha);
      // The corners walk around the quad, each one flipping a single offset. The rotX/rotZ offset
      // sets U, where minus gives maxU. The rotYZ/rotXY offset, which carries rotY with it, sets
      // V, where minus gives maxV.
      tessellator.addVertexWithUV((double)(renderX - rotX * halfSize - rotYZ * halfSize), (double)(renderY - rotY * halfSize), (double)(renderZ - rotZ * halfSize - rotXY * halfSize), (double)maxU, (double)maxV);
      tessellator.addVertexWithUV((double)(renderX - rotX * halfSize + rotYZ * halfSize), (double)(renderY + rotY * halfSize), (double)(renderZ - rotZ * halfSize + rotXY * halfSize), (double)maxU, (double)minV);
      tessellator.addVertexWithUV((double)(renderX + rotX * halfSize + rotYZ * halfSize), (double)(renderY + rotY * halfSize), (double)(renderZ + rotZ * halfSize + rotXY * halfSize), (double)minU, (double)minV);
      tessellator.addVertexWithUV((double)(renderX + rotX * halfSize - rotYZ * halfSize), (double)(renderY - rotY * halfSize), (double)(renderZ + rotZ * halfSize - rotXY * halfSize), (double)minU, (double)maxV);
   }
}
