/*
 * Chooses one of its SizedValue entries at random, with probability proportional to each entry's
 * getSize. It returns that entry's EntityState after multiplying posX by the pitch and posY by the
 * volume passed to the constructor. getSize totals the entries' weights.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class WeightedRandomSelector implements SizedValue {

	private ClassRefHolder sampler;
	private Random random = new Random();
	public ResourceLocation group;
	public ResourceLocation location;
	private double weight;
	private StringTag2 helper;
	private double scale;
	public BlockCategory target;
	public List entries = Lists.newArrayList();
	/** The same list, under the name that the sound loader adds to it by. */
	public List posX = this.entries;

	public final EntityState selectRandom() {
		int count = this.getSize();
		
		// An empty list or all-zero weights yields the default sound instead of calling
		// nextInt(0), which would throw.
		if (this.entries.isEmpty() || count == 0) {
			return SoundLoader.DEFAULT_SOUND;
		}
		int index = this.random.nextInt(count);
		Iterator iterator = this.entries.iterator();
		SizedValue entry;

		// walk the entries until the accumulated weight passes the random index
		do {
			if (!iterator.hasNext()) {
				return SoundLoader.DEFAULT_SOUND;
			}

			entry = (SizedValue) iterator.next();
			// With weights 2 and 3 (total 5), index 0 or 1 falls below zero at the first entry,
			// and index 2 to 4 only at the second.
			index -= entry.getSize();
		} while (index >= 0);

		EntityState state = (EntityState) entry.getValue();
		EntityState entity = state;
		entity.posX *= scale;
		entity = state;
		entity.posY *= weight;
		return state;
	}

	@Override
	public final Object getValue() {
		return this.selectRandom();
	}

	@Override
	public final int getSize() {
		int count = 0;
		SizedValue entry;

		for (Iterator iterator = this.entries.iterator(); iterator.hasNext(); count += entry.getSize()) {
			entry = (SizedValue) iterator.next();
		}

		return count;
	}
	
	public WeightedRandomSelector(ResourceLocation group, double pitch, double volume, BlockCategory target) {
		this.group = group;
		this.location = group;
		this.weight = volume;
		this.scale = pitch;
		this.target = target;
	}

}
