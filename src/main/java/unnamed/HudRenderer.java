/*
 * Draws a two-line centred message inside a list slot: a translated heading, and below it a line
 * that cycles through three strings over time. Each string is centred horizontally on the current
 * screen, and the pair is centred vertically on the slot. setOrigin does nothing and hitTest
 * always returns false, so the slot never reacts to clicks.
 */
package unnamed;

public final class HudRenderer implements SlotHandler
{
    private RegistryLoader loader;
    private SwampHutPiece piece;
    private GameClient client;
    private BinaryStringTask task;
    
    public HudRenderer() {
        this.client = GameClient.getInstance();
    }
    
    @Override
    public final void drawTile(final int n, final int n2, final int n3, final int n4, final int n5, final int n6, final int n7, final boolean b) {
        // n3 is the slot top and n5 its height, so the heading sits just above the slot's middle;
        // e.g. top 40, height 32, line height 9 gives y = 40 + 16 - 4 = 52.
        final int n8 = n3 + n5 / 2 - this.client.fontRenderer.lineHeight / 2;
        this.client.fontRenderer.drawString(I18n.translate(StringTable7.strings[365]), this.client.currentScreen.width / 2 - this.client.fontRenderer.getStringWidth(I18n.translate(StringTable7.strings[365])) / 2, n8, 16777215);
        // the second line changes every 300 ms
        final long n9 = GameClient.getTimeMillis() / 300L % 4L;
        String s = null;
        // Phases 1 and 3 share one string, 2 uses another and 0 falls to the default, so the
        // middle string shows on every other step.
        switch ((int)n9) {
            default: {
                s = StringTable7.strings[366];
                break;
            }
            case 1:
            case 3: {
                s = StringTable7.strings[367];
                break;
            }
            case 2: {
                s = StringTable7.strings[368];
                break;
            }
        }
        // One line height below the heading, drawn grey (0x808080) where the heading is white
        // (0xFFFFFF).
        this.client.fontRenderer.drawString(s, this.client.currentScreen.width / 2 - this.client.fontRenderer.getStringWidth(s) / 2, n8 + this.client.fontRenderer.lineHeight, 8421504);
    }
    
    @Override
    public final void setOrigin(final int n, final int n2) {
    }
    
    @Override
    public final boolean hitTest(final int n, final int n2, final int n3, final int n4, final int n5) {
        return false;
    }
}
