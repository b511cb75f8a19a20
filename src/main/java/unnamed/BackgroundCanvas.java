/*
 * A canvas that paints its whole bounds in the system control colour, giving a plain panel
 * background.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.SystemColor;

public final class BackgroundCanvas extends Canvas {
    public final void paint(Graphics g) {
        g.setColor(SystemColor.control);
        g.fillRect(0, 0, this.getBounds().width, this.getBounds().height);
        // Returns normally after filling the background.
        return;
    }
}
