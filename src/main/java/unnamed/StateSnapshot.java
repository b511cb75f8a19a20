/*
 * A Widget subtype holding an array of LookupEntry values and a dirty flag.
 */
package unnamed;

public final class StateSnapshot extends Widget {

	private LookupEntry  lookupTable[];
	private boolean     dirty;
}
