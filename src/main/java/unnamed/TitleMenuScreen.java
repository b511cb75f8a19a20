/*
 * Title menu screen that draws a framed panel holding a rotating logo and a subtitle texture, adds
 * two buttons, and handles key and mouse input. Each getChunk call advances a sine phase that sets
 * the rotation angle. renderButtons reads that angle on the next draw. Pressing in a small
 * top-left area triggers CornerAction.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TitleMenuScreen extends MainMenuScreen4
{
    private float logoRotation = 0.0F;
    private LabeledValue backgroundTexture8;
    private double animationTime;
    private ResourceLocation logoText;
    private ChunkPacket optionsHolder;
    private SetCache menuState;
    private ResourceLocation subtitleText;

    public TitleMenuScreen()
    {
        this.logoText = new ResourceLocation(StringTable4.strings[290]);
        this.subtitleText = new ResourceLocation(StringTable4.strings[291]);
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks)
    {
        super.renderButtons(mouseX, mouseY, partialTicks);
        Tessellator tessellator = Tessellator.instance;
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 20.0F, 0.0F);
        // Fills a 142 by 150 panel centred horizontally, then frames it with four 2-pixel strips:
        // left, right, bottom and top.
        ScreenDrawer.drawRect(width / 2.0f - 71.0f, height / 4.0f - 40.0f, width / 2.0f + 71.0f, height / 4.0f + 110.0f, -1342177281);
        ScreenDrawer.drawRect(width / 2.0f - 73.0f, height / 4.0f - 42.0f, width / 2.0f - 71.0f, height / 4.0f + 112.0f, 0x00000000 | 0x3FFFFFFF);
        ScreenDrawer.drawRect(width / 2.0f + 71.0f, height / 4.0f - 42.0f, width / 2.0f + 73.0f, height / 4.0f + 112.0f, 0x00000000 | 0x3FFFFFFF);
        ScreenDrawer.drawRect(width / 2.0f - 71.0f, height / 4.0f + 110.0f, width / 2.0f + 71.0f, height / 4.0f + 112.0f, 0x00000000 | 0x3FFFFFFF);
        ScreenDrawer.drawRect(width / 2.0f - 71.0f, height / 4.0f - 42.0f, width / 2.0f + 71.0f, height / 4.0f - 40.0f, 0x00000000 | 0x3FFFFFFF);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.9F);
        GL11.glPushMatrix();
        // Everything inside this matrix is drawn at 0.65 scale, so screen positions below are
        // divided by 0.65 to land where intended.
        GL11.glScalef(0.65f, 0.65f, 0.65f);

        GL11.glPushMatrix();
        // The unscaled x offset is width / 2 - 26. For a width of 400 that gives 174, which
        // becomes 267.7 after dividing by 0.65.
        GL11.glTranslatef((width / 2 - 130 + 104) / 0.65f, (height / 4 - 40 + 14) / 0.65f, 0.0f);
        // Shifting by 40, rotating, then shifting back turns the logo about the point 40 units in
        // from its origin rather than about the origin itself.
        GL11.glTranslatef(40.0f, 40.0f, 40.0f);
        GL11.glRotatef(logoRotation, 0.0F, 0.0F, 1.0F);
        GL11.glTranslatef(-40.0f, -40.0f, -40.0f);
        CircleRenderer.render(logoText, 40.0f, 0.0f, 0.0f);
        // Popping here keeps the rotation away from the subtitle, which is drawn unrotated in the
        // same scaled space.
        GL11.glPopMatrix();

        CircleRenderer.render(subtitleText, 40.0f, (width / 2 - 130 + 104) / 0.65f, (height / 4 - 25.349998F) / 0.65f);

        GL11.glPopMatrix();
        GL11.glPopMatrix();
        tessellator.draw(-1);
        super.drawScreen(mouseX, mouseY);
    }

    @Override
    public final void onKeyTyped(char typedChar, int keyCode)
    {
        // Key code 1 is swallowed only while this screen is the current one. Other keys, or any
        // key when another screen is current, go to the parent handler.
        if (keyCode != 1 || !(GameClient.getInstance().currentScreen instanceof TitleMenuScreen))
        {
            super.onKeyTyped(typedChar, keyCode);
        }
    }

    @Override
    public final void hasWorld()
    {
        int buttonTop = height / 4 + 48;
        MainMenuScreen4 menu = this;
        // Both buttons are 130 wide, so subtracting 65 centres them. Their tops sit 24 and 52
        // below buttonTop, which is 48 below a quarter of the screen height.
        buttons.add(new TitleButtonConfig(1, menu.width / 2 - 65, buttonTop + 24, 130, 24, I18n.translate(StringTable4.strings[301])));
        menu.buttons.add(new TitleButtonConfig(2, menu.width / 2 - 65, buttonTop + 52, 130, 24, I18n.translate(StringTable4.strings[302])));
        super.hasWorld();
    }

    @Override
    public final void handleMousePressed(int mouseX, int mouseY, int button)
    {
        super.handleMousePressed(mouseX, mouseY, button);
        // The hit area spans x 7 to 39 and y 5 to 20 inclusive, checked after the parent has
        // handled the press.
        if (mouseX >= 7 && mouseX <= 31 + 8 && mouseY >= 5 && mouseY <= 20)
        {
            CornerAction.perform();
        }
    }

    @Override
    public final void getChunk()
    {
        super.getChunk();
        // one full sine period every 100 updates
        animationTime += 0.06283185307179587;
        // sin / 2 + 0.5 maps the phase into 0..1, so the angle swings between 0 and 180 degrees.
        // It starts near 90 because sin(0.063) is about 0.06.
        logoRotation = (float) ((Math.sin(animationTime) / 2.0 + 0.5) * 180.0);
    }
}
