/*
 * Produces a colour that fades between an inactive and an active ARGB value each time the flag
 * passed to getColor flips. The last flag seen is kept in active. On a change, getColor records
 * start and end colours and calls refreshColors. While isAnimating reports true, each channel is
 * blended by the inherited computeProgress.
 */
package unnamed;

import java.awt.Color;

public final class AnimatedToggleColor extends LightCurveEntity
{
	private HelpCommand owner;

	private ByteDataPacket progressSource;

	private Color startColor;

	public int activeColor;

	private boolean active;

	private Color endColor;

	private TabButton animator;

	public int inactiveColor;

	private HotbarOverlay posX;

	private MoveHelper dataHolder;


	public AnimatedToggleColor(final long duration, final int inactiveColor, final int activeColor)
	{
		super(duration);
		this.inactiveColor = inactiveColor;
		this.activeColor = activeColor;
	}

	public final Color getColor(final boolean enabled)
	{
		// Colour for the current flag, returned unchanged when no fade is running.
		Color color = new Color(enabled ? this.activeColor : this.inactiveColor, true);
		// Only a change of flag since the last call sets up a fade; repeated calls with the same
		// flag leave start and end as they are.
		if (enabled && !this.active)
		{
			this.active = true;
			this.startColor = new Color(this.inactiveColor, true);
			this.endColor = new Color(this.activeColor, true);
			this.refreshColors();
		}
		else if (this.active && !enabled)
		{
			this.active = false;
			this.startColor = new Color(this.activeColor, true);
			this.endColor = new Color(this.inactiveColor, true);
			this.refreshColors();
		}
		if (this.isAnimating())
		{
			// Linear blend per channel; with progress 0.25, start red 0 and end red 200, red is
			// 0.25*200 + 0.75*0 = 50, truncated by the int cast.
			final float progress = super.computeProgress();
			final int red = (int) Math
					.abs(progress * this.endColor.getRed() + (1.0f - progress) * this.startColor.getRed());
			final int green = (int) Math
					.abs(progress * this.endColor.getGreen() + (1.0f - progress) * this.startColor.getGreen());
			final int blue = (int) Math
					.abs(progress * this.endColor.getBlue() + (1.0f - progress) * this.startColor.getBlue());
			final int alpha = (int) Math
					.abs(progress * this.endColor.getAlpha() + (1.0f - progress) * this.startColor.getAlpha());
			color = new Color(red, green, blue, alpha);
		}
		return color;
	}

	public AnimatedToggleColor(final int inactiveColor, final int activeColor)
	{
		// Default fade duration of 175 passed to the parent.
		this(175L, inactiveColor, activeColor);
	}
}
