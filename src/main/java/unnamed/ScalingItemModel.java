/*
 * Renders a living entity that is cast without a check to FlaggedTag. It picks a texture by type
 * and scales equipment by type. When flag 5 is set it skips the death rotation step. For type 0 or
 * a positive skin index, it composes a texture from slotLabels, loads it once into the client
 * texture manager and caches it by name in a static map. Other types map to five fixed locations.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import org.lwjgl.opengl.GL11;

public final class ScalingItemModel extends AbstractCableRenderer
{
	private static ResourceLocation defaultModel;
	private static ResourceLocation smallModel;
	private static ResourceLocation mediumModel;
	private static ResourceLocation largeModel;
	private static ResourceLocation hugeModel;
	private static Map modelMap;
	private WindowCloseListener renderState;
	private SlotArrayFiller textureBinder;
	
	@Override
	public final void renderModelMain(final LivingEntity flaggedTag, final float n, final float n2, float n3, final float n4, final float n5, final float n6)
	{
		final FlaggedTag tag = (FlaggedTag)flaggedTag;
		// One sixteenth is passed as the model scale unit.
		final float n7 = 0.0625f;
		// With flag 5 set, a different render overload is used and getDeathMaxRotation is skipped.
		if (tag.isFlagSet(5)) {
			this.mainModel.render(n, n2, n3, n4, n5, n7, tag);
			return;
		}
		this.getDeathMaxRotation(tag);
		this.mainModel.render(tag, n, n2, n3, n4, n5, n7);
	}
	
	@Override
	public final void renderEquipment(final LivingEntity flaggedTag, final float n) {
		final FlaggedTag tag = (FlaggedTag)flaggedTag;
		float n2 = 1.0F;
		final int type = tag.getType();
		// Type 1 is drawn at 87% and type 2 at 92%; every other type stays at full size.
		if (type == 1) {
			n2 = 0.87F;
		}
		else if (type == 2) {
			n2 = 0.92F;
		}
		// The scale is applied to the current GL matrix before the superclass draws, so it affects
		// everything that draws.
		GL11.glScalef(n2, n2, n2);
		this.superRenderEquipment(tag, n);
	}
	
	@Override
	public final ResourceLocation getTextColor(final Entity entity) {
		final FlaggedTag tag = (FlaggedTag)entity;
		if (tag.getType() == 0 || tag.getSkinIndex() > 0) {
			// soundName is filled lazily because it serves as the cache key.
			if (tag.soundName == null) {
				tag.refreshMoodSounds();
			}
			final String soundName = tag.soundName;
			// textures built from the tag are loaded once and cached by name
			ResourceLocation withPath;
			if ((withPath = (ResourceLocation)modelMap.get(soundName)) == null) {
				withPath = new ResourceLocation(soundName);
				final GameClient getInstance = GameClient.getInstance();
				final ItemRenderEngine hud = getInstance.textureManager;
				final ResourceLocation resourceLocation = withPath;
				if (tag.soundName == null) {
					tag.refreshMoodSounds();
				}
				// The composed texture is registered under the new location before caching, so
				// later calls with the same name skip loading.
				hud.loadTexture(resourceLocation, new ImageCompositor(tag.slotLabels));
				modelMap.put(soundName, withPath);
			}
			return withPath;
		}
		// This point is reached only for a nonzero type with a skin index of 0 or less. Types 1 to
		// 4 get fixed textures and any other type gets defaultModel.
		switch (tag.getType()) {
			case 1: {
				return ScalingItemModel.mediumModel;
			}
			case 2: {
				return ScalingItemModel.smallModel;
			}
			case 3: {
				return ScalingItemModel.largeModel;
			}
			case 4: {
				return ScalingItemModel.hugeModel;
			}
			default: {
				return ScalingItemModel.defaultModel;
			}
		}
	}
	
	private void superRenderEquipment(final LivingEntity colorSettings, final float n) {
		super.renderEquipment(colorSettings, n);
	}
	
	public ScalingItemModel(final LayoutNode layoutNode, final float n) {
		super(layoutNode, n);
	}
	
	static {
		ScalingItemModel.defaultModel = new ResourceLocation(StringConstants3.stringTable[421]);
		ScalingItemModel.smallModel = new ResourceLocation(StringTable4.strings[1004]);
		ScalingItemModel.mediumModel = new ResourceLocation(StringTable4.strings[1005]);
		ScalingItemModel.largeModel = new ResourceLocation(StringTable4.strings[1006]);
		ScalingItemModel.hugeModel = new ResourceLocation(StringTable4.strings[1007]);
		// The map is shared by all instances, and nothing here removes entries.
		ScalingItemModel.modelMap = Maps.newHashMap();
	}
}
