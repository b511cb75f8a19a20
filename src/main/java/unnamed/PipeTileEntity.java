/*
 * An entity that always renders at full brightness and from any distance, holding a list of
 * PathNode entries that callers add and remove. Each update re-sorts the list into descending
 * natural order. Reading and writing NBT do nothing, so the entries are not saved with the entity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class PipeTileEntity extends Entity {

	private NumericStatsBase listener;
	private HudElement ownerKey;
	private RandomNameProvider pipeOwner;
	private boolean dirty;
	private WanderTask wander;
	private PathNode cachedItem;
	public ArrayList<PathNode> entries = new ArrayList<PathNode>();
	public boolean persistent;

	public PipeTileEntity(World world) {
		super(world);
		persistent = true;
	}

	@Override
	public final int getBrightnessForRender(float pressure) {
		return 0xF000F0;
	}

	@Override
	public final float getBrightness(float pressure) {
		return 1;
	}

	@Override
	public final void onUpdate() {
		// Requires PathNode to be Comparable, and puts the largest entry first.
		Collections.sort(entries, Collections.reverseOrder());
	}

	@Override
	public final void readFromNBT(CompoundTag nbtTagCompound) {}

	@Override
	public final void writeToNBT(CompoundTag nbtTagCompound) {}

	@Override
	public final boolean isInRangeToRender3d(double x, double y, double z) {
		return true;
	}

	public final void addEntry(PathNode node) {
		entries.add(node);
	}

	public final void removeEntry(PathNode node) {
		// Removes the first entry equal to the given node; if none matches, the list is left
		// unchanged.
		entries.remove(node);
	}

	@Override
	public final void tick() {}
}
