package unnamed;

public final class LayerException extends RuntimeException {
	/**
	 * The parent argument is not stored; only the message is kept.
	 */
	public LayerException(QueueEntry parent, String message) {
		super(message);
	}

	/** The block atlas's connected-texture icons, under the name that the atlas registers them by. */
	public static void registerIcons(TextureAtlas atlas) {
		ConnectedTextureLoader.loadRules(atlas);
	}
}
