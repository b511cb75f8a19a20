/*
 * Simulates a tiny bluish, unlit particle that does not move, because its initial motion is
 * zeroed. It is removed once the tile it occupies is not air or its countdown runs out.
 */
package unnamed;

public final class DropParticle extends Particle2
{
    private BytePacket renderState;
    private IndexedMapEntry sink;
    private IndexedEntries bounds;

    public DropParticle(final World world, final double x, final double y, final double z, final double vX, final double vY, final double vZ) {
        super(world, x, y - 0.125, z, vX, vY, vZ);
        super.red = 0.4f;
        super.green = 0.4f;
        super.blue = 0.7f;
        setBrightness(0);
        setSize(0.01f, 0.01f);
        super.particleSize *= super.random.nextFloat() * 0.6f + 0.2f;
        super.motionX = vX * 0.0;
        super.motionY = vY * 0.0;
        super.motionZ = vZ * 0.0;
        // A lifetime of 16 / (0.2 to 1.0) gives 16 to 80 ticks. Here particleAge counts down
        // rather than being compared to an age.
        super.particleAge = (int)(16.0 / (Math.random() * 0.8 + 0.2));
    }

    @Override public final void onUpdate() {
        super.prevPosX = super.posX;
        super.prevPosY = super.posY;
        super.prevPosZ = super.posZ;
        moveInDirection(super.motionX, super.motionY, super.motionZ);
        // Samples the tile containing the particle's floored position after the move.
        final Block Block1 = super.world.sampleTile(MathHelper2.floorDouble(super.posX), MathHelper2.floorDouble(super.posY), MathHelper2.floorDouble(super.posZ));
        if (Block1.material != Material3.AIR) {
            die();
        }
        if (super.particleAge-- <= 0) {
            die();
        }
    }
}
