/*
 * Lazily allocates an integer texture id through TextureUtils on first request and hands it out
 * under several accessor names. The release-style methods free it and reset it to -1, so the next
 * request allocates a fresh id. Loading passes from setControl through loadTexture and load into
 * the empty onReload hook that subclasses override.
 */
package unnamed;

public abstract class AbstractHandle implements Steerable {

	public BlockPos pos;
	/** The GL texture set that TextureUtil caches for this texture. */
	public GlTexture cachedTexture;
	private RandomEntityProperties properties;
	private AbstractPathMob pathMob;
	private int displayList;

	{
		// -1 means no id is held; getTimer allocates one on its first call.
		displayList = -1;
	}

	public final void release() {
		// TextureUtil is notified before the id is cleared; the -1 check keeps an id that was
		// never allocated from being deleted.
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

	public final int getTextureKey() {
		return getTimer();
	}

	public final int getGlTextureId() {
		return getTimer();
	}

	public final int getTextureId() {
		return getTimer();
	}

	public final int allocateTexture() {
		return getTimer();
	}

	public final int initSpritesIndex() {
		return getTimer();
	}

	public final void deleteTexture() {
		release();
	}

	public final void prepare() {
		release();
	}

	public final void clearDirty() {
		release();
	}

	public final void notifyControl() {
		release();
	}

	// the loading, under the names that the textures override
	@Override
	public void setControl(PackSource source) throws java.io.IOException {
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
	public final GlTexture getNavigation() {
		return TextureUtil.getOrCreateTexture(this);
	}
}
