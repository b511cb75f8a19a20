/*
 * Builds an EntitySprite as the model, passing the position's coordinates in x, z, y order.
 */
package unnamed;

public final class EntitySpriteItemRenderer extends AbstractItemRenderer {
    @Override
    public final ParticleSpawner createModel(World world, Point3D position) {
        return new EntitySprite(world, position.getX(), position.getZ(), position.getY());
    }
}
