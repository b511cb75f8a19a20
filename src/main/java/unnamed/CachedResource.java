package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;
import org.lwjgl.BufferUtils;

/**
 * A compiled shader that the post-processing programs share by name. Each program that attaches
 * it holds one reference; the last one to let go deletes it.
 */
public final class CachedResource {
    public final String key;
    private final ShaderType type;
    private final int shaderId;
    private int references;

    private CachedResource(ShaderType type, int shaderId, String key) {
        this.type = type;
        this.shaderId = shaderId;
        this.key = key;
    }

    public final void acquire(ShaderEffect program) {
        ++this.references;
        GlCapabilities.attachShader(program.programId, this.shaderId);
    }

    public final void unbind() {
        --this.references;
        if (this.references <= 0) {
            GlCapabilities.deleteShader(this.shaderId);
            this.type.loaded.remove(this.key);
        }
    }

    /**
     * Compiles the named shader from the program folder the first time it is asked for; a shader
     * that does not compile throws with GL's log.
     */
    public static CachedResource load(PackSource packSource, ShaderType type, String name) throws IOException {
        CachedResource shader = (CachedResource) type.loaded.get(name);
        if (shader == null) {
            ResourceLocation location = new ResourceLocation(LiteralStrings.strings[1007] + name + type.extension);
            InputStream in = packSource.getResource(location).getInputStream();
            byte[] bytes;
            try {
                bytes = IOUtils.toByteArray(in);
            } finally {
                IOUtils.closeQuietly(in);
            }
            ByteBuffer source = BufferUtils.createByteBuffer(bytes.length);
            source.put(bytes);
            source.position(0);
            int id = GlCapabilities.createShader(type.getGlType());
            GlCapabilities.shaderSource(id, source);
            GlCapabilities.compileShader(id);
            if (GlCapabilities.getShaderi(id, GlCapabilities.compileStatusParam) == 0) {
                throw new CrashException(GlCapabilities.getShaderInfoLog(id, 32768));
            }
            shader = new CachedResource(type, id, name);
            type.loaded.put(name, shader);
        }
        return shader;
    }
}
