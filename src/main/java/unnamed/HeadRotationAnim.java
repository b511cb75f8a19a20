package unnamed;

/**
 * The emote task that EntityTracker registers under id 7. The code does not say which animation
 * it plays, so this placeholder plays none and runs out at once.
 */
public class HeadRotationAnim extends BaseTask {

	public HeadRotationAnim() {
		super("HeadRotationAnim", new TileCache(0L));
	}

	@Override
	public void perform(SkinnedClientPlayer entity, ModelBase modelBase) {
	}
}
