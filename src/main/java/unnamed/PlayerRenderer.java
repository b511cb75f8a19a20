package unnamed;

/**
 * The emote task that EntityTracker registers under id 2. The code does not say which animation
 * it plays, so this placeholder plays none and runs out at once.
 */
public class PlayerRenderer extends BaseTask {

	public PlayerRenderer() {
		super("PlayerRenderer", new TileCache(0L));
	}

	@Override
	public void perform(SkinnedClientPlayer entity, ModelBase modelBase) {
	}
}
