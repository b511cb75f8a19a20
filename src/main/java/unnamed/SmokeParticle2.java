/*
 * Builds a fading, rising-then-falling puff. The constructor cuts the base class's motion to a
 * tenth, adds the given velocity, and picks a grey shade and a lifetime, all scaled by f. onUpdate
 * applies gravity and drag each tick and kills the particle after particleAge ticks.
 * renderParticle grows the particle from zero to full size early in its life.
 */
package unnamed;

public final class SmokeParticle2 extends Particle2
{

    public SmokeParticle2(World world, double d, double d1, double d2, double d3,
            double d4, double d5)
    {
        this(world, d, d1, d2, d3, d4, d5, 1.0F);
    }

    public SmokeParticle2(World world, double d, double d1, double d2, double d3,
            double d4, double d5, float f)
    {
        super(world, d, d1, d2, d3, d4, d5);
        motionX *= 0.10000000149011612D;
        motionY *= 0.10000000149011612D;
        motionZ *= 0.10000000149011612D;
        motionX += d3;
        motionY += d4;
        motionZ += d5;
        // The shade ranges from 0.7 up to 1.0.
        red = green = blue = 1.0F - (float)(Math.random() * 0.30000001192092896D);
        particleSize *= 0.75F;
        particleSize *= f;
        // baseAlpha keeps the full size that renderParticle scales down.
        baseAlpha = particleSize;
        // The denominator ranges from 0.2 to just under 1.0, so the lifetime runs from 8 to 40
        // ticks before scaling by f.
        particleAge = (int)(8D / (Math.random() * 0.8D + 0.20000000000000001D));
        particleAge = (int)((float)particleAge * f);
        onGround = false;
    }

    @Override
    public final void renderParticle(Tessellator tessellator, float f, float f1,
            float f2, float f3, float f4, float f5)
    {
        // Full size is reached after 1/32 of the lifetime; with particleAge 32, f6 reaches 1 at
        // age 1. The value is then clamped to 0..1.
        float f6 = ((float)age + f) / (float)particleAge * 32F;
        if (f6 < 0.0F)
            f6 = 0.0F;
        if (f6 > 1.0F)
            f6 = 1.0F;
        particleSize = baseAlpha * f6;
        super.renderParticle(tessellator, f, f1, f2, f3, f4, f5);
    }

    @Override
    public final void onUpdate()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // The post-increment compares the old age, and the rest of the tick still runs after
        // setDead.
        if (age++ >= particleAge)
            setDead();
        // Integer brightness falls from 7 toward -1; with particleAge 16 and age 8, it is 7 - 64 /
        // 16 = 3.
        setBrightness(7 - (age << 3) / particleAge);
        // Gravity is applied before the move, then drag is applied after it.
        motionY -= 0.03D;
        moveInDirection(motionX, motionY, motionZ);
        motionX *= 0.99000000953674316D;
        motionY *= 0.99000000953674316D;
        motionZ *= 0.99000000953674316D;
        // Extra horizontal drag applies while onGround is set.
        if (onGround)
        {
            motionX *= 0.69999998807907104D;
            motionZ *= 0.69999998807907104D;
        }
    }

    private float baseAlpha;
}
