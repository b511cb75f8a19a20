package unnamed;

import java.util.Comparator;

public final class ValueComparator implements Comparator {

	// Orders build tasks by ascending priority
	@Override
	public final int compare(Object first, Object second) {
		RenderChunk chunkTask1;
		float p1;
		float p2;
		if ((p1 = (chunkTask1 = (RenderChunk)first).distanceSq3d) == (p2 = ((RenderChunk)second).distanceSq3d))
			return 0;
		else
			return p1 > p2 ? 1 : -1;
	}

	// Updates the sort key of the first count tasks from the key provider
	public final void updateAll(RenderChunk[] tasks, int count) {
		// Only indices below count are updated, so count must not exceed tasks.length.
		for (int i = 0; i < count; ++i) {
			RenderChunk task = tasks[i];
			task.updateKey(keyProvider);
		}
	}

	/**
	 * The key provider is passed to every task in updateAll.
	 */
	public ValueComparator(Entity keyProvider) {
		this.keyProvider = keyProvider;
	}

	private Entity keyProvider;
	private BiomeSelectorLayer indexBuffer;
	private RegistryEntry2 sortHelper;
	private ViewModelAnimator tempCache;

}
