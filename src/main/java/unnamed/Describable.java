/*
 * Declares one method that returns a string description of the implementer.
 */
package unnamed;

public interface Describable {
	public abstract String describe();
}
