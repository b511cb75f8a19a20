package unnamed;

public final class RenderSettings {

	public int width;
	public int quality;
	public int depth;
	public int height;
	private Options format;
	private FontAtlas encoder;
	/** When set, blocks drawn as items take the block renderer's own face shading. */
	public static boolean fastTable;

	/**
	 * The argument is ignored, and every field stays zero or null.
	 */
	public RenderSettings(FontAtlas context) {

	}

	public static boolean useFastTable() {
		return fastTable;
	}
}
