/*
 * Item handler that passes each target and value to the target's sync together with the stored
 * dataRef and owner, which callers set directly.
 */
package unnamed;

public final class Serializer implements ItemHandler {
	public Entity owner;
	private SettingVisitorAdapter helper;
	private StatusWindow cache;
	public LivingEntity dataRef;
	private UnicodeFontRenderer index;

	public Serializer(Object o) {
		this();
	}

	@Override
	public final void handle(BlockType2 target, int value) {
		target.sync(this.dataRef, this.owner, value);
	}

	public Serializer() {
	}
}
