/*
 * Checked exception carrying only a message passed to Exception.
 */
package unnamed;

public final class LoadException extends Exception {
	public LoadException(String title) {
		super(title);
	}
}
