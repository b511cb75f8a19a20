/*
 * Draws one key indicator per frame and animates its colours whenever the bound keyboard key or
 * mouse button is pressed or released. The render method compares the current held state with the
 * pressed field to catch each press or release edge. On an edge it restarts startTime and reloads
 * the from/to colour fields, then blends outline, fill/text and frame colours over three durations
 * read from the settings. It then draws an optional outline rectangle and an optional frame,
 * followed by either a highlight bar or the label, which for some bound keys is joined or replaced
 * by an item count.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class AnimatedKeyButton
{
	/**
	 * Millisecond time of the last press or release edge; all three colour blends measure elapsed
	 * time from it, so their durations overlap rather than run one after another.
	 */
	private long startTime;
	private ParserContext animation;
	private String label;
	private int keyCode;
	/**
	 * Size of the indicator in screen units; read on every draw, so outside changes take effect on
	 * the next frame.
	 */
	public float width;
	public float height;
	/**
	 * Start and end colours of each blend, reloaded on every edge in reverse order so a release
	 * animates back from the pressed colours; they stay null until the first edge.
	 */
	private Color animStartColor;
	private Color animEndColor;
	private Color fillHoverColor;
	private Color borderHoverColor;
	private Color fillColor;
	private Color borderColor;
	private Color idleColor;
	private Color hoverColor;
	/**
	 * Held state seen in the previous render call; only a difference from the current state
	 * triggers a new animation.
	 */
	private boolean pressed;
    
    public AnimatedKeyButton(String labelArg, int keyCodeArg, float widthArg, float heightArg)
    {
    	this.label = labelArg;
    	this.keyCode = keyCodeArg;
    	this.width = widthArg;
    	this.height = heightArg;
    }

    /**
     * backColor/color1 are the released/held fill, color2/color3 the released/held outline, and
     * color4/color5 the released/held frame; shadow is passed through to the text and bar drawing.
     */
    public final void render(float posX, float posY, int backColor, int color1, int color2, int color3, int color4, int color5, boolean shadow)
    {
    	GameClient client = GameClient.getInstance();
    	// key codes -100 and -99 stand for mouse buttons 0 and 1
    	int button = (this.keyCode == -99 || this.keyCode == -100) ? (this.keyCode == -99 ? 1 : 0) : -1;

    	
    	// True only while the key or button is down and either no screen is open or the open
    	// screen is a ContainerScreen2 or ItemListScreen; opening any other screen reads as a
    	// release.
    	boolean isHovered = 
    		!((client.currentScreen != null && 
    			!(client.currentScreen instanceof ContainerScreen2) && !(client.currentScreen instanceof ItemListScreen)) || 
    			(button != -1 ? !Mouse.isButtonDown(button) : !Keyboard.isKeyDown(this.keyCode)));

    	// Press edge: each blend now runs from its released colour to its held colour.
    	if (isHovered && !pressed)
    	{
    		this.pressed = true;
            this.startTime = System.currentTimeMillis();
            this.animStartColor = new Color(color2, true);
            this.animEndColor = new Color(color3, true);
            this.fillHoverColor = new Color(backColor, true);
            this.fillColor = new Color(color1, true);
            this.borderHoverColor = new Color(ClientMain.getInstance().settings.options.fillColorOption.getColor(), true);
            this.borderColor = new Color(ClientMain.getInstance().settings.options.labelColorOption.getColor(), true);
            this.idleColor = new Color(color4, true);
            this.hoverColor = new Color(color5, true);
    	}
    	else if (this.pressed && !isHovered)
        {
    		// Release edge: the same pairs swapped, so each blend runs from the held colour back
    		// to the released colour.
    		this.pressed = false;
            this.startTime = System.currentTimeMillis();
            this.animStartColor = new Color(color3, true);
            this.animEndColor = new Color(color2, true);
            this.fillHoverColor = new Color(color1, true);
            this.fillColor = new Color(backColor, true);
        	this.borderColor = new Color(ClientMain.getInstance().settings.options.fillColorOption.getColor(), true);
            this.borderHoverColor = new Color(ClientMain.getInstance().settings.options.labelColorOption.getColor(), true);
            this.idleColor = new Color(color5, true);
            this.hoverColor = new Color(color4, true);
        }

    	// Example of the blend: with fadeTime 200 and 50 ms elapsed, progress is 0.25, so a red
    	// going from 200 to 40 becomes 40*0.25 + 200*0.75 = 160. Before the first edge startTime
    	// is zero and elapsed is the whole epoch count, so the else branch, which needs no colour
    	// fields, is used.
    	float time = (float) ClientMain.getInstance().settings.options.fadeTime.getValue();

        int outlineColor;
        if (System.currentTimeMillis() - this.startTime < time)
        {
            float progress = (float)(System.currentTimeMillis() - this.startTime) / time;
            int r = (int) Math.abs((animEndColor.getRed() * progress + (animStartColor.getRed() * (1 - progress))));
            int g = (int) Math.abs((animEndColor.getGreen() * progress + (animStartColor.getGreen() * (1 - progress))));
            int b = (int) Math.abs((animEndColor.getBlue() * progress + (animStartColor.getBlue() * (1 - progress))));
            int a = (int) Math.abs((animEndColor.getAlpha() * progress + (animStartColor.getAlpha() * (1 - progress))));
            outlineColor = new Color(r, g, b, a).getRGB();
        }
        else
        {
            // After the fade ends the outline settles on the held or released colour, which
            // matches the end colour of the blend just finished.
            outlineColor = isHovered ? color3 : color2;
        }
        
        // The fill and text blend uses its own duration, hoverTime, measured from the same
        // startTime.
        time = (float) ClientMain.getInstance().settings.options.hoverTime.getValue();
        
        int buttonColor;
        int textColor;
        int shadowColor;
        if (System.currentTimeMillis() - this.startTime < time)
        {
        	float progress;
            int r = (int) Math.abs((fillColor.getRed() * (progress = (float)(System.currentTimeMillis() - this.startTime) / time) + (fillHoverColor.getRed() * (1 - progress))));
            int g = (int) Math.abs((fillColor.getGreen() * progress + (fillHoverColor.getGreen() * (1 - progress))));
            int b = (int) Math.abs((fillColor.getBlue() * progress + (fillHoverColor.getBlue() * (1 - progress))));
            int a = (int) Math.abs((fillColor.getAlpha() * progress + (fillHoverColor.getAlpha() * (1 - progress))));
            int r2 = (int) Math.abs((borderColor.getRed() * progress + (borderHoverColor.getRed() * (1 - progress))));
            int g2 = (int) Math.abs((borderColor.getGreen() * progress + (borderHoverColor.getGreen() * (1 - progress))));
            int b2 = (int) Math.abs((borderColor.getBlue() * progress + (borderHoverColor.getBlue() * (1 - progress))));
            int a2 = (int) Math.abs((borderColor.getAlpha() * progress + (borderHoverColor.getAlpha() * (1 - progress))));
            buttonColor = new Color(r, g, b, a).getRGB();
            textColor = new Color(r2, g2, b2, a2).getRGB();
        	// The bar shadow is the blended fill with each RGB channel divided by four, keeping
        	// the fill's blended alpha.
        	shadowColor = new Color(r / 4, g / 4, b / 4, a).getRGB();
        }
        else
        {
        	buttonColor = isHovered ? color1 : backColor;
        	textColor = isHovered ? ClientMain.getInstance().settings.options.labelColorOption.getColor() : ClientMain.getInstance().settings.options.fillColorOption.getColor();
        	// Steady shadow: for color1 0xFF8040C0 the channels 128, 64, 192 become 32, 16, 48;
        	// the three-argument Color constructor makes it fully opaque.
        	shadowColor = isHovered ? 
        		new Color(((color1 >> 16) & 0xFF) / 4, ((color1 >> 8) & 0xFF) / 4, (color1 & 0xFF) / 4).getRGB() 
        			: new Color(((backColor >> 16) & 0xFF) / 4, ((backColor >> 8) & 0xFF) / 4, (backColor & 0xFF) / 4).getRGB();
        }
        
        // The frame colour blends between color4 and color5 over clickTime.
        time = (float) ClientMain.getInstance().settings.options.clickTime.getValue();
        int borderShadowColor;
        if (System.currentTimeMillis() - this.startTime < time)
        {
            float progress = (float)(System.currentTimeMillis() - startTime) / time;
            int r2 = (int) Math.abs((hoverColor.getRed() * progress + (idleColor.getRed() * (1 - progress))));
            int g2 = (int) Math.abs((hoverColor.getGreen() * progress + (idleColor.getGreen() * (1 - progress))));
            int b2 = (int) Math.abs((hoverColor.getBlue() * progress + (idleColor.getBlue() * (1 - progress))));
            int a2 = (int) Math.abs((hoverColor.getAlpha() * progress + (idleColor.getAlpha() * (1 - progress))));
            borderShadowColor = new Color(r2, g2, b2, a2).getRGB();
        }
        else
        {
        	borderShadowColor = isHovered ? color5 : color4;
        }
        
        // When showBorder is on, the whole button area is filled with the outline colour as its
        // background.
        if ((Boolean) ClientMain.getInstance().settings.options.showBorder.getValue())
        {
            ScreenDrawer.drawRect(posX, posY, posX + this.width, posY + this.height, outlineColor);
        }

        // The frame lies borderWidth outside the button on every side, so it grows outward and
        // never covers the button.
        if ((Boolean) ClientMain.getInstance().settings.options.hasShadow.getValue())
        	ScreenDrawer.drawFrame(posX - (float)ClientMain.getInstance().settings.options.borderWidth.getValue(), posY - (float)ClientMain.getInstance().settings.options.borderWidth.getValue(), posX + this.width + (float)ClientMain.getInstance().settings.options.borderWidth.getValue(), posY + this.height + (float)ClientMain.getInstance().settings.options.borderWidth.getValue(), (float)ClientMain.getInstance().settings.options.borderWidth.getValue(), borderShadowColor);
        
        // For the key matching pendingIcon's owner, with highlight on, a centred bar replaces the
        // text; its half-width is width/(12 - fontScale), e.g. width 24 and fontScale 4 give a bar
        // from centre-3 to centre+3. With showLabel the bar is vertically centred at thickness
        // shadowSize, otherwise it sits 3 units down.
        if (this.keyCode == client.gameSettings.pendingIcon.ownerID && (Boolean) ClientMain.getInstance().settings.options.highlight.getValue())
        {
            float offset = ((Boolean) ClientMain.getInstance().settings.options.showLabel.getValue()) ? this.height / 2.0F - (float) ClientMain.getInstance().settings.options.shadowSize.getValue() / 2.0F : 3.0F;
            if (shadow) ScreenDrawer.drawRect(posX + this.width / 2.0F - this.width / (12.0F - (float)ClientMain.getInstance().settings.options.fontScale.getValue()) + 1.0F, posY + offset + 1.0F, posX + this.width / 2.0F + this.width / (12.0F - (float)ClientMain.getInstance().settings.options.fontScale.getValue()) + 1.0F, posY + offset + 1.0F + ((float)ClientMain.getInstance().settings.options.shadowSize.getValue()), shadowColor);
            ScreenDrawer.drawRect(posX + this.width / 2.0F - this.width / (12.0F - (float)ClientMain.getInstance().settings.options.fontScale.getValue()), posY + offset, posX + this.width / 2.0F + this.width / (12.0F - (float)ClientMain.getInstance().settings.options.fontScale.getValue()), posY + offset + ((float)ClientMain.getInstance().settings.options.shadowSize.getValue()), buttonColor);
        }
        else
        {
        	// Blending is enabled for the text and turned off again at the end of this branch; the
        	// label is drawn in buttonColor, and textColor is used only for the item-count line
        	// below.
        	GL11.glEnable(GL11.GL_BLEND);
    	    float textPosX = (posX + this.width / 2.0F) - client.fontRenderer.getStringWidth(this.label) / 2 + 0.26F;
    	    float textPosY = posY + this.height / 2.0F - client.fontRenderer.lineHeight / 2 + 0.65F;
    	    // hideLabel drops the small 0.26/0.65 nudge and shifts the text one unit lower
    	    // instead.
    	    if ((Boolean) ClientMain.getInstance().settings.options.hideLabel.getValue())
    	    {
    	    	textPosX = (posX + this.width / 2.0F) - client.fontRenderer.getStringWidth(this.label) / 2;
    	        textPosY = posY + this.height / 2.0F - client.fontRenderer.lineHeight / 2 + 1.0F;
    	    }
            float fontSize = (float) ClientMain.getInstance().settings.options.fontSize.getValue();
            boolean switchLabel = false;
            String stringToDraw;
    		// Only keys bound to the leftIcon or owner settings use the configured hudText or
    		// subText mode; every other key takes the else branch and never enters the switchLabel
    		// block.
    		if (client.gameSettings.leftIcon.ownerID == this.keyCode) 
            {
    			stringToDraw = (String) ClientMain.getInstance().settings.options.hudText.getValue();
    			switchLabel = true;
            }
    		else if (client.gameSettings.owner.ownerID == this.keyCode)
    		{
    			stringToDraw = (String) ClientMain.getInstance().settings.options.subText.getValue();
    			switchLabel = true;
    		}
    		else
    		{
    			stringToDraw = LiteralStrings.strings[139];
    		}

    		if (switchLabel)
    		{
    			// Item-count line drawn above the label at two-thirds size; the left list is
    			// counted unless the label equals stringPool[857], in which case the right list is
    			// used.
    			if (fontSize > 14.0F && stringToDraw.equals(ConstantStrings.stringPool[855]))
    			{
    				GL11.glPushMatrix();
                    float scale = 0.6666F;
                    GL11.glScalef(scale, scale, 0.0F);
                    
    				float yOff = posY + this.height / 2.0F - client.fontRenderer.lineHeight / 2 + 6.0F;
                    String items = ClientMain.getInstance().settings.options.leftItems.size() + ConstantStrings.stringPool[856];
                    if (this.label.equals(ConstantStrings.stringPool[857]))
                    {
                    	items = ClientMain.getInstance().settings.options.rightItems.size() + ConstantStrings.stringPool[856];
                    }
    				// Positions are worked out in screen units and then divided by scale, because
    				// text is drawn inside the scaled matrix; popping the matrix restores the
    				// unscaled state for the label.
    				float xOff = posX + this.width / 2.0F - client.fontRenderer.getStringWidth(items) / 2.0F * scale;
                    client.fontRenderer.drawStringShadowed(items, xOff / scale, yOff / scale, textColor, shadow);
                    GL11.glScalef(1.0F, 1.0F, 0.0F);
                    GL11.glPopMatrix();
                    // The label is moved to 3 units above centre so it does not overlap the count
                    // drawn below it.
                    textPosY = posY + this.height / 2.0F - client.fontRenderer.lineHeight / 2;
                    textPosY -= 3.0F;
    			}
    			else if (stringToDraw.equals(ConstantStrings.stringPool[858]))
    			{
    				GL11.glPushMatrix();
    				float scale = 1.0F;
                    GL11.glScalef(scale, scale, 0.0F);
    				String modified = this.label;
    				// Suffix choice and scaling use different tests: at fontSize exactly 15 the
    				// stringPool[856] suffix is used but no scaling is applied.
    				boolean changed = fontSize < 15.0F;
    				String items = (changed ? LiteralStrings.strings[139] : ConstantStrings.stringPool[856]);
					if (client.gameSettings.leftIcon.ownerID == this.keyCode && ClientMain.getInstance().settings.options.leftItems.size() > 0)
					{
						modified = (ClientMain.getInstance().settings.options.leftItems.size()) + items;
						if (fontSize > 15.0F)
						{
							scale = 0.6666F;
							GL11.glScalef(scale, scale, 0.0F);
						}
					}
					// If one key is bound to both settings, this check runs second, so the
					// right-list count replaces the left one.
					if (client.gameSettings.owner.ownerID == this.keyCode && ClientMain.getInstance().settings.options.rightItems.size() > 0)
    				{
    					modified = ClientMain.getInstance().settings.options.rightItems.size() + items;
    					if (fontSize > 15.0F)
    					{
    						scale = 0.6666F;
    						GL11.glScalef(scale, scale, 0.0F);
    					}
    				}
                    textPosX = (posX + this.width / 2.0F) - client.fontRenderer.getStringWidth(modified) / 2.0F * scale + 0.26F;
                    // Text that was replaced and shrunk is placed one unit lower than the plain
                    // label.
                    textPosY = (posY + this.height / 2.0F - client.fontRenderer.lineHeight / 2) + ((fontSize > 15.0F && !modified.equals(this.label)) ? 1.65F : 0.65F);
                    if ((Boolean) ClientMain.getInstance().settings.options.hideLabel.getValue())
                    {
                    	textPosX = (posX + this.width / 2.0F) - client.fontRenderer.getStringWidth(modified) / 2.0F * scale;
                        textPosY = (posY + this.height / 2.0F - client.fontRenderer.lineHeight / 2) + ((fontSize > 15.0F && !modified.equals(this.label)) ? 2.0F : 1.0F);
                    }
                    client.fontRenderer.drawStringShadowed(modified, textPosX / scale, textPosY / scale, buttonColor, shadow);
                    GL11.glScalef(1.0F, 1.0F, 0.0F);
                    GL11.glPopMatrix();
    			}
    		}
    		
    		// In the stringPool[858] mode the text was already drawn above, so the plain label is
    		// skipped here.
    		if (!stringToDraw.equals(ConstantStrings.stringPool[858]))
    		client.fontRenderer.drawStringShadowed(this.label, textPosX, textPosY, buttonColor, shadow);
    		GL11.glDisable(GL11.GL_BLEND);
        }
    }
}
