/*
 * Runs a short-lived particle whose colour, brightness and motion depend on whether its kind is
 * Material3.SPECIAL. The constructor sets the starting colour, gravity, an age of 40 and a random
 * lifetime. Each tick then recolours the particle from its age, applies gravity and damping, and
 * kills it when its lifetime runs out, when a special particle lands, or when it sinks below the
 * surface of a liquid or solid block. renderParticle pushes the stored colour before each draw,
 * and non-special kinds report a fixed brightness and light colour.
 */
package unnamed;

public final class TimedParticle extends Particle2 {
    private Creature renderer;
    private JmsTopicClient sprite;
    private RecipeRegistry motion;
    private int age;
    private Material3 kind;
    private LakeGenerator2 state;
    private int lifetime;
    /** The colour that tick() and the constructor set, handed to red, green and blue before each draw. */
    private float colorRed, colorGreen, colorBlue;

    @Override
    public final void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotY, float rotZ, float rotYZ, float rotXY) {
        // The colour is reapplied on every draw so that values changed in tick reach the renderer.
        this.setColor(this.colorRed, this.colorGreen, this.colorBlue);
        super.renderParticle(tessellator, partialTicks, rotX, rotY, rotZ, rotYZ, rotXY);
    }

    @Override
    public final void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        if (this.kind == Material3.SPECIAL) {
            this.colorRed = 0.2F;
            this.colorGreen = 0.3F;
            this.colorBlue = 1.0F;
        } else {
            this.colorRed = 1.0F;
            // Age only falls from 40, so the denominators never drop below 16 and 8. At age 40
            // green is 1.0 and blue is 0.5; at age 0 they fall to about 0.29 and 0.083.
            this.colorGreen = (float) 16 / (float) (40 - this.age + 16);
            this.colorBlue = (float) 4 / (float) (40 - this.age + 8);
        }

        this.motionY -= (double) this.gravity;
        // The test uses age before the decrement, so the 40 ticks from age 40 down to 1 cut motion
        // to 2% with brightness 113. After that the brightness is 112, and age keeps falling below
        // zero.
        if (this.age-- > 0) {
            this.motionX *= 0.02D;
            this.motionY *= 0.02D;
            this.motionZ *= 0.02D;
            this.setBrightness(113);
        } else {
            this.setBrightness(112);
        }

        this.moveInDirection(this.motionX, this.motionY, this.motionZ);
        // The 0.98 factor is a float widened to double, so it is the float nearest 0.98 rather
        // than the double 0.98.
        this.motionX *= (double) 0.98F;
        this.motionY *= (double) 0.98F;
        this.motionZ *= (double) 0.98F;
        // lifetime is also tested before it is decremented. kill does not end the method, so the
        // rest of this tick still runs.
        if (this.lifetime-- <= 0) {
            this.kill();
        }

        // On the ground a special particle dies and notifies the world at its position with zero
        // velocity, while other kinds switch to brightness 114. Both kinds lose 30% of their
        // horizontal motion.
        if (this.onGround) {
            if (this.kind == Material3.SPECIAL) {
                this.kill();
                this.world.notifyListeners(LiteralStrings.strings[394], this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D);
            } else {
                this.setBrightness(114);
            }

            this.motionX *= (double) 0.7F;
            this.motionZ *= (double) 0.7F;
        }

        // Remove the particle once it is below the surface of the liquid or solid block it is in
        Material3 material;
        if ((material = this.world.sampleTile(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ)).material).isLiquid() || material.isSolid()) {
            // The cutoff is the top of the current block minus the level value, so for a block at
            // y 5 a value of 0.25 gives 5.75. The particle dies when posY is below that cutoff.
            double surfaceY = (double) MathHelper.floorDouble(this.posY) + 1
                    - FluidBlock.levelToBrightness(this.world.getBlockMetadata(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ)));
            if (this.posY < surfaceY) {
                this.kill();
            }
        }
    }

    @Override
    public final float getBrightness(float partialTicks) {
        if (this.kind == Material3.SPECIAL) {
            return super.getBrightness(partialTicks);
        } else {
            return 1.0F;
        }
    }

    @Override
    public final int getLightColor(float partialTicks) {
        if (this.kind == Material3.SPECIAL) {
            return super.getLightColor(partialTicks);
        } else {
            // Non-special kinds ignore the superclass lighting and return a fixed 257, just as
            // getBrightness returns a fixed 1.0.
            return 257;
        }
    }

    public TimedParticle(World particle, double x, double y, double z, Material3 material) {
        super(particle, x, y, z, 0.0D, 0.0D, 0.0D);
        this.motionZ = this.motionY = this.motionX = 0.0D;
        if (material == Material3.SPECIAL) {
            this.colorRed = 0.0F;
            this.colorGreen = 0.0F;
            this.colorBlue = 1.0F;
        } else {
            this.colorRed = 1.0F;
            this.colorGreen = 0.0F;
            this.colorBlue = 0.0F;
        }

        this.setBrightness(113);
        this.setSize(0.01F, 0.01F);
        this.gravity = 0.06F;
        this.kind = material;
        this.age = 40;
        // The divisor lies between 0.2 and 1.0, so lifetime runs from 64 up to 320. For example, a
        // random value of 0.5 gives 64 / 0.6 = 106.
        this.lifetime = (int) ((double) 64 / (Math.random() * 0.8D + 0.2D));
        this.motionZ = this.motionY = this.motionX = 0.0D;
    }
}
