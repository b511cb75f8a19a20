/*
 * Simulates a short-lived glowing particle that drifts under light gravity and drag and fades out
 * over the second half of its life. It can also ease toward a target colour, blink while
 * rendering, and leave stationary copies of itself. The update step drives all of this from the
 * age and particleAge counters. Trail copies go to the ParticleManager given to the constructor.
 */
package unnamed;

public final class ColoredParticle extends Particle2
{
    public boolean fading;
    private float red;
    private float green;
    private float blue;
    private boolean hasColor;
    public boolean spawnsChild;
    private int variant;
    private CraftSetting renderer;
    private ParticleManager spawner;

    public ColoredParticle(final World world, final double x, final double y, final double z, final double vX, final double vY, final double vZ, final ParticleManager spawner1) {
        super(world, x, y, z);
        super.motionX = vX;
        super.motionY = vY;
        super.motionZ = vZ;
        this.spawner = spawner1;
        super.particleSize *= 0.75f;
        // The lifetime is 48 to 59 ticks, and onUpdate measures age against it.
        super.particleAge = 48 + super.random.nextInt(12);
        super.onGround = false;
    }

    @Override public final void onUpdate() {
        super.prevPosX = super.posX;
        super.prevPosY = super.posY;
        super.prevPosZ = super.posZ;
        // Because of the post-increment, the tick where age was particleAge - 1 still runs in
        // full. die() does not return, so the rest of this update also runs.
        if (super.age++ >= super.particleAge) {
            die();
        }
        if (super.age > super.particleAge / 2) {
            // Alpha falls linearly; for example, particleAge 50 and age 40 give 1 - 15/50 = 0.7.
            super.alpha = 1.0f - (super.age - (float) (super.particleAge / 2)) / super.particleAge;
            if (this.hasColor) {
                super.red += (this.red - super.red) * 0.2f;
                super.green += (this.green - super.green) * 0.2f;
                super.blue += (this.blue - super.blue) * 0.2f;
            }
        }
        // This uses integer math; for example, age 25 of 50 gives 167 - 200/50 = 163.
        setBrightness(160 + 7 - (super.age << 3) / super.particleAge);
        super.motionY -= 0.004;
        moveInDirection(super.motionX, super.motionY, super.motionZ);
        super.motionX *= 0.91f;
        super.motionY *= 0.91f;
        super.motionZ *= 0.91f;
        if (super.onGround) {
            super.motionX *= 0.7f;
            super.motionZ *= 0.7f;
        }
        // A trail copy spawns every other tick, during the first half of life only.
        if (this.spawnsChild && super.age < super.particleAge / 2 && (super.age + super.particleAge) % 2 == 0) {
            final ColoredParticle ColoredParticle = new ColoredParticle(super.world, super.posX, super.posY, super.posZ, 0.0, 0.0, 0.0, this.spawner);
            ColoredParticle.setRgb(super.red, super.green, super.blue);
            // The child starts at half its lifetime, so it fades from the start. spawnsChild is
            // not copied, so trails do not branch.
            ColoredParticle.age = ColoredParticle.particleAge / 2;
            if (this.hasColor) {
                ColoredParticle.hasColor = true;
                ColoredParticle.red = this.red;
                ColoredParticle.green = this.green;
                ColoredParticle.blue = this.blue;
            }
            ColoredParticle.fading = this.fading;
            this.spawner.addEffect(ColoredParticle);
        }
    }

    /**
     * Sets the target colour from packed 0xRRGGBB, which onUpdate eases toward; for example,
     * 0xFF8000 gives 1.0, 0.502 and 0.0.
     */
    public final void applyColor(final int n) {
        this.red = (n >> 16 & 0xFF) / 255.0f;
        this.green = (n >> 8 & 0xFF) / 255.0f;
        this.blue = (n & 0xFF) / 255.0f;
        this.hasColor = true;
    }

    /**
     * Unlike applyColor, this sets the current colour at once and leaves the target unchanged.
     */
    public final void setColor(final int n) {
        setRgb((n >> 16 & 0xFF) / 255.0f, (n >> 8 & 0xFF) / 255.0f, (n & 0xFF) / 255.0f);
    }

    @Override public final void renderParticle(final Tessellator tessellator1, final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        // When fading, the particle draws only in alternating three-tick blocks after the first
        // third of its life.
        if (!this.fading || super.age < super.particleAge / 3 || (super.age + super.particleAge) / 3 % 2 == 0) {
            super.renderParticle(tessellator1, n, n2, n3, n4, n5, n6);
        }
    }

    @Override public final int getFallDamage(final float n) {
        return 15728880;
    }

    @Override public final float getAlpha(final float n) {
        return 1.0f;
    }

    @Override public final boolean isInvulnerable() {
        return false;
    }

    @Override public final AABB getRenderType() {
        return null;
    }
}
