package unnamed;

/**
 * Holds one private reference to a status window and nothing more.
 */
public final class StatusWindowHolder {
	
	private StatusWindow statusWindow;

}
