/*
 * Drawable hook declaring vertex, normal and UV arrays, a buffer and a tag.
 */
package unnamed;

public class MeshData implements DrawableHook {
	private float[] vertices;
	private ForwardingByteBuf buffer;
	private float[] normals;
	private float[] uvs;
	private CompoundTag tag;
	
	public MeshData(float[] vertices, float[] normals, float[] uvs) {
	}
}
