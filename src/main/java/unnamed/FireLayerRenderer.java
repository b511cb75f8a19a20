package unnamed;

/**
 * The emote task that EntityTracker registers under id 4. The code does not say which animation
 * it plays, so this placeholder plays none and runs out at once.
 */
public class FireLayerRenderer extends BaseTask {

	public FireLayerRenderer() {
		super("FireLayerRenderer", new TileCache(0L));
	}

	@Override
	public void perform(SkinnedClientPlayer entity, ModelBase modelBase) {
	}
}
