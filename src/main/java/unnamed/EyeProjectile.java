package unnamed;

/**
 * The eye entity under the name that the entity tracker tests for when it picks the spawn packet;
 * EnderEye implements it.
 */
public interface EyeProjectile {
}
