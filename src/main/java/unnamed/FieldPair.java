package unnamed;

/**
 * Pairs a FieldKey with a ConfigTreeModel.
 */
public final class FieldPair {

	private FieldKey key;
	private ConfigTreeModel model;
}
