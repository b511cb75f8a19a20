/*
 * Extends RegionFile with private state fields and a static limit starting at 2.
 */
package unnamed;

public final class SaveData extends RegionFile {
	private long timestamp;
	private int slotIndex;

	private RenderConfig config;
	private RandomToggleModifier modifier;
	private RuntimeInfo info;

	private static int limit = 2;
	private RenderChunk chunk;
}
