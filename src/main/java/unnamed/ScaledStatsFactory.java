/*
 * Halves the inherited height, scales the width by 1.25 and spawns an ItemBurstEntity at the given
 * point.
 */
package unnamed;

public final class ScaledStatsFactory extends AbstractItemRenderer {

    @Override
    public final float getHeight() {
        return super.getHeight() * 0.5F;
    }

    @Override
    public final float getWidth() {
        return super.getWidth() * 1.25F;
    }

    @Override
    public final ParticleSpawner createModel(World world, Point3D options) {
        // The coordinates are passed in X, Z, Y order.
        return new ItemBurstEntity(world, options.getX(), options.getZ(), options.getY());
    }
}
