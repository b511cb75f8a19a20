package unnamed;

/**
 * Marks the animals whose breeding also gives the breeding award. The code names no animal of this
 * kind.
 */
public interface BonusBreedAnimal {
}
