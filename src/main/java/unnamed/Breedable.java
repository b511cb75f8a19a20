package unnamed;

/**
 * Marks the animals that breed.
 */
public interface Breedable {
}
