/*
 * A particle that starts offset from its spawn point by its motion values and ends back at that
 * point over a 40 to 49 tick life. Each tick, m_ derives its position from the age ratio t = age /
 * particleAge instead of adding velocity. The same ratio fades alpha in, and raises brightness and
 * the sky-light value toward full as the particle ages.
 */
package unnamed;

public final class FadingParticle extends Particle2 {
    private double startY;
    private float baseAlpha;
    private double startX;
    private double startZ;

    // Raises the sky-light part of the packed light value as the particle ages
    @Override
    public final int getFallDamage(float partialTicks) {
        int light = super.getFallDamage(partialTicks);
        float ratio = (float) age / particleAge;
        ratio = (ratio * ratio) * (ratio * ratio);
        int low = light & 0xff;
        int high = (light >> 16) & 0xff;
        // Adds t^4 * 240; at t = 0.5 that is 0.0625 * 240 = 15, and the sum is capped at 240.
        int sky = high + (int) (ratio * 15.0F * 16.0F);
        if (sky > 240) sky = 240;
        return low | (sky << 16);
    }

    @Override
    public final float getBrightness(float partial) {
        float base = super.getBrightness(partial);
        float f2;
        float f3 = ((f2 = (float) age / particleAge) * f2 * f2 * f2);
        // Blends toward 1 by t^4, so brightness is unchanged at birth and full at the end.
        return base * (1.0F - f3) + f3;
    }

    public FadingParticle(World world, double x, double y, double z, double motX, double motY, double motZ) {
        super(world, x, y, z, motX, motY, motZ);
        motionX = motX;
        motionY = motY;
        motionZ = motZ;
        posX = x;
        startX = x;
        posY = y;
        startY = y;
        posZ = z;
        startZ = z;
        // The colour scale is 0.4 to 1.0, with green at 0.3 and blue at 0.9 of it; base alpha is
        // 0.5 to 0.7.
        float factor = random.nextFloat() * 0.6F + 0.4F;
        baseAlpha = random.nextFloat() * 0.2F + 0.5F;
        alpha = baseAlpha;
        red = 1.0F * factor;
        green = 1.0F * factor * 0.3F;
        blue = 1.0F * factor * 0.9F;
        particleAge = (int) (Math.random() * 10.0) + 40;
        onGround = true;
        setBrightness((int) (Math.random() * 8.0));
    }

    @Override
    public final void renderParticle(Tessellator tessellator, float partialTicks, float f, float g, float h, float i, float j) {
        // The fade runs from alpha 0 at birth up to baseAlpha at the end of life.
        float ratio = 1.0F - (age + partialTicks) / particleAge;
        float f6 = 1.0F - ratio * ratio;
        alpha = baseAlpha * f6;
        super.renderParticle(tessellator, partialTicks, f, g, h, i, j);
    }

    @Override
    public final void m_() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;

        // Moves from the spawn offset back toward the start point as the particle ages
        float t = (float) age / particleAge;
        float eased = t;
        // factor = 1 - (2t^2 - t): t = 0 gives 1, t = 0.25 gives 1.125 (a slight outward swing), t
        // = 0.5 gives 1, t = 1 gives 0.
        float curve = -eased + eased * eased * 2.0F;
        float factor = 1.0F - curve;

        posX = startX + motionX * factor;
        posY = startY + motionY * factor + (1.0F - t);
        posZ = startZ + motionZ * factor;
        // Age is compared before it is incremented, so the particle dies on the tick its age
        // reaches particleAge.
        if (age++ >= particleAge) {
            setDead();
        }
    }
}
