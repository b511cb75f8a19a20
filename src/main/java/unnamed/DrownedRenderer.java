package unnamed;

/**
 * The emote task that EntityTracker registers under id 8. The code does not say which animation
 * it plays, so this placeholder plays none and runs out at once.
 */
public class DrownedRenderer extends BaseTask {

	public DrownedRenderer() {
		super("DrownedRenderer", new TileCache(0L));
	}

	@Override
	public void perform(SkinnedClientPlayer entity, ModelBase modelBase) {
	}
}
