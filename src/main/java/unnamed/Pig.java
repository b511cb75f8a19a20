package unnamed;

/**
 * A mob that Biome spawns; the code names it nowhere else and gives it no behaviour of its own.
 * Listed among the creatures, it has the animal base, so the spawner counts it against their cap;
 * its young are of its own kind.
 */
public class Pig extends BreedableAnimal {
    public Pig(World world) {
        super(world);
    }

    @Override
    public CooldownEntity createChild(CooldownEntity other) {
        return new Pig(this.world);
    }
}
