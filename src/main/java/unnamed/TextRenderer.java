/*
 * Abstract widget that draws a one-line text box and reports its drawn size through setOffset.
 * drawText picks the text: custom text first, then a template filled with the label and message,
 * then the raw message. It then either draws the text plainly or draws a sized box with an
 * optional background, frame and circular icon, and centres the text in it. Text that is too wide
 * is scaled down when one alignment is chosen. initPanels must run before drawText, because
 * drawText reads the animation option that it creates.
 */
package unnamed;

import java.util.regex.Matcher;

import org.lwjgl.opengl.GL11;

public abstract class TextRenderer extends ConfigurableWidget
{

    public TextRenderer(String name, String description)
    {
        super(name, description);
		
		// With no handle, the icon is skipped until getFontHandle yields one.
		this.cachedFont = null;
    }

    @Override
    public final boolean shouldShowIcon()
    {
        return false;
    }

    @Override
    public void initPanels()
    {
        // The animation option defaults to on, which reserves icon space and selects the boxed
        // drawing path.
        this.animation  = new ConfigOption(this, LangStrings.strings[654], LangStrings.strings[655]).setValue(Boolean.TRUE);
    }

    public ResourceLocation getFontHandle()
    {
        return this.cachedFont;
    }

    private ConfigOption animation;
 

	private ResourceLocation cachedFont;


    @Override
    public final void drawText(final String message)
    {
        final boolean a = this.animation.getBooleanValue();
        final boolean b = (Boolean)this.enabledSetting.getValue();

        String k = this.getLabel();

        // A null or empty label becomes the entry at index 139, which the branch below treats as
        // having no label, so the raw message is drawn.
        if((k == null) || (k.isEmpty() == true))
        {
            k = LiteralStrings.strings[139];
        }

        final String finalText;

        // Custom text wins only when both it and its source are non-null.
        if((this.getCustomText() != null) && (this.getCustomTextSource() != null))
        {
            finalText = this.getCustomText();
        }
        else if(k.equals(LiteralStrings.strings[139]) == false)
        {
            // The label template is used only when animation and enabled are both off; otherwise
            // the description template is filled.
            if((a == false) && (b == false))
            {
                // k and message are quoted, so any '$' or '\' in them is inserted literally.
                finalText = this.labelSetting.getValue().toString().replaceAll(LangStrings.strings[359], Matcher.quoteReplacement(k)).replaceAll(LangStrings.strings[358], Matcher.quoteReplacement(message));
            }
            else
            {
                finalText = this.descriptionSetting.getValue().toString().replaceAll(LangStrings.strings[359], Matcher.quoteReplacement(k)).replaceAll(LangStrings.strings[358], Matcher.quoteReplacement(message));
            }
        }
        else
        {
            finalText = message;
        }

        // Stores whatever getFontHandle returns; in this class that is the field itself.
        this.cachedFont = this.getFontHandle();
        
        final float textWidth = ClientInstance.fontRenderer.getStringWidth(finalText);
        
        float widgetWidth;
        
        float widgetHeight = (Float)this.offsetXSetting.getValue();
        
        // Room for the icon equals the box height when animation is on, else zero.
        float iconScale = a ? widgetHeight : 0F;
        
        // Unforced width fits the content: text 50, font size 4 and icon 12 give 66. Forced width
        // is the fixed minimum, except that under the index 338 alignment it still grows to fit
        // the content.
        if((Boolean)this.forceVisibleSetting.getValue() == false)
        {
            widgetWidth = textWidth + (Float)this.fontSizeSetting.getValue() + iconScale;
        }
        else
        {
            widgetWidth = (Float)this.minWidthSetting.getValue();
        }

        if(this.alignSetting.getValue().equals(LangStrings.strings[338]) == true)
        {
            if((Boolean)this.forceVisibleSetting.getValue() == true)
            {
                widgetWidth = Math.max((Float)this.minWidthSetting.getValue(), textWidth + (Float)this.fontSizeSetting.getValue() + iconScale);
            }
        }

        // The plain path draws at the origin and sizes the widget from drawString's return value
        // and the font's line height.
        if((b == false) && (a == false) && ((Boolean)this.fadeSetting.getValue() == false))
        {
            GL11.glEnable(GL11.GL_BLEND);
            
			this.setOffset(ClientInstance.fontRenderer.drawString(finalText, 0F, 0F, this.getPriority(), ((Boolean)this.fallbackSetting.getValue()).booleanValue()), ClientInstance.fontRenderer.lineHeight);
        }
        else
        {
            this.setOffset(widgetWidth, widgetHeight);

            if(b == true)
            {
				ScreenDrawer.drawRect(0F, 0F, widgetWidth, widgetHeight, this.backgroundColorSetting.getColor());

                if((Boolean)this.shadowSetting.getValue() == true)
                {   
					final float borderScale = (Float)this.scaleSetting.getValue();

					// The frame lies outside the box by borderScale on every side.
					ScreenDrawer.drawFrame(-borderScale, -borderScale, widgetWidth + borderScale, widgetHeight + borderScale, borderScale, this.borderColorSetting.getColor());
                }
            }

            if(a && this.cachedFont != null)
            {
                // Resets the colour to white so an earlier colour does not tint the icon.
                GL11.glColor3f(1F, 1F, 1F);

                CircleRenderer.render(this.cachedFont, widgetHeight / 2F, 0F, 0F);
            }

            GL11.glEnable(GL11.GL_BLEND);

            float alpha = 1F;

            // Under the index 339 alignment, text wider than the free space is shrunk. With 40
            // free and text 80, fontScale is 0.5 and alpha is 2, so coordinates times alpha land
            // back at their unscaled place.
            if(ClientInstance.fontRenderer.getStringWidth(finalText) > (widgetWidth - this.fontSizeSetting.getFloatValue() - iconScale) &&this.alignSetting.getValue().equals(LangStrings.strings[339]) == true)
            {
				final float fontScale = (widgetWidth - this.fontSizeSetting.getFloatValue() - iconScale) / ClientInstance.fontRenderer.getStringWidth(finalText);

				GL11.glScalef(fontScale, fontScale, 1F);
				
				alpha = ClientInstance.fontRenderer.getStringWidth(finalText) / (widgetWidth - this.fontSizeSetting.getFloatValue() - iconScale);
			}

            // Centres the text horizontally around the icon offset and vertically in the box,
            // using coordinates in the scaled space.
            ClientInstance.fontRenderer.drawString(finalText, ((this.offsetX / (2F)) * alpha) - (ClientInstance.fontRenderer.getStringWidth(finalText) / 2) + ((iconScale * (alpha)) / (2F)) + 0.6F, ((widgetHeight / (2F)) * alpha) - 3.49F, this.getPriority(), b ? ((Boolean)this.alwaysVisibleSetting.getValue()) : ((Boolean)this.fallbackSetting.getValue()));

            if(alpha != 1F)
            {
                // Undoes the earlier shrink, since 0.5 times 2 gives 1.
                GL11.glScalef(alpha, alpha, 1F);
            }
        }

        // Both paths enabled blending, so it is switched off here on each return.
        GL11.glDisable(GL11.GL_BLEND);
    }

    @Override
    public final Transform3 createDefaultBounds()
    {
        return new Transform3(10F, 16F, 64F, 40F, 56F, 80F);
    }
}
