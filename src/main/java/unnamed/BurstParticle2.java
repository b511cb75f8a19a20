/*
 * Draws nothing itself: each update scatters six named particles around its position, and after
 * eight updates it dies, which makes an eight-step burst.
 */
package unnamed;

public final class BurstParticle2 extends Particle2 {

    private int ticksAlive;
    private int age6;
    private HandshakeStatusMap spawnSource;

    @Override
    public final int fetchResult() {
        return 1;
    }

    @Override
    public final void renderFrame(Tessellator tessellator, float f1, float f2, float f3, float f4, float f5, float f6) {
    }

    @Override
    public final void m_() {
        // Each offset is the difference of two uniform draws times 4, so it falls within (-4, 4)
        // and clusters near the centre.
        for (int i = 0; i < 6; ++i) {
            double x = this.posX + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
            double y = this.posY + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
            double z = this.posZ + (this.random.nextDouble() - this.random.nextDouble()) * 4.0D;
            World target = this.world;
            String particleName = ConstantStrings.stringPool[35];
            float age = this.age6;
            // age / 8 runs from 0 on the first update to 7/8 on the last.
            target.spawnParticle(particleName, x, y, z, age / 8.0F, 0.0D, 0.0D);
        }
        
        ++this.age6;
        if (this.age6 == 8) {
            this.die();
        }
    }

    public BurstParticle2(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        // The motion arguments are dropped, so the parent always gets zero motion.
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
    }
}
