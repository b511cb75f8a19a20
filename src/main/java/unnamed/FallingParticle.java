/*
 * Particle that drifts slowly upward and loses speed each tick, dimming over a random lifetime
 * before it dies.
 */
package unnamed;

public final class FallingParticle extends Particle2 {

    public int lifeOffset;
    private FileResource fileResource;

    @Override
    public final void renderParticle(Tessellator tessellator, float f,
            float f1, float f2, float f3,
            float f4, float f5) {
        super.renderParticle(tessellator, f, f1, f2, f3, f4, f5);
    }

    public FallingParticle(World world, double d, double d1, double d2,
            double d3, double d4, double d5) {
        super(world, d, d1, d2, d3, d4, d5);
        lifeOffset = 128;
        motionY *= 0.20000000298023224D;
        if (d3 == 0.0D && d5 == 0.0D) {
            motionX *= 0.10000000149011612D;
            motionZ *= 0.10000000149011612D;
        }
        particleSize *= 0.75F;
        // Lifetime is 8 divided by a value in [0.2, 1.0), so it falls between 8 and 40 ticks; a
        // random draw of 0.5 gives 8 / 0.6, truncated to 13.
        particleAge =
                (int) (8D /
                        (Math.random() * 0.80000000000000004D + 0.20000000000000001D));
        noClip = false;
    }

    @Override
    public final void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        // The post-increment compares the old age, so death is flagged on the update where age
        // reaches particleAge, and that update still moves the particle.
        if (age++ >= particleAge) {
            die();
        }
        // Brightness falls from lifeOffset + 7 toward lifeOffset - 1 over the lifetime; with
        // particleAge 16 and age 8 it is 128 + 7 - 4 = 131.
        setBrightness(lifeOffset + (7 - (age << 3) / particleAge));
        motionY += 0.0040000000000000001D;
        moveInDirection(motionX, motionY, motionZ);
        // An unchanged height after moving means vertical motion was blocked, so horizontal speed
        // is raised by ten percent.
        if (posY == prevPosY) {
            motionX *= 1.1000000000000001D;
            motionZ *= 1.1000000000000001D;
        }
        motionX *= 0.95999997854232788D;
        motionY *= 0.95999997854232788D;
        motionZ *= 0.95999997854232788D;
        if (onGround) {
            motionX *= 0.69999998807907104D;
            motionZ *= 0.69999998807907104D;
        }
    }
}
