package unnamed;

/**
 * The ender eye entity that the render manager draws as the ender eye item. Nothing in the code
 * gives it behaviour of its own.
 */
public class EnderEye extends Entity implements EyeProjectile {
    public EnderEye(World world) {
        super(world);
    }
}
