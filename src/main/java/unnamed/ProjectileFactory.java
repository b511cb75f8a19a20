/*
 * Creates an AmbientEffectEntity at a point, passing the position's X, Z and Y in that order.
 */
package unnamed;

public final class ProjectileFactory extends AbstractItemRenderer {

	@Override
	public final ParticleSpawner createModel(World world, Point3D position) {
        return new AmbientEffectEntity(world, position.getX(), position.getZ(), position.getY());
    }
}
