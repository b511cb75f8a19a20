/*
 * Draws a rounded dialog with a wrapped item name, a hint line and a clickable title. Outside the
 * compact layout it also shows a timer link that counts down from the moment the screen is
 * constructed. Rendering and mouse handling each work out the same hover rectangles from the
 * screen size, so the two methods must change together. Clicking the title returns to the stored
 * previous screen. Clicking the timer after the count reaches zero opens a ConnectScreen built
 * from the previous screen, the client and the stored entry.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CooldownScreen extends ScreenOverlay {
    private String itemName;
    private boolean compactLayout;
    private MathUtil renderer;
    private OwnedSetting gameState;
    private long startTime;
    private ScreenOverlay previousScreen;
    private ServerInfoEntry parentGui;

    public CooldownScreen(ScreenOverlay prev, ServerInfoEntry entry, String name, boolean compact) {
        this.previousScreen = prev;
        this.parentGui = entry;
        this.startTime = System.currentTimeMillis();
        this.itemName = name;
        this.compactLayout = compact;
    }

    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
        super.renderButtons(mouseX, mouseY, partialTicks);
        this.renderOverlay();
        // Whole seconds left of the ten-second wait
        int secondsLeft = this.startTime == 0L ? 10 : (int) ((10999L - (System.currentTimeMillis() - this.startTime)) / 1000L);
        String title = this.compactLayout ? ConstantStrings.stringPool[0] : ConstantStrings.stringPool[1];
        String timerText = ConstantStrings.stringPool[2] + (secondsLeft > 0 ? LiteralStrings.strings[835] + secondsLeft + LiteralStrings.strings[56] : LiteralStrings.strings[139]);
        String hintText = this.compactLayout ? ConstantStrings.stringPool[3] + ChatColor.colorCode + ConstantStrings.stringPool[4] : ConstantStrings.stringPool[5];
        float textWidth = (float) this.gameClient.fontRenderer.getStringWidth(title);
        // The timer hot zone is a 120 by 10 pixel box right of center, 40 to 50 pixels below it.
        // The title zone starts left of center and is as wide as the title's text width divided by
        // 0.52.
        boolean timerHover = mouseX > this.width / 2 + 20 && (float) mouseX < (float) (this.width / 2 + 140)
              && mouseY > this.height / 2 + 40 && (float) mouseY < (float) (this.height / 2 + 50);
        boolean titleHover = (this.compactLayout ? mouseX > this.width / 2 - 20 : mouseX > this.width / 2 - 130)
                 && (float) mouseX < (this.compactLayout ? (float) (this.width / 2 - 20) + textWidth / 0.52F : (float) (this.width / 2 - 130) + textWidth / 0.52F)
                 && mouseY > this.height / 2 + 30 && (float) mouseY < (float) (this.height / 2 + 42);
        CircleRenderer.drawRoundedRect(this.width / 2 - 140, this.height / 2 - 100, this.width / 2 + 140, this.height / 2 + 50, 8.0, 1342111744);
        GL11.glPushMatrix();
        // Inside this scale, screen coordinates are divided by 0.52 so the timer lands where its
        // hit box is. A half-width of 160 gives 180 / 0.52, truncated to 346, which is drawn back
        // at about 180.
        GL11.glScalef(0.52F, 0.52F, 0.52F);
        if (!this.compactLayout) {
           // Hover decides the color first; if the mouse is not over the timer, the color shows
           // whether the countdown has finished.
           this.gameClient.fontRenderer.drawStringShadowedAt(timerText, (float) (int) ((float) (this.width / 2 + 20) / 0.52F), (float) (int) ((float) (this.height / 2 + 40) / 0.52F), timerHover ? -1 : (secondsLeft <= 0 ? -1907998 : -5066062));
        }

        GL11.glPopMatrix();
        GL11.glPushMatrix();
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        // The name is wrapped at a width of 50 with whitespace trimming turned off, then split
        // into lines on a separator string.
        TextFormatter formatter = WordWrapper.normalizeString(this.itemName).setLineWidth(Integer.valueOf(50));
        formatter.trimWhitespace = false;
        String[] lines = formatter.format().split(StringConstants3.stringTable[1017]);
        int row = 0;
        String[] lineArray = lines;
        int lineCount = lines.length;

        // Lines are drawn 20 pixels apart, starting 70 above center. The row counter keeps its
        // value after the loop, so with two lines the extra non-compact line lands at 30 above
        // center.
        for (int index = 0; index < lineCount; ++index) {
           String line = lineArray[index];
           this.gameClient.fontRenderer.drawString(line, (int) (float) (this.width / 2), (int) (float) (this.height / 2 - 70 + row * 20), -1);
           ++row;
        }

        if (!this.compactLayout) {
           this.gameClient.fontRenderer.drawString(ConstantStrings.stringPool[6] + ChatColor.colorStart + ConstantStrings.stringPool[7] + ChatColor.colorEnd + ConstantStrings.stringPool[8], (int) (float) (this.width / 2), (int) (float) (this.height / 2 - 70 + row * 20), -1);
        }

        GL11.glPopMatrix();
        this.gameClient.fontRenderer.drawString(hintText, this.width / 2, this.height / 2 - 90, -1);
        if (this.compactLayout) {
           this.gameClient.fontRenderer.drawString(title, this.width / 2, this.height / 2 + 30, titleHover ? -1 : -1907998);
        } else {
           this.gameClient.fontRenderer.drawStringShadowedAt(title, (float) (this.width / 2 - 130), (float) (this.height / 2 + 30), titleHover ? -1 : -1907998);
        }
     }

    @Override
    public final void handleMousePressed(int mouseX, int mouseY, int button) {
        super.handleMousePressed(mouseX, mouseY, button);
        String title = this.compactLayout ? ConstantStrings.stringPool[0] : ConstantStrings.stringPool[1];
        float textWidth = (float) this.gameClient.fontRenderer.getStringWidth(title);
        boolean timerHover = mouseX > this.width / 2 + 20 && (float) mouseX < (float) (this.width / 2 + 140)
              && mouseY > this.height / 2 + 40 && (float) mouseY < (float) (this.height / 2 + 50);
        boolean titleHover = (this.compactLayout ? mouseX > this.width / 2 - 20 : mouseX > this.width / 2 - 130)
                 && (float) mouseX < (this.compactLayout ? (float) (this.width / 2 - 20) + textWidth / 0.5F : (float) (this.width / 2 - 130) + textWidth / 0.5F)
                 && mouseY > this.height / 2 + 30 && (float) mouseY < (float) (this.height / 2 + 42);
        // Both checks run on every press, and the title branch switches screens without returning
        // early.
        if (titleHover) {
           (GameClient.getInstance()).eventLoop.play(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
           this.gameClient.setCurrentScreen(this.previousScreen);
        }

        if (timerHover && !this.compactLayout) {
           (GameClient.getInstance()).eventLoop.play(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
           int secondsLeft = this.startTime == 0L ? 10 : (int) ((10999L - (System.currentTimeMillis() - this.startTime)) / 1000L);
           // Before the countdown ends, a timer click only plays the sound and stays on this
           // screen.
           if (secondsLeft <= 0) {
              this.gameClient.setCurrentScreen(new ConnectScreen(this.previousScreen, this.gameClient, this.parentGui));
           }
        }

     }
}
