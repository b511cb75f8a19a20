/*
 * A SelectionList whose maxScroll returns the translation of a fixed language key; the constructor
 * hands its arguments to the superclass.
 */
package unnamed;

import java.util.List;

public final class NamedResourceSource extends SelectionList {
	private SteeringPlayer steeringPlayer;
	private KeyValuePair2 keyValuePair;
	private ValueSupplier valueSupplier;
	private EmptyHolder emptyHolder;

	@Override
	public final String maxScroll() {
		return I18n.translate(LangStrings.strings[481]);
	}

	public NamedResourceSource(GameClient client, int i, int j, List list) {
		super(client, i, j, list);
	}
}
