package unnamed;

/**
 * The emote task that EntityTracker registers under id 6. The code does not say which animation
 * it plays, so this placeholder plays none and runs out at once.
 */
public class KnockbackAnim extends BaseTask {

	public KnockbackAnim() {
		super("KnockbackAnim", new TileCache(0L));
	}

	@Override
	public void perform(SkinnedClientPlayer entity, ModelBase modelBase) {
	}
}
