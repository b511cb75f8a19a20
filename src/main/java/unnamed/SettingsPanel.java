/*
 * Settings panel with three options: a toggle, a scale from 0.01 to 100 (default 10) and a color
 * (default -1) shown only while the toggle is on. On each RenderEvent, renderGlint prepares the
 * renderer and writes an RGB tint into every render batch pass found under a fixed name.
 * Brightness comes from the scale. The color comes from the hue when the toggle is on and is
 * otherwise -1.
 */
package unnamed;

import com.google.common.base.Throwables;

public final class SettingsPanel extends LayoutElement
{
	private ConfigOption scaleSetting;
	public ConfigOption enchantSetting;
	private ConfigOption hueSetting;
	
	
	public final void renderGlint(final RenderEvent event) {
		// Runs only while the template's enchantSetting is null and its renderer is not ready.
		// After prepare(), readiness is checked again before any tint is written.
		if (this.layoutTemplate.enchantSetting == null && !this.layoutTemplate.entityRenderer.isReady()) {
			this.layoutTemplate.entityRenderer.prepare();
			final WorldRenderer worldRenderer = GameClient.getInstance().entityRenderer;
			final UiLayout activeFog = worldRenderer.activeFog;
			try {
				if (this.layoutTemplate.entityRenderer.isReady() && this.layoutTemplate.currentTarget != null) {
					for (final RenderBatch node : activeFog.nodes) {
						final UniformBuffer tint = node.batchKey.findPass(StringConstants3.stringTable[659]);
						if (tint != null) {
							// With the toggle off, scale 10 gives 1 - 0.1 * 0.9 = 0.91 and scale
							// 100 gives 0.1, so a higher scale makes the tint darker.
							float brightness = 1.0f - this.scaleSetting.getFloatValue() / 100.0f * 0.9f;
							if (this.enchantSetting.isReady()) {
								// With the toggle on, scale 10 gives 0.7 + 0.03 - 0.01 = 0.72 and
								// scale 100 gives 0.99, so here a higher scale makes it brighter.
								brightness = 0.7f + this.scaleSetting.getFloatValue() / 1000.0f * 3.0f - 0.01f;
							}
							// each channel of the chosen color is scaled by the brightness factor
							final int color = this.enchantSetting.isReady() ? this.hueSetting.getColor() : -1;
							// Color -1 has every channel at 0xFF, which is 1.0, so the tint
							// becomes a gray equal to the brightness.
							tint.setVec3(brightness * ((color >> 16 & 0xFF) / 255.0f), brightness * ((color >> 8 & 0xFF) / 255.0f), brightness * ((color & 0xFF) / 255.0f));
						}
					}
				}
			}
			catch (IllegalArgumentException ex) {
				// The checked-free IllegalArgumentException is rethrown through
				// Throwables.propagate rather than swallowed.
				Throwables.propagate(ex);
			}
		}
	}
	
	public SettingsPanel() {
		super(StringConstants3.stringTable[648]);
		// The panel starts out inactive.
		this.setActive(false);
		this.enchantSetting = new ConfigOption(this, StringConstants3.stringTable[649], StringConstants3.stringTable[650]).setValue(Boolean.FALSE).setDefaultValue(Priorities.NORMAL);
		this.scaleSetting = new ConfigOption(this, StringConstants3.stringTable[651], StringConstants3.stringTable[652]).setValue(10.0f).setRange(0.01f, 100.0f).setDescription(StringTable10.strings[617]).setDefaultValue(Priorities.NORMAL);
		// The hue option is offered only while the toggle's value, cast to Boolean, is true.
		this.hueSetting = new ConfigOption(this, StringConstants3.stringTable[653], StringConstants3.stringTable[654]).setValue(-1).setRange(Integer.MIN_VALUE, Integer.MAX_VALUE).setDefaultValue(Priorities.NORMAL).setCondition(() -> (Boolean)this.enchantSetting.getValue());
		this.setLayoutParams(new ResourceLocation(StringConstants3.stringTable[655]), 40, 40);
		this.layoutName = StringConstants3.stringTable[656];
		this.setTags(new String[] { StringConstants3.stringTable[657], StringConstants3.stringTable[658] });
		// The listener is registered once here and is not removed in this code.
		this.registerListener(RenderEvent.class, this::renderGlint);
	}
}
