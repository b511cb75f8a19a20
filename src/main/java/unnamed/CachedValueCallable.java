/*
 * Maps the stored index to a string when called: indexes 0 to 3 return the first four
 * LiteralStrings entries, and any other index returns entry 4 followed by the number, so 7 gives
 * strings[4] + "7".
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CachedValueCallable implements Callable {
	private int index;

	public CachedValueCallable(ParticleManager engine, int index) {
		this.index = index;
	}

	@Override
	public final Object call() {
		CachedValueCallable self = this;
		if(this.index == 0) {
			return LiteralStrings.strings[0];
		} else if(self.index == 1) {
			return LiteralStrings.strings[1];
		} else if(self.index == 2) {
			return LiteralStrings.strings[2];
		} else if(self.index == 3) {
			return LiteralStrings.strings[3];
		} else {
			int value = self.index;
			return LiteralStrings.strings[4] + value;
		}
	}
}
