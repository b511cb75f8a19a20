package unnamed;

/**
 * The spawner cart under the name that its delegating spawner handle uses.
 */
public class OwnerEntity extends WorldEntity {

	public OwnerEntity(final World world) {
		super(world);
	}
}
