/*
 * A scrollable list tied to a panel that reports zero slots and zero content height and selects
 * nothing. Background, slot overlay and slot drawing are all empty, so scrollbar placement is its
 * only visible behaviour.
 */
package unnamed;

public final class PanelWidget extends ScrollableList
{
    private PatternMatcher matcher;
    private Panel panel;
    
    @Override
    public final void drawSlotOverlay(final int n, final boolean b, final int n2, final int n3) {
    }
    
    @Override
    public final void drawBackground() {
    }
    
    @Override
    public final int getScrollbarX() {
        // Places the scrollbar 124 pixels right of the panel's horizontal centre.
        return this.panel.bounds.width / 2 + 124;
    }
    
    @Override
    public final void drawSlot(final int n, final int n2, final int n3, final int n4, final Tessellator tessellator, final int n5, final int n6) {
        final Panel panel = this.panel;
        final GlobalRegistry registry = GlobalRegistry.instance;
    }
    
    @Override
    public final int getSlotCount() {
        return 0;
    }
    
    @Override
    public final boolean isSelected(final int n) {
        return false;
    }
    
    @Override
    public final int contentHeight() {
        return 0;
    }
    
    public PanelWidget(final Panel panel, final int n, final int n2, final int n3, final int n4, final int n5) {
        // The list is built on the shared client instance, and the five ints pass unchanged to the
        // parent.
        super(GameClient.getInstance(), n, n2, n3, n4, n5);
        this.panel = panel;
    }
}
