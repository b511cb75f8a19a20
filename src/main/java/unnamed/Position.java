/*
 * Holds a 2D float coordinate; the constructor sets only posX and posY.
 */
package unnamed;

public final class Position
{
	public float posY;
	private AbstractConfigEntry entry;
	private TextureDownloader downloader;
	public float posX;
	
	public Position(float posX, float posY)
	{
		this.posX = posX;
		this.posY = posY;
	}
}
