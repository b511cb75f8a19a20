/*
 * Mouse listener whose press handler throws null in both branches, so the JVM raises a
 * NullPointerException on every press.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class ClickBlocker extends MouseAdapter
{

    public final void mousePressed(MouseEvent event)
    {
        int i = event.getModifiers();
        // 4 is the right mouse button mask
        if ((i & 4) != 0)
        {
            throw null;
        }
        else
        {
            throw null;
        }
    }
}
