/*
 * Holds a single private ConfigTreeModel reference and has no behaviour.
 */
package unnamed;

public final class FieldPair {

	private ConfigTreeModel model;
}
