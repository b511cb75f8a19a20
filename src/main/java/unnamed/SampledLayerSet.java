/*
 * Registers four icons under the texture prefix, which getSampler then picks by layer, so
 * registration must come first; both item lookups give the default item.
 */
package unnamed;

public final class SampledLayerSet extends LayerBase {
	/** icons filled in by registerIcons and picked by layer in getSampler*/
	private ShaderParams[] samplers;

	@Override
	public final ShaderParams getSampler(int direction, int layer) {
		// Layers 0-5 pair onto 0-2, 6 onto 2, 7 and up onto 3.
		if (layer < 7) return samplers[layer == 6 ? 2 : layer >> 1];
		return samplers[3];
	}

	@Override
	public final Item getBaseItem() {
		return GameItems.DEFAULT;
	}

	@Override
	public final void registerIcons(IconRegister ico) {
		samplers = new ShaderParams[4];
		for (int n = 0; n < samplers.length; ++n)
			samplers[n] = ico.registerIcon(getTexturePrefix() + StringTable10.strings[539] + n);
	}

	@Override
	public final Item getFallbackItem() {
		return GameItems.DEFAULT;
	}
}
