/*
 * Creates an arrow entity at the given point and sets its pickupStatus to 1 before returning it.
 */
package unnamed;

public final class EntryFactory
extends AbstractItemRenderer
{
    @Override
    public final ParticleSpawner createModel(World world, Point3D pos)
    {
        final ArrowEntity arrowEntity = new ArrowEntity(world, pos.getX(), pos.getZ(), pos.getY());
        arrowEntity.pickupStatus = 1;
        return arrowEntity;
    }
}
