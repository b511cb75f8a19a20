/*
 * Plain data holder for a labelled entry with an enabled flag, timestamped in milliseconds at
 * construction.
 */
package unnamed;

import java.awt.Color;

public final class ColorEntry
{
	public ColorEntry(String label, boolean enabled)
	{
		this.label = label;
		this.enabled = enabled;
		createdAt = System.currentTimeMillis();
	}

	private OptionsScreen3 listener;
	public String label;
	public long createdAt;
	/**
	 * The field initializer runs first, so the constructor argument always replaces this false.
	 */
	public boolean enabled = false;
	public long sizeBytes;
	public Vec3 target;
	public Color color;
	
}
