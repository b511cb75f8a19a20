package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The two kinds of shader that a post-processing program is linked from, with the file extension
 * that each is loaded by and the shaders of that kind already compiled, by name.
 */
public enum ShaderType {
    vertex(ConstantStrings.stringPool[18]),
    fragment(ConstantStrings.stringPool[20]);

    public final String extension;
    public final Map loaded = new HashMap();

    private ShaderType(String extension) {
        this.extension = extension;
    }

    /** The GL type, read when needed because GlCapabilities sets it only once GL is up. */
    public final int getGlType() {
        return this == vertex ? GlCapabilities.vertexShaderType : GlCapabilities.fragmentShaderType;
    }
}
