/*
 * Builds a text label around the stored index, and the largest int value gets extra text wrapped
 * around the label.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LabelCallable implements Callable {
	private int index;

	public final Object call() {
		String str = StringTable10.strings[91] + this.index + StringTable10.strings[92];
		if (this.index == 2147483647)
			str = StringTable10.strings[93] + str + LiteralStrings.strings[56];
		return str;
	}

	public LabelCallable(ParentHolder parent, int index) {
		this.index = index;
	}
}
