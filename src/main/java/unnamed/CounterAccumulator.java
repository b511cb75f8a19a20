/*
 * Adds getMaxStack for each handled block type and index to total, passing the current source menu
 * item.
 */
package unnamed;

public final class CounterAccumulator implements ItemHandler {

	public CounterAccumulator(Object unused) {
		this();
	}

	@Override
	public final void handle(BlockType2 blockType, int index) {
		this.total += blockType.getMaxStack(index, this.source);
	}

	public CounterAccumulator() {}

	public MenuItem source;
	public int total;

}
