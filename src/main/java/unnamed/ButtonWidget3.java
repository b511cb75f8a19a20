/*
 * Draws a rectangular button from a shared texture and tests mouse points against its bounds.
 * Drawing runs renderButton → render → drawButton: the texture halves, then the drawExtra hook,
 * then the centred label. The click test runs contains → mousePressed → mouseClicked → placeAt.
 * The hover state picks both the texture row and the label colour.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ButtonWidget3 extends ScreenDrawer
{
	public int width = 200;
	private UnicodeFontRenderer2 fontRenderer;

	/** Button ID */
	public int buttonId;
	public static ResourceLocation buttonTexture = new ResourceLocation(StringConstants3.stringTable[536]);
	public boolean visible;
	public int height = 20;
	
	
	public boolean hovered;
	public int y;

	public String label;
	public int x;
	
	public boolean enabled = true;

	// the drawing, under the names that the buttons override
	public void renderButton(GameClient client, int mouseX, int mouseY)
	{
		this.render(client, mouseX, mouseY);
	}

	public void render(GameClient client, int mouseX, int mouseY)
	{
		this.drawButton(client, mouseX, mouseY);
	}

	/**
	 * Draws this button to the screen.
	 */
	public void drawButton(GameClient client, int mouseX, int mouseY)
	{
		if (this.visible)
		{
			UnicodeFontRenderer2 font = client.fontRenderer;
			GameClient client2 = client;
			client.textureManager.bindTexture(buttonTexture);
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
			// Only a visible button refreshes hovered, and only here. The bounds are half-open: a
			// point at x + width is outside.
			this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
			int hoverState = this.getHoverState(this.hovered);
			GL11.glEnable(GL11.GL_BLEND);
			GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			// The left half starts at texture column 0. Each hover state takes a 20-pixel-tall row
			// starting at v = 46, so an enabled, hovered button (state 2) reads from v = 86.
			this.drawTexturedRect(this.x, this.y, 0.0f, (float)(46 + hoverState * 20), this.width / 2, this.height);
			// The right half ends at texture column 200, so both ends of the strip show at any
			// width; a 100-wide button reads u 150 to 200. Integer halving drops a pixel for odd
			// widths: 101 draws as 50 + 50.
			this.drawTexturedRect(this.x + this.width / 2, this.y, (float)(200 - this.width / 2), (float)(46 + hoverState * 20), this.width / 2, this.height);
			this.drawExtra(client, mouseX, mouseY);
			int color = 14737632;

			// Disabled wins over hovered, so a disabled button never takes the hover colour.
			if (!this.enabled)
			{
				color = 10526880;
			}
			else if (this.hovered)
			{
				color = 16777120;
			}

			// The text is centred assuming an 8-pixel line: with height 20 it is drawn at y + 6.
			this.drawCenteredString(font, this.label, this.x + this.width / 2, this.y + (this.height - 8) / 2, color);
		}
	}
	
	public int getWidth()
	{
		return this.width;
	}

	public void onClick(int mouseX, int mouseY)
	{
		this.drawSlotLabel(mouseX, mouseY);
	}

	public void drawSlotLabel(int mouseX, int mouseY)
	{
	}

	public void onDrag(int mouseX, int mouseY)
	{
		this.onRelease(mouseX, mouseY);
	}

	public void onRelease(int mouseX, int mouseY)
	{
	}

	public void playSound(SoundLoader soundHandler)
	{
		soundHandler.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
	}

	/**
	 * Returns 0 when disabled, 2 when enabled and hovered, and 1 otherwise; drawButton uses this
	 * as the texture row index.
	 */
	public int getHoverState(boolean mouseOver)
	{
		int state = 1;

		if (!this.enabled)
		{
			state = 0;
		}
		else if (mouseOver)
		{
			state = 2;
		}

		return state;
	}

	public void drawExtra(GameClient client, int mouseX, int mouseY)
	{
		this.mouseDragged(client, mouseX, mouseY);
	}

	public void mouseDragged(GameClient client, int mouseX, int mouseY)
	{
	}

	public void drawTooltip(GameClient client, int mouseX, int mouseY)
	{
		this.renderButton(client, mouseX, mouseY);
	}

	public void drawScreen(int mouseX, int mouseY)
	{
		this.onDrag(mouseX, mouseY);
	}

	public void setEventLoop(SoundLoader eventLoop)
	{
		this.playSound(eventLoop);
	}

	public ButtonWidget3(int buttonId, int x, int y, String label)
	{
		this(buttonId, x, y, 200, 20, label);
	}

	/**
	 * The button starts visible, and enabled stays true from its field initializer.
	 */
	public ButtonWidget3(int buttonId, int x, int y, int width, int height, String label)
	{
		this.visible = true;
		this.buttonId = buttonId;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.label = label;
	}

	// the click test, under the names that the buttons override
	public boolean contains(GameClient client, int mouseX, int mouseY)
	{
		return this.mousePressed(client, mouseX, mouseY);
	}

	public boolean mousePressed(GameClient client, int mouseX, int mouseY)
	{
		return this.mouseClicked(client, mouseX, mouseY);
	}

	public boolean mouseClicked(GameClient client, int mouseX, int mouseY)
	{
		return this.placeAt(client, mouseX, mouseY);
	}

	public boolean placeAt(GameClient client, int mouseX, int mouseY)
	{
		// Unlike hovered, a hit also needs the button to be enabled and visible, with the same
		// half-open bounds.
		if (this.enabled && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height)
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	
}
