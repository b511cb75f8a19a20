/*
 * Callback that receives a pack source to act on.
 */
package unnamed;

public interface Handler {
	void handle(PackSource pack);
}
