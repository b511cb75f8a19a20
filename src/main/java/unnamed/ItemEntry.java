/*
 * A final record of public item text fields; at construction it resolves type from label through
 * the client instance's resource lookup.
 */
package unnamed;

public final class ItemEntry {

	private StatusTask statusTask;
	public String label;
	public String name;
	private String extra;
	public String description;
	public ResourceLocation type;
	public String tooltip;

	public ItemEntry(String name, String extra, String tooltip, String label, String description) {
		this.name = name;
		this.tooltip = tooltip;
		this.label = label;
		this.description = description;
		this.type = ClientMain.getInstance().getOrCreateResource(label);
	}
}
