package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Only keyTyped is overridden; pressed and released events reach KeyAdapter's empty methods.
 */
public final class TypedKeyListener extends KeyAdapter {
    // Always fails with a NullPointerException.
    public final void keyTyped(KeyEvent event) {
        throw null;
    }
}
