package unnamed;

/**
 * Plain mutable holder whose fields start at these defaults, with creativeMode on.
 */
public class DisplaySettings {
	public boolean flipped = false;
	public boolean showGrid = false;
	public boolean creativeMode = true;
	public boolean smooth = false;
	public boolean flying = false;
	public float zoomStep = 0.05F;
	public float opacity = 0.1F;
	public boolean inWater;
	public boolean isFlagged;
	public boolean duration;
	public boolean allowFlying;
	public boolean drawState;
	public boolean isEnabled;
	public boolean dirty;
	public boolean mode;
	private NamedSound palette2;

	public DisplaySettings() {
	}
}
