package unnamed;

public final class RenderSettings {

	public int width;
	public int quality;
	public int depth;
	public int height;
	private Options format;
	private FontAtlas encoder;

	/**
	 * The argument is ignored, and every field stays zero or null.
	 */
	public RenderSettings(FontAtlas context) {

	}
}
