package unnamed;

public abstract class AbstractHandle implements Steerable {

	public BlockPos pos;
	private RandomEntityProperties properties;
	private AbstractPathMob pathMob;
	private int displayList;

	{
		// -1 means no texture name has been allocated yet. getTimer allocates one on first use.
		displayList = -1;
	}

	/**
	 * Resets to -1 after deleting, so a later getTimer allocates a fresh name.
	 */
	public final void release() {
		TextureUtil.deleteTexture(this, displayList);
		if (displayList != -1) {
			TextureUtils.deleteTexture(displayList);
			displayList = -1;
		}
	}

	@Override
	public int getTimer() {
		if (displayList == -1) {
			displayList = TextureUtils.genTexture();
		}
		return displayList;
	}

	public final int getId() {
		return getTimer();
	}

	public final int getHandle() {
		return getTimer();
	}

	@Override
	public final BlockPos getNavigation() {
		return TextureUtil.getOrCreateTexture(this);
	}
}
