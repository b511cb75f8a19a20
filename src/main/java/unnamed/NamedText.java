/*
 * Text that describes itself, matches a name and copies itself.
 */
package unnamed;

public interface NamedText {
	@Override
	String toString();
	String describe();
	boolean matchesName(String name);
	NamedText copy();
}
