package unnamed;

/**
 * The brewing stand container under the name that the brewing screen uses.
 */
public class StatusBarLayout extends BrewingContainer {

	public StatusBarLayout(Evaluator playerInventory, BrewingStand stand) {
		super(playerInventory, stand);
	}
}
