/*
 * Short-lived particle whose colour comes from the constructor's motionX argument and whose
 * opacity is scaled by a factor that defaults to 2. The motion passed to the parent is zero. tick
 * moves it, damps its motion and kills it after six ticks. render ramps its opacity up from zero
 * at the start of its life.
 */
package unnamed;

public final class SmokeParticle4 extends Particle2 {
    private Resources texture;
    private float baseAlpha;
    
    public SmokeParticle4(final World world, final double n, final double n2, final double n3, final double motionX, final double motionY, final double n4, final float n5) {

        super(world, n, n2, n3, 0.0, 0.0, 0.0);
        // Scales whatever motion the parent set to one hundredth, then adds a fixed upward push of
        // 0.2.
        this.motionX *= 0.009999999776482582;
        this.motionY *= 0.009999999776482582;
        this.motionZ *= 0.009999999776482582;
        this.motionY += 0.2;
        // Each channel is 0.35 plus 0.65 times fastSin of the argument, with the three phases a
        // third of a turn apart, so motionX acts as a hue selector.
        this.red = MathHelper2.fastSin(((float)motionX + 0.0f) * 3.1415927f * 2.0f) * 0.65f + 0.35f;
        this.green = MathHelper2.fastSin(((float)motionX + 0.33333334f) * 3.1415927f * 2.0f) * 0.65f + 0.35f;
        this.blue = MathHelper2.fastSin(((float)motionX + 0.6666667f) * 3.1415927f * 2.0f) * 0.65f + 0.35f;
        final float alpha = this.alpha * 0.75f;
        this.alpha = alpha;
        this.alpha = alpha * n5;
        // baseAlpha keeps the full opacity so that render can recompute alpha each frame without
        // compounding.
        this.baseAlpha = this.alpha;
        this.particleAge = 6;
        this.onGround = false;

        this.setBrightness(64);
    }

    @Override
    public final void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        // The post-increment lets six ticks run before setDead is called.
        if (this.age++ >= this.particleAge) {
            this.setDead();
        }
        this.moveInDirection(this.motionX, this.motionY, this.motionZ);
        // If the vertical position did not change, the particle was blocked, so horizontal motion
        // is boosted by 10% before damping.
        if (this.posY == this.prevPosY) {
            this.motionX *= 1.1;
            this.motionZ *= 1.1;
        }
        this.motionX *= 0.6600000262260437;
        this.motionY *= 0.6600000262260437;
        this.motionZ *= 0.6600000262260437;
        if (this.onGround) {
            this.motionX *= 0.699999988079071;
            this.motionZ *= 0.699999988079071;
        }
    }
    
    public SmokeParticle4(final World world, final double n, final double n2, final double n3, final double n4, final double n5, final double n6) {
        this(world, n, n2, n3, n4, n5, n6, 2.0f);
    }
    
    @Override
	public final void render(final Tessellator tessellator, final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        float n7;
        // The fade factor is (age + partial tick) / 6 × 32, clamped to [0, 1]. For example, at age
        // 0 with partial tick 0.06 it is 0.32, and it reaches full opacity once age plus the
        // partial tick reaches 0.1875.
        if ((n7 = (this.age + n) / this.particleAge * 32.0f) < 0.0f) {
            n7 = 0.0f;
        }
        if (n7 > 1.0f) {
            n7 = 1.0f;
        }
        this.alpha = this.baseAlpha * n7;
        super.render(tessellator, n, n2, n3, n4, n5, n6);
    }
}
