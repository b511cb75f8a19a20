package unnamed;

public final class StateHolder7 {
	/**
	 * The only state held here; no method reads or writes it.
	 */
	private ModelPigBaby state;

}
