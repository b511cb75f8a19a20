package unnamed;

/**
 * Holds one StatusWindow in a private field with no accessor.
 */
public final class StatusWindowHolder {

	private StatusWindow table;

}
