package unnamed;

/**
 * The water animal (registered as Chicken, the only WaterAnimalEntity) under the name Biome's
 * water spawn list gives it.
 */
public class Duck extends Chicken {
    public Duck(World world) {
        super(world);
    }
}
