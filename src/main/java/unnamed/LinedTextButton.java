/*
 * Shows a titled screen whose body is the listener's clipboard text wrapped to the screen width
 * less 50, with one button that returns to the previous screen. reset() rebuilds the button and
 * rewraps the text, and notifyChildren passes the title and then each wrapped line, with a
 * position and color, to isMouseOverWholeMachine.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class LinedTextButton extends ImageAtlas
{
    private String            title;
    private ScreenOverlay     owner;
    private TagCollection     listener;
    private ImageAtlas        previous;
    private List              lines;
    private StringValueCallable callback;
    
    @Override
    public final void setIndex(final int index) {
        // key code 1 returns to the previous screen
        if (index == 1) {
            game.append(previous);
        }
    }
    
    @Override
    public final void attach(final ButtonEntry entry) {
        // The only button reset() adds is built with 0 as its first argument; a value of 0 here
        // goes back to previous.
        if (entry.button.value == 0) {
            game.append(previous);
        }
    }
    
    public LinedTextButton(final ImageAtlas previous, final String textKey, final TagCollection button) {
        this.previous = previous;
        title = localize(textKey);
        listener = button;
    }
    
    @Override
    public final void reset() {
        // Clearing first stops repeated reset calls from stacking extra buttons.
        screen.buttonList.clear();
        // The x is centre less 100 and the y is a quarter height plus 132, so a 320x240 screen
        // puts the button at (60, 192).
        screen.buttonList.add(new ButtonEntry(0, screen.width / 2 - 100, screen.height / 4 + 120 + 12, localize(LangStrings.strings[376])).button);
        lines = screen.fontRenderer.addWithFormat(listener.getClipboardText(), screen.width - 50);
    }
    
    @Override
    public final void notifyChildren(final int mouseX, final int mouseY, final float partialTicks) {
        screen.isGameFocused();
        isMouseOverWholeMachine(title, screen.width / 2, screen.height / 2 - 50, 11184810);
        // The body starts 30 above the vertical centre, 20 below the title at height/2 - 50, and
        // each line then moves down by fontRenderer.tierOneListeners.
        int n = screen.height / 2 - 30;
        
        // lines stays null until reset() has run, so a call before that passes only the title.
        if (lines != null) {
            String s;
            for (Iterator<String> iterator = (Iterator<String>)lines.iterator(); iterator.hasNext(); n += screen.fontRenderer.tierOneListeners) {
                s = iterator.next();
                isMouseOverWholeMachine(s, screen.width / 2, n, 16777215);
            }
        }
        
        super.notifyChildren(mouseX, mouseY, partialTicks);
    }
}
