/*
 * Draws one row for a LabeledValue and turns clicks on its status labels into NamedFlagPacket
 * messages carrying owner.name. mouseClicked tests the same rectangles that layout highlights, so
 * an offset changed in one method must change in the other. An enabled owner gets one clickable
 * zone; otherwise there are two.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TabButton extends Widget2 {
    private LootTable2 tabList;
    private TwoPartModel iconRenderer;

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean pressed) {
        // Release events return false without reaching super.
        if (!pressed) return false;
        if (owner.enabled) {
            // The zone has x strictly between posX+24 and posX+84 and y strictly between posY+10
            // and the bottom edge; with posX 100, x must lie between 124 and 184.
            boolean clicked = mouseX > posX + 24 && mouseX < posX + 84 && mouseY < posY + height && mouseY > posY + 10 && pressed;
            if (clicked) {
                // Each handled click enqueues the same created object, sends the packet, then adds
                // this button to the queue reached through MenuScreen4.getUpdatePacket().
                activeTickEntries.eventLoop.enqueue(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                ClientMain.getInstance().networkClient.sendPacket((Packet2) new NamedFlagPacket(false, owner.name));
                MenuScreen4.getUpdatePacket().instance.queue.add(this);
            }
        } else {
            // The span splits at posX+52: with posX 100, x 130 sends true, x 160 sends false, and
            // x exactly 152 hits neither, since both bounds are strict.
            boolean no = mouseX > posX + 24 && mouseX < posX + 52 && mouseY < posY + height && mouseY > posY + 10 && pressed;
            boolean yes = mouseX > posX + 52 && mouseX < posX + 84 && mouseY < posY + height && mouseY > posY + 10 && pressed;
            if (no) {
                activeTickEntries.eventLoop.enqueue(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                ClientMain.getInstance().networkClient.sendPacket((Packet2) new NamedFlagPacket(true, owner.name));
                MenuScreen4.getUpdatePacket().instance.queue.add(this);
            } else if (yes) {
                activeTickEntries.eventLoop.enqueue(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                ClientMain.getInstance().networkClient.sendPacket((Packet2) new NamedFlagPacket(false, owner.name));
                MenuScreen4.getUpdatePacket().instance.queue.add(this);
            }
        }

        // Every press reaches the base widget, whether or not a zone matched.
        return super.mouseClicked(mouseX, mouseY, button, pressed);
    }

    public TabButton(final LabeledValue val) {
        owner = val;
    }

    @Override
    public final void layout(final float mouseX, final float mouseY, final boolean hover) {
        if ((hover) && contains(mouseX, mouseY)) { // Highlight when hovered
            // The colour is parsed as a long because FF2E2E2E exceeds the int range; the cast
            // keeps the low 32 bits as an ARGB int.
            ScreenDrawer.drawRect(posX, posY, posX + width, posY + height, (int) Long.parseLong("FF2E2E2E", 16));
        }

        GL11.glPushMatrix();

        // Borders
        ScreenDrawer.drawRect(posX, posY - 0.5F, posX + width, posY, (int) Long.parseLong("AF151515", 16));
        // Each border is a half-pixel strip just outside the top or bottom edge.
        ScreenDrawer.drawRect(posX, posY + height, posX + width, posY + height + 0.5F, (int) Long.parseLong("AF151515", 16));

        // Icon background
        ScreenDrawer.drawRect(posX + 4, posY + 3, posX + 20, posY + 19, (int) Long.parseLong("FF00759E", 16));

        // Title
        ClientMain.getInstance().fontRenderer.drawString(owner.key, posX + 24, posY + 2, -1);

        // Description

        if (owner.enabled) {
            boolean yes = mouseX > posX + 24 && mouseX < posX + 84 && mouseY < posY + height && mouseY > posY + 10 && hover;
            // Hover colouring reuses the click rectangles, so a label lights up exactly where a
            // click would act.
            ClientMain.getInstance().smallFontRenderer.drawString(I18n.translate(LiteralStrings.strings[585]).toUpperCase(), posX + 24, posY + 11, yes ? (int) Long.parseLong("FFFF3333", 16) : 2147431219);
        } else {
            boolean no = mouseX > posX + 24 && mouseX < posX + 52 && mouseY < posY + height && mouseY > posY + 10 && hover;
            boolean yes = mouseX > posX + 52 && mouseX < posX + 84 && mouseY < posY + height && mouseY > posY + 10 && hover;

            ClientMain.getInstance().smallFontRenderer.drawString(StringConstants2.strings[409], posX + 24, posY + 11, no ? (int) Long.parseLong("FF33FF33", 16) : 2134114099);
            ClientMain.getInstance().smallFontRenderer.drawString(StringTable10.strings[471], posX + 56, posY + 11, yes ? (int) Long.parseLong("FFFF3333", 16) : 2147431219);
        }

        // Icon
        GL11.glColor4f(1F, 1F, 1F, 1F);
        // Drawn at offset 5,4, inside the 16-pixel background square at offset 4,3.
        CircleRenderer.drawIcon(ClientMain.getInstance().tabList(ConfigHolder2.getName(owner.key)), 7, posX + 5, posY + 4);

        // Pops the matrix pushed before the borders, keeping the GL stack balanced.
        GL11.glPopMatrix();
    }

    static {
        byte[] bytes = new byte[]{(byte) 0x6b, (byte) 0xec, (byte) 0xf0, (byte) 0x6b, (byte) 0x10, (byte) 0x0c, (byte) 0x1e, (byte) 0x52, (byte) 0xde, (byte) 0xd4, (byte) 0x96, (byte) 0x0e, (byte) 0x5b, (byte) 0x82, (byte) 0x2d, (byte) 0xab, (byte) 0xc1, (byte) 0x2a, (byte) 0x6a, (byte) 0xef, (byte) 0x13, (byte) 0x5e, (byte) 0xa4, (byte) 0xd0, (byte) 0x5b, (byte) 0x4d, (byte) 0x74, (byte) 0xf1, (byte) 0x8c, (byte) 0x14, (byte) 0x24, (byte) 0x85};
    }

    private static byte[] payload;
    /**
     * Set by the constructor; enabled picks the branch in both methods and key supplies the title
     * and icon.
     */
    public LabeledValue owner;
}
