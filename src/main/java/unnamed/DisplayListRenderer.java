/*
 * Holds a buffer of display list ids and, while enabled, calls all of them under a translation
 * built from its position and offset fields.
 */
package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public final class DisplayListRenderer {
    public IntBuffer buffer;
    public int x;
    public int coordY;
    public int listCount;
    public boolean flipped;
    public boolean enabled;
    public double offsetX;
    public double offsetY;
    public double offsetZ;

    private EnterKeyListener keyListener;
    private BlockSnapshot snapshot;

    public DisplayListRenderer() {
        buffer = BufferAllocator.allocate(65536);
    }

    public final void render() {
        if (enabled) {
            // The flag makes the flip happen only once, on the first enabled render; a second flip
            // would cut the limit back to the current position.
            if (!flipped) {
                buffer.flip();
                flipped = true;
            }
            if (buffer.remaining() > 0) {
                GL11.glPushMatrix();
                GL11.glTranslatef((float) (x - offsetZ), (float) (coordY - offsetY), (float) (listCount - offsetX));
                GL11.glCallLists(buffer);
                GL11.glPopMatrix();
            }
        }
    }
}
