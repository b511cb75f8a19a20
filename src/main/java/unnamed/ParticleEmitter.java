/*
 * Particle that draws nothing itself but sprays named particles around an owning entity. Each call
 * to m_ samples random offsets, keeps those inside the unit sphere, and spawns particles near the
 * owner's vertical middle, moving outward with an upward bias. The constructors place it at the
 * owner's centre with the owner's motion and fire one burst at once, and it dies when its tick
 * counter reaches the interval of 3.
 */
package unnamed;

public final class ParticleEmitter extends Particle2 {

    private String particleName;
    private ModelPartInfo particleType;
    private Entity owner;
    private float density;
    private int spawnInterval;
    private int tickCounter;

    @Override
    public final void m_() {
        // Spawn particles at random points inside a unit sphere around the owner
        for (int i = 0; (float) i < 16.0F * density; ++i) {
            // Cube sampling with rejection keeps about 52% of the 16*density tries, so 16 tries
            // yield roughly 8 particles.
            double dx = (double) (Random5.nextFloat() * 2.0F - 1.0F);
            double dy = (double) (Random5.nextFloat() * 2.0F - 1.0F);
            double dz = (double) (Random5.nextFloat() * 2.0F - 1.0F);
            if (dx * dx + dy * dy + dz * dz <= 1.0D) {
                // Offsets are scaled by a quarter of the owner's width and height, so spawns stay
                // within that distance of its centre.
                double x = owner.posX + dx * (double) owner.width / 4.0D;
                double y = owner.boundingBox.minY + (double) (owner.height / 2.0F) + dy * (double) owner.height / 4.0D;
                double z = owner.posZ + dz * (double) owner.width / 4.0D;
                world.spawnParticle(particleName, x, y, z, dx, dy + 0.2D, dz);
            }
        }

        ++tickCounter;
        // The constructor's burst counts as the first tick, so with an interval of 3 there are
        // three bursts: the constructor's, then two updates.
        if (tickCounter >= spawnInterval) {
            die();
        }
    }

    @Override
    public final void spawnParticle(Tessellator tessellator, float f0, float f1, float f2, float f3, float f4, float f5) {
    }

    @Override
    public final int fetchResult() {
        return 3;
    }

    public ParticleEmitter(World world, Entity entity, String name) {
        super(world,
                entity.posX,
                entity.boundingBox.minY + (double) (entity.height / 2.0F),
                entity.posZ,
                entity.motionX,
                entity.motionY,
                entity.motionZ);
        this.owner = entity;
        this.spawnInterval = 3;
        this.particleName = name;
        this.density = 1.0F;
        m_();
    }

    public ParticleEmitter(World world, Entity entity, String name, float density) {
        super(world,
                entity.posX,
                entity.boundingBox.minY + (double) (entity.height / 2.0F),
                entity.posZ,
                entity.motionX,
                entity.motionY,
                entity.motionZ);
        this.owner = entity;
        this.spawnInterval = 3;
        this.particleName = name;
        this.density = density;
        m_();
    }

    public ParticleEmitter(World world, Entity entity) {
        this(world, entity, LangStrings.strings[848]);
    }
}
