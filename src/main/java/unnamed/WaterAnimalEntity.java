package unnamed;

/**
 * A mob that lives in water. It may spawn wherever no other entity is in the way, makes its
 * sound less often than land mobs and may despawn.
 */
public abstract class WaterAnimalEntity extends AbstractPathMob {

    public WaterAnimalEntity(World world) {
        super(world);
    }

    @Override
    public boolean canSpawnHere() {
        return world.checkNoEntityCollision(boundingBox, (Entity) null);
    }

    @Override
    public int getAmbientSoundInterval() {
        return 120;
    }
}
