/*
 * Key listener that hides the ConfirmDialog it was built with when Enter is pressed.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class EnterKeyListener extends KeyAdapter
{
    public EnterKeyListener(final ConfirmDialog window) {
        this.window = window;
    }
    
    @Override
    public final void keyPressed(final KeyEvent event) {
        // Key code 10 is KeyEvent.VK_ENTER; every other key is ignored.
        if (event.getKeyCode() == 10) {
            this.window.hide();
        }
    }
    
    private ConfirmDialog window;
}
