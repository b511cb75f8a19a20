package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

/**
 * The tessellator's path while vertex buffer objects are on. Vertices keep the direct path's
 * layout of 8 ints, with the normal taken from the components set here, and each batch is
 * uploaded to one buffer object and drawn from it.
 */
public final class VboDispatcher {
	public float normalX;
	public float normalY;
	public float normalZ;
	private int bufferId = -1;

	public static void vertex(Tessellator t, double x, double y, double z) {
		// A full buffer is drawn on a quad boundary and the batch goes on.
		if (t.vertexCount % 4 == 0 && t.writeIndex + 32 > t.rawData.length) {
			draw(t);
			t.drawing = true;
		}
		VboDispatcher d = t.secondaryType;
		int[] raw = t.rawData;
		int i = t.writeIndex;
		if (t.hasTexCoords) {
			raw[i + 3] = Float.floatToRawIntBits((float) t.texU);
			raw[i + 4] = Float.floatToRawIntBits((float) t.texV);
		}
		if (t.hasColor) {
			raw[i + 5] = t.colorPacked;
		}
		if (t.hasNormals) {
			raw[i + 6] = ((byte) (d.normalX * 127.0f) & 0xFF) | ((byte) (d.normalY * 127.0f) & 0xFF) << 8 | ((byte) (d.normalZ * 127.0f) & 0xFF) << 16;
		}
		if (t.listeners) {
			raw[i + 7] = t.texture2;
		}
		raw[i] = Float.floatToRawIntBits((float) (x + t.offsetX));
		raw[i + 1] = Float.floatToRawIntBits((float) (y + t.offsetY));
		raw[i + 2] = Float.floatToRawIntBits((float) (z + t.offsetZ));
		t.writeIndex += 8;
		++t.vertexCount;
	}

	/**
	 * Draws the batch from the buffer object and returns its byte size.
	 */
	public static int draw(Tessellator t) {
		if (!t.drawing) {
			throw new IllegalStateException(StringConstants3.stringTable[1010]);
		}
		t.drawing = false;
		int bytes = t.writeIndex << 2;
		if (t.vertexCount > 0) {
			VboDispatcher d = t.secondaryType;
			if (d.bufferId < 0) {
				d.bufferId = GL15.glGenBuffers();
			}
			t.intView.clear();
			t.intView.put(t.rawData, 0, t.writeIndex);
			t.byteBuffer.position(0);
			t.byteBuffer.limit(bytes);
			GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, d.bufferId);
			GL15.glBufferData(GL15.GL_ARRAY_BUFFER, t.byteBuffer, GL15.GL_STREAM_DRAW);
			// Offsets are bytes into the 32-byte vertex, as in the direct path.
			if (t.hasTexCoords) {
				GL11.glTexCoordPointer(2, GL11.GL_FLOAT, 32, 12L);
				GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			}
			if (t.listeners) {
				GlCapabilities.clientActiveTexture(GlCapabilities.texture1Unit);
				GL11.glTexCoordPointer(2, GL11.GL_SHORT, 32, 28L);
				GL11.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				GlCapabilities.clientActiveTexture(GlCapabilities.texture0Unit);
			}
			if (t.hasColor) {
				GL11.glColorPointer(4, GL11.GL_UNSIGNED_BYTE, 32, 20L);
				GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);
			}
			if (t.hasNormals) {
				GL11.glNormalPointer(GL11.GL_BYTE, 32, 24L);
				GL11.glEnableClientState(GL11.GL_NORMAL_ARRAY);
			}
			GL11.glVertexPointer(3, GL11.GL_FLOAT, 32, 0L);
			GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
			GL11.glDrawArrays(t.drawMode, 0, t.vertexCount);
			GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
			if (t.hasTexCoords) {
				GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
			}
			if (t.listeners) {
				GlCapabilities.clientActiveTexture(GlCapabilities.texture1Unit);
				GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
				GlCapabilities.clientActiveTexture(GlCapabilities.texture0Unit);
			}
			if (t.hasColor) {
				GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
			}
			if (t.hasNormals) {
				GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);
			}
			GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
		}
		t.reset();
		return bytes;
	}
}
