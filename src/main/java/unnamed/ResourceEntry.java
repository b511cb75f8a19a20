/*
 * Pairs an item with a name and a label, all three set by the constructor.
 */
package unnamed;

public final class ResourceEntry {
	public String name;
	private TextBuffer buffer;
	public Item item;
	private Packet3 packet;
	public String label;
	private CapeButton button;

	/**
	 * Stores the arguments as given, with no null checks.
	 */
	public ResourceEntry(Item item, String name, String label) {
		this.item = item;
		this.name = name;
		this.label = label;
	}
}
