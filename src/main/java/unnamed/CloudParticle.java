/*
 * Drifting gray particle: the constructor picks a random shade, size, lifetime and a small
 * fraction of the given velocity, and each update moves it, damps its motion and counts the
 * lifetime down until it is removed.
 */
package unnamed;

public final class CloudParticle extends Particle2
{
    private ResourceRef resource;
    private ParticleEmitter emitter;
    private FlowingFluid spin;
    private VoronoiZoomLayer anchor;

    public CloudParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ)
    {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        red = green = blue = Random5.nextFloat() * 0.1F + 0.2F;
        setParticleAge(0);
        setSize(0.02F, 0.02F);
        particleSize *= Random5.nextFloat() * 0.6F + 0.5F;
        motionX *= 0.019999999552965164;
        motionY *= 0.019999999552965164;
        motionZ *= 0.019999999552965164;
        // Lifetime in ticks runs from 20 to 100: a random factor of 0.2 gives 20 / 0.2 = 100, and
        // 1.0 gives 20.
        particleAge = (int)(20.0D / (Math.random() * 0.8D + 0.2D));
        isCollided = true;
    }

    @Override
    public final void m_()
    {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.99D;
        motionY *= 0.99D;
        motionZ *= 0.99D;

        if (particleAge-- <= 0)
            die();

        return;
    }
}
