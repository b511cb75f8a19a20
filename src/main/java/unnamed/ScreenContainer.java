package unnamed;

/**
 * The anvil container under the name that the anvil screen uses.
 */
public class ScreenContainer extends AnvilContainer {

	public ScreenContainer(Evaluator playerInventory, World world, int x, int y, int z, AbstractLivingEntity player) {
		super(playerInventory, world, x, y, z, player);
	}
}
