package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Direct buffers in the native byte order, for handing to GL, and display list ids.
 */
public final class BufferAllocator {

    public static IntBuffer allocate(int capacity) {
        return BufferUtils.createIntBuffer(capacity);
    }

    public static IntBuffer createIntBuffer(int capacity) {
        return BufferUtils.createIntBuffer(capacity);
    }

    public static FloatBuffer createFloatBuffer(int capacity) {
        return BufferUtils.createFloatBuffer(capacity);
    }

    public static ByteBuffer createByteBuffer(int capacity) {
        return BufferUtils.createByteBuffer(capacity);
    }

    /**
     * Reserves count consecutive display lists and returns the first id.
     */
    public static int generateDisplayLists(int count) {
        return GL11.glGenLists(count);
    }
}
