package unnamed;

import java.util.concurrent.Callable;

public final class CachedValueCallable implements Callable {
	private int index;

	public CachedValueCallable(ParticleEngine engine, int index) {
		this.index = index;
	}

	@Override
	public final Object call() {
		CachedValueCallable self = this;
		if(this.index == 0) {
			return StringTable.ColorTable[0];
		} else if(self.index == 1) {
			return StringTable.ColorTable[1];
		} else if(self.index == 2) {
			return StringTable.ColorTable[2];
		} else if(self.index == 3) {
			return StringTable.ColorTable[3];
		} else {
			int value = self.index;
			return StringTable.ColorTable[4] + value;
		}
	}
}
