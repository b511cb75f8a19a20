/*
 * A single-method interface that resolves a string to a Logger2.
 */
package unnamed;

public interface NamedLookup {

	Logger2 lookup(String string);

}
