package unnamed;

public final class MipLevelSize {

	public int levels;
	// the level count above, under the name that the screens read
	public int scaleFactor, scaleSetting, value;

	public int width;
	public int height;

	public double tileWidth;
	public double tileHeight;


	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public MipLevelSize(GameClient settings, int width, int height) {
		this.width = width;
		this.height = height;
		levels = 1;
		boolean renderThree = settings.isReadyToRender();
		int mipLimit;
		// A guiScale of zero is treated as a cap of 1000.
		if ((mipLimit = settings.gameSettings.guiScale) == 0) {
			mipLimit = 1000;
		}

		// grow the level while each tile still keeps at least 320x240
		while (levels < mipLimit) {
			int nextLevel = levels + 1;
			if ((this.width / nextLevel) >= 320 && (this.height / nextLevel) >= 240) {
				levels = nextLevel;
			} else {
				break;
			}
		}

		// An odd count above 1 drops by one when ready to render, so 3 becomes 2.
		if (renderThree && (levels % 2) != 0 && levels != 1) {
			--levels;
		}
		// For 1920x1080 the count is 4, giving tiles of 480x270.
		tileWidth = this.width / (double) levels;
		tileHeight = this.height / (double) levels;
		this.width = MathHelper2.ceilDouble(tileWidth);
		this.height = MathHelper2.ceilDouble(tileHeight);
		this.scaleFactor = levels;
		this.scaleSetting = levels;
		this.value = levels;
	}

	public MipLevelSize(GameClient settings) {

	}
}
