/*
 * Holds four public byte values, copied in argument order from the constructor.
 */
package unnamed;

public final class TexCoords {
	private Level level;
	private TextLabel label;
	private MapData faceData;
	private NamedFlagPacket flagPacket;
	public byte x1;
	public byte y1;
	public byte x2;
	public byte y2;
	private TemplePiece vertexData;

	public TexCoords(MapData entity, byte offsetX, byte offsetY, byte width, byte height) {
		this.x1 = offsetX;
		this.y1 = offsetY;
		// The width and height arguments are stored as given in x2 and y2, not added to the
		// offsets.
		this.x2 = width;
		this.y2 = height;
	}
}
