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

	public final int getGlTextureId() {
		return getTimer();
	}

	public final void deleteTexture() {
		release();
	}

	// the loading, under the names that the textures override
	@Override
	public void setControl(PackSource source) {
		loadTexture(source);
	}

	public void loadTexture(PackSource source) {
		load(source);
	}

	public void load(PackSource source) {
		onReload(source);
	}

	public void onReload(PackSource source) {
	}

	// a texture that does not animate has nothing to do each tick
	@Override
	public void onUpdate() {
	}

	@Override
	public final BlockPos getNavigation() {
		return TextureUtil.getOrCreateTexture(this);
	}
}
