package unnamed;

/**
 * The achievement list under the name that the crafting result slot reads it by.
 */
public final class Achievements extends SoundEvents {
}
