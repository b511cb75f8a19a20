/*
 * Directional block on Material3.Hitbox with the DEFAULT object type. writeTo reads two
 * ShaderParams named by getYOffset() plus fixed suffixes, and stateFromMeta returns the second one
 * for every meta value.
 */
package unnamed;

public final class PairedStateHolder extends DirectionalBlock {
	private ShaderParams profiler;
	private ShaderParams FontRenderer2;

	public PairedStateHolder() {
		super(Material3.Hitbox);
		GameObjectType type = GameObjectType.DEFAULT;
		PairedStateHolder self = this;
		blockPathway = type;
	} @Override public final ShaderParams stateFromMeta(int i) {
		return FontRenderer2;
	} @Override public final void writeTo(IconRegister reader) {
		profiler = reader.read(getYOffset() + LangStrings.strings[59]);
		FontRenderer2 = reader.read(getYOffset() + LangStrings.strings[58]);
	}


}
