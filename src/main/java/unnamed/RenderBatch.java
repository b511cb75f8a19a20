/*
 * Collects labelled entries for one render pass together with the target, font texture and shader
 * effect they belong to. flush hands the effect to the shared state holder.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.vecmath.Matrix4f;

public final class RenderBatch
{
    private ConditionalBlock pool;
    /**
     * keys, values, xOffsets and yOffsets are parallel lists: index i in each describes the same
     * entry.
     */
    public List keys;
    private IntArrayPool batchContext;
    public RenderTarget shader;
    public Matrix4f transform;
    public List xOffsets;
    public List values;
    public List yOffsets;
    public ShaderEffect batchKey;
    private MipmapTexture mipmapTexture;
    private NameTagRenderer nameTagRenderer;
    public RenderTarget fontTexture;

    public final void addEntry(String key, Object value, int x, int y)
    {
        // Each list is appended at its own end, so the lists stay the same length only as long as
        // nothing else changes them directly.
        keys.add(keys.size(), key);
        values.add(values.size(), value);
        xOffsets.add(xOffsets.size(), x);
        yOffsets.add(yOffsets.size(), y);
    }

    public final void flush()
    {
        ShaderEffect effect = batchKey;
        // The returned instance is ignored; the effect is passed through the static updateState.
        SafeStateHolder.getInstance();
        SafeStateHolder.updateState(effect);
    }

    public RenderBatch(PackSource packFactory, String effectName, RenderTarget shader, RenderTarget shadows)
    {
        values = Lists.newArrayList();
        keys = Lists.newArrayList();
        xOffsets = Lists.newArrayList();
        yOffsets = Lists.newArrayList();
        // The effect is created once per batch from the pack source and effect name; the shadows
        // target is stored as fontTexture.
        batchKey = new ShaderEffect(packFactory, effectName);
        this.shader = shader;
        fontTexture = shadows;
    }
}
