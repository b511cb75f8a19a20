/*
 * Screen overlay that hands its real work to an ImageAtlas delegate. Buttons added to it are cast
 * to TextureCache, and their hosts are attached to the delegate. Button rendering, key indexes and
 * resets go to the delegate. Most other overrides just call super, and a few are left empty. The
 * buttons list is made synchronized in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ForwardingHandler extends ScreenOverlay {
    private ListenerSet listeners3;
    private SmoothingFilter dataStore;
    public ImageAtlas delegate;
    @Override
    public final void handleMouseReleased(int x, int y, int button) { }
    @Override
    public final void onHoldUpdate(int x, int y, int z, long time) { }
    @Override
    public final void drawTooltip(List list, int x, int y) { super.drawTooltip(list, x, y); }
    @Override
    public final void onStateChanged(boolean enabled, int id) { }
    /**
     * A button that is not a TextureCache throws ClassCastException.
     */
    @Override
    public final void onButtonAdded(ButtonWidget3 button) { TextureCache cache; delegate.attach((cache = (TextureCache) button).host); }
    @Override
    public final void renderOverlay() { super.renderOverlay(); }
    // the background, under the name that the delegate's draw calls first, as screens call renderOverlay
    public final void isGameFocused() { renderOverlay(); }
    /**
     * Replaces the superclass's button drawing entirely with the delegate's notifyChildren.
     */
    @Override
    public final void renderButtons(int mouseX, int mouseY, float partialTicks) { delegate.notifyChildren(mouseX, mouseY, partialTicks); }
    @Override
    public final void getChunk() { super.getChunk(); }
    /**
     * Collects each button's TextureCache host in list order. It uses the same cast as
     * onButtonAdded.
     */
    public final List getEntries() { ArrayList list = new ArrayList<>(buttons.size()); for (ButtonWidget3 button : buttons) {          TextureCache cache;          list.add((cache = (TextureCache) button).host); } return list; }
    public final void writeMessage(String message, int x, int y, int color) { ScreenOverlay.drawString(fontRenderer, message, x, y, color); }
    @Override
    public final void processKeyboardEvents() { super.processKeyboardEvents(); }
    @Override
    public final void drawItemTooltip(ItemStack stack, int x, int y) { super.drawItemTooltip(stack, x, y); }
    /**
     * The buttons list is replaced with a synchronized ArrayList, so additions from different
     * threads do not interleave.
     */
    public ForwardingHandler(ImageAtlas delegate) { this.delegate = delegate; this.buttons = Collections.synchronizedList(new ArrayList<>()); }
    @Override
    public final void onTick() { super.onTick(); }
    @Override
    public final void drawTooltipText(String text, int x, int y) { super.drawTooltipText(text, x, y); }
    /**
     * Only the index reaches the delegate; the typed character is ignored.
     */
    @Override
    public final void onKeyTyped(char character, int index) { delegate.setIndex(index); }
    @Override
    public final void handleMousePressed(int x, int y, int button) { super.handleMousePressed(x, y, button); }
    @Override
    public final void processMouseEvents() { super.processMouseEvents(); }
    /**
     * The delegate is reset before the superclass runs its own handling.
     */
    @Override
    public final void hasWorld() { delegate.reset(); super.hasWorld(); }
    @Override
    public final boolean isPauseAllowed() { return super.isPauseAllowed(); }
}
