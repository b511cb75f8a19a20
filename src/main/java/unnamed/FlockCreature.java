package unnamed;

/**
 * A mob that the dense forest biome spawns; the code names it nowhere else and gives it no
 * behaviour of its own. Listed among the creatures, it has the animal base, so the spawner counts
 * it against their cap; its young are of its own kind.
 */
public class FlockCreature extends BreedableAnimal {
    public FlockCreature(World world) {
        super(world);
    }

    @Override
    public CooldownEntity createChild(CooldownEntity other) {
        return new FlockCreature(this.world);
    }
}
