/*
 * Builds a GPU shader program from a JSON description read through a pack source, then binds it
 * and uploads its samplers and uniform values on demand. The constructor parses the sampler,
 * attribute and uniform arrays plus the blend and cull settings, loads both shader stages, obtains
 * the program id, and then looks up uniform and attribute locations, dropping samplers the program
 * does not expose. After construction, callers set sampler values by name and fetch uniform
 * buffers to fill, call apply (or use) before drawing, and call unbind (or unuse) afterwards.
 * Static fields cache the last program and cull state across all instances, so repeated applies
 * skip redundant GL calls.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

public class ShaderEffect {
    /**
     * Shared placeholder that getPass returns for unknown names; one instance serves every effect.
     */
    private static MatrixState noOpSampler;
    
    public int programId;
    public CachedResource vertexShader;
    public CachedResource fragmentShader;
    /**
     * Sampler names in declaration order; after resolveIds, the entry at index i pairs with
     * samplerTextureIds at i and with texture unit i in apply.
     */
    private List samplerNames;
    private List samplerTextureIds;
    /**
     * Attribute names from the JSON and, after construction, their locations in the same order;
     * both lists are null when the description has no attribute array.
     */
    private List targetIds;
    private List targetNames;
    /**
     * Every parsed uniform buffer in declaration order, including those whose location lookup
     * failed; apply iterates this list.
     */
    private List passes;
    private List passTextureIds;
    /**
     * Holds only the uniform buffers whose location was found, keyed by name; resolveIds fills it,
     * not parsePass.
     */
    private Map passesByName;
    private static ShaderEffect activeEffect;
    private String effectName;
    private boolean cullEnabled;
    /**
     * Last program and cull state set by any instance; these are static so consecutive applies
     * skip the GL calls, and unbind resets them.
     */
    private static int lastProgramId;
    private static boolean lastCullEnabled;
    private ActionHandler4 context;
    private boolean enabled;
    private BlendState blendSettings;
    private ShaderState shaderState;
    private StatusEffect uniformSource;
    /**
     * Current texture source per sampler name: a RenderTarget, a Steerable, an Integer texture id,
     * or null for unbound.
     */
    private Map samplerValues;
    private static Logger logger;
    
    public final void unbind() {
        // Resetting lastProgramId to -1 forces the next apply to reissue useProgram; culling is
        // switched back on and the cache is set to true so the two agree.
        GlCapabilities.useProgram(0);
        lastProgramId = -1;
        lastCullEnabled = true;
        GL11.glEnable(GL11.GL_CULL_FACE);
        // Only units whose sampler currently has a value are cleared, the same units apply bound.
        for (int i = 0; i < samplerTextureIds.size(); ++i) {
            if (samplerValues.get(samplerNames.get(i)) != null) {
                // Unit i belongs to the i-th sampler name.
                GL13.glActiveTexture(GL13.GL_TEXTURE0 + i);
                GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
            }
        }
    }
    
    // the binding, the release and the samplers, under the names that the post-processing layout calls
    public final void use() {
        apply();
    }

    public final void unuse() {
        unbind();
    }

    public final void setUniform(final String s, final Object o) {
        setSampler(s, o);
    }

    public final void apply() {
        // The comparison is against a blend state shared by all effects. BlendState.current is
        // replaced only when it is null or its default flag differs; otherwise the equation and
        // function are reissued on top of the stored state.
        blend:
        if (!blendSettings.equals(BlendState.current)) {
            if (BlendState.current == null || blendSettings.isDefault != BlendState.current.isDefault) {
                BlendState.current = blendSettings;
                if (blendSettings.isDefault) {
                    GL11.glDisable(GL11.GL_BLEND);
                    // switching blending off leaves the blend function as it is
                    break blend;
                }
                else {
                    GL11.glEnable(GL11.GL_BLEND);
                }
            }
            GL14.glBlendEquation(blendSettings.equation);
            // With enabled set, color and alpha get separate factors; otherwise glBlendFunc
            // applies the RGB pair to both.
            if (blendSettings.enabled) {
                GL14.glBlendFuncSeparate(blendSettings.srcRgb, blendSettings.dstRgb, blendSettings.srcAlpha, blendSettings.dstAlpha);
            }
            else {
                GL11.glBlendFunc(blendSettings.srcRgb, blendSettings.dstRgb);
            }
        }
        // Skips the program switch when this or another effect already made the same program
        // current.
        if (programId != lastProgramId) {
            GlCapabilities.useProgram(programId);
            lastProgramId = programId;
        }
        // The cache starts as true, matching the default of cullEnabled.
        if (lastCullEnabled != cullEnabled) {
            lastCullEnabled = cullEnabled;
            if (cullEnabled) {
                GL11.glEnable(GL11.GL_CULL_FACE);
            }
            else {
                GL11.glDisable(GL11.GL_CULL_FACE);
            }
        }
        // Sampler i is bound on texture unit i and its uniform is set to i, so unit numbers follow
        // the order left in samplerNames after resolveIds. Samplers whose value is null are
        // skipped entirely.
        for (int i = 0; i < samplerTextureIds.size(); ++i) {
            if (samplerValues.get(samplerNames.get(i)) != null) {
                GL13.glActiveTexture(GL13.GL_TEXTURE0 + i);
                GL11.glEnable(GL11.GL_TEXTURE_2D);
                final Object sampler = samplerValues.get(samplerNames.get(i));
                int textureId = -1;
                // The uniform location is queried again by name here rather than read from
                // samplerTextureIds.
                if (sampler instanceof RenderTarget) {
                    textureId = ((RenderTarget)sampler).colorTextureId;
                }
                else if (sampler instanceof Steerable) {
                    textureId = ((Steerable)sampler).getTimer();
                }
                else if (sampler instanceof Integer) {
                    textureId = (Integer)sampler;
                }
                // A value of any other type leaves textureId at -1, so the unit has texturing
                // enabled but nothing is bound and the uniform is not set.
                if (textureId != -1) {
                    GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
                    GlCapabilities.uniform1i(GlCapabilities.getUniformLocation(programId, (CharSequence)samplerNames.get(i)), i);
                }
            }
        }
        // componentCount is a type code. Codes 0 to 3 select int vectors of one to four
        // components, 4 to 7 select float vectors, and 8 to 10 select two-, three- and four-wide
        // matrices uploaded with transpose true. Codes above 10 only log a warning. Each buffer's
        // dirty flag is cleared before its upload.
        for (final UniformBuffer uniformBuffer : (List<UniformBuffer>)passes) {
            uniformBuffer.dirty = false;
            // A negative code falls into this switch's default and is only logged.
            if (uniformBuffer.componentCount <= 3) {
                switch (uniformBuffer.componentCount) {
                    case 0:
                        GlCapabilities.uniform1iv(uniformBuffer.label, uniformBuffer.intBuffer);
                        continue;
                    case 1:
                        GlCapabilities.uniform2iv(uniformBuffer.label, uniformBuffer.intBuffer);
                        continue;
                    case 2:
                        GlCapabilities.uniform3iv(uniformBuffer.label, uniformBuffer.intBuffer);
                        continue;
                    case 3:
                        GlCapabilities.uniform4iv(uniformBuffer.label, uniformBuffer.intBuffer);
                        continue;
                    default:
                        UniformBuffer.logger.warn(StringTable9.strings[535] + uniformBuffer.size + StringTable9.strings[536]);
                        continue;
                }
            }
            else if (uniformBuffer.componentCount <= 7) {
                switch (uniformBuffer.componentCount) {
                    case 4:
                        GlCapabilities.uniform1fv(uniformBuffer.label, uniformBuffer.floatBuffer);
                        continue;
                    case 5:
                        GlCapabilities.uniform2fv(uniformBuffer.label, uniformBuffer.floatBuffer);
                        continue;
                    case 6:
                        GlCapabilities.uniform3fv(uniformBuffer.label, uniformBuffer.floatBuffer);
                        continue;
                    case 7:
                        GlCapabilities.uniform4fv(uniformBuffer.label, uniformBuffer.floatBuffer);
                        continue;
                    default:
                        UniformBuffer.logger.warn(StringTable9.strings[535] + uniformBuffer.size + StringTable9.strings[537]);
                        continue;
                }
            }
            else if (uniformBuffer.componentCount > 10) {
                UniformBuffer.logger.warn(StringTable9.strings[533] + uniformBuffer.componentCount + StringTable9.strings[534]);
            }
            else {
                switch (uniformBuffer.componentCount) {
                    case 8:
                        GlCapabilities.uniformMatrix2fv(uniformBuffer.label, true, uniformBuffer.floatBuffer);
                        continue;
                    case 9:
                        GlCapabilities.uniformMatrix3fv(uniformBuffer.label, true, uniformBuffer.floatBuffer);
                        continue;
                    case 10:
                        GlCapabilities.uniformMatrix4fv(uniformBuffer.label, true, uniformBuffer.floatBuffer);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
    
    /**
     * Replaces any earlier value for the name; a null value keeps that sampler's unit untouched in
     * apply and unbind. Names not in samplerNames are stored but never bound.
     */
    public final void setSampler(final String s, final Object o) {
        samplerValues.remove(s);
        samplerValues.put(s, o);
    }
    
    /**
     * Never returns null. Names missing from passesByName, including uniforms whose location was
     * not found, get the shared noOpSampler.
     */
    public final UniformBuffer getPass(final String s) {
        if (passesByName.containsKey(s)) {
            return (UniformBuffer)passesByName.get(s);
        }
        return ShaderEffect.noOpSampler;
    }

    public final UniformBuffer getUniformBuffer(final String s) {
        return getPass(s);
    }

    public final UniformBuffer getUniform(final String s) {
        return getUniformBuffer(s);
    }
    
    /**
     * Same lookup as getPass but returns null for an unknown name, so callers can test whether the
     * program has the uniform.
     */
    public final UniformBuffer findPass(final String s) {
        if (passesByName.containsKey(s)) {
            return (UniformBuffer)passesByName.get(s);
        }
        return null;
    }
    
    // the lookup that gives null for an unknown name, under the name that the screens call
    public final UniformBuffer get(final String s) {
        return findPass(s);
    }

    /**
     * Reads one uniform entry with a name, a type, a count and a value array, and appends a
     * UniformBuffer to passes. Registration by name waits for resolveIds.
     */
    private void parsePass(final JsonElement jsonElement) {
        try {
            final JsonObject jsonObject = JsonHelper.toJsonObject(jsonElement, LangStrings.strings[1]);
            final String name = JsonHelper.getRequiredString(jsonObject, LiteralStrings.strings[813]);
            final int type = UniformBuffer.parseType(JsonHelper.getRequiredString(jsonObject, LiteralStrings.strings[814]));
            final int count = JsonHelper.getRequiredInt(jsonObject, LangStrings.strings[2]);
            // Allocates at least 16 slots, so values[0..3] are readable for scalar types and a
            // full 4x4 matrix fits even when count is smaller.
            final float[] values = new float[Math.max(count, 16)];
            final JsonArray valueArray = JsonHelper.getRequiredJsonArray(jsonObject, LangStrings.strings[3]);
            // The value array must hold exactly count items unless it has zero or one. For
            // example, count 3 with two values throws, while count 3 with one value passes and is
            // expanded below. An empty array passes and leaves every value at zero.
            if (valueArray.size() != count && valueArray.size() > 1) {
                throw new CrashException(LangStrings.strings[4] + count + LangStrings.strings[5] + valueArray.size() + LiteralStrings.strings[56]);
            }
            int index = 0;
            final Iterator<JsonElement> iterator = valueArray.iterator();
            while (iterator.hasNext()) {
                try {
                    // index advances only after a successful parse, so the error detail names the
                    // failing element.
                    values[index] = JsonHelper.toFloat(iterator.next(), LangStrings.strings[6]);
                    ++index;
                }
                catch (Exception ex) {
                    final CrashException wrap = CrashException.wrap(ex);
                    wrap.setDetail(LangStrings.strings[7] + index + LiteralStrings.strings[826]);
                    throw wrap;
                }
            }
            // A single value is copied into every slot: count 4 with [0.5] yields 0.5, 0.5, 0.5,
            // 0.5.
            if (count > 1 && valueArray.size() == 1) {
                while (index < count) {
                    values[index] = values[0];
                    ++index;
                }
            }
            int typeOffset;
            // For int and float types with count 2 to 4, the count is folded into the type code: a
            // parsed type 4 with count 3 becomes 6, which apply uploads with uniform3fv. Matrix
            // codes (8 and up) and count 1 keep the parsed code.
            if (count > 1 && count <= 4 && type < 8) {
                typeOffset = count - 1;
            }
            else {
                typeOffset = 0;
            }
            final UniformBuffer uniformBuffer = new UniformBuffer(name, type + typeOffset, count, this);
            // The branch tests the parsed type, not the adjusted one. Int values are cast from the
            // float array, truncating toward zero.
            if (type <= 3) {
                uniformBuffer.setIntsPartial((int)values[0], (int)values[1], (int)values[2], (int)values[3]);
            }
            else if (type <= 7) {
                uniformBuffer.setVec4Partial(values[0], values[1], values[2], values[3]);
            }
            else {
                uniformBuffer.setFloats(values);
            }
            passes.add(uniformBuffer);
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Any failure in parsing, loading or lookup is wrapped into a CrashException tagged with the
     * resource path and rethrown unchecked through sneakyThrow.
     */
    public ShaderEffect(final PackSource packSource, final String s) {
        try {
            samplerNames = Lists.newArrayList();
            samplerTextureIds = Lists.newArrayList();
            passes = Lists.newArrayList();
            passTextureIds = Lists.newArrayList();
            passesByName = Maps.newHashMap();
            samplerValues = Maps.newHashMap();
            final JsonParser jsonParser = new JsonParser();
            // The resource location is the effect name wrapped in a fixed prefix and suffix.
            final ResourceLocation location = new ResourceLocation(LiteralStrings.strings[1007] + s + LiteralStrings.strings[1008]);
            effectName = s;
            InputStream inputStream = null;
            try {
                inputStream = packSource.getResource(location).getInputStream();
                final JsonObject asJsonObject = jsonParser.parse(IOUtils.toString(inputStream, Charsets.UTF_8)).getAsJsonObject();
                final String vertexName = JsonHelper.getRequiredString(asJsonObject, LiteralStrings.strings[1009]);
                final String fragmentName = JsonHelper.getRequiredString(asJsonObject, LiteralStrings.strings[1010]);
                final JsonArray samplerArray = JsonHelper.getJsonArrayOrDefault(asJsonObject, LiteralStrings.strings[1011], null);
                if (samplerArray != null) {
                    int samplerIndex = 0;
                    final Iterator<JsonElement> iterator = samplerArray.iterator();
                    while (iterator.hasNext()) {
                        try {
                            final JsonObject jsonObject = JsonHelper.toJsonObject(iterator.next(), LangStrings.strings[0]);
                            final String samplerName = JsonHelper.getRequiredString(jsonObject, LiteralStrings.strings[813]);
                            // Both branches register the name, and the second also inserts an
                            // explicit null value. Either way, apply finds null until setSampler
                            // supplies a value.
                            if (JsonHelper.isJsonStringMember(jsonObject, LiteralStrings.strings[953])) {
                                samplerNames.add(samplerName);
                            }
                            else {
                                samplerValues.put(samplerName, null);
                                samplerNames.add(samplerName);
                            }
                        }
                        catch (Exception ex) {
                            final CrashException wrap = CrashException.wrap(ex);
                            wrap.setDetail(LiteralStrings.strings[1012] + samplerIndex + LiteralStrings.strings[826]);
                            throw wrap;
                        }
                        ++samplerIndex;
                    }
                }
                final JsonArray attributeArray = JsonHelper.getJsonArrayOrDefault(asJsonObject, LiteralStrings.strings[1013], null);
                if (attributeArray != null) {
                    int attributeIndex = 0;
                    // targetIds starts empty here and is filled with locations only after the
                    // program id exists.
                    targetIds = Lists.newArrayListWithCapacity(attributeArray.size());
                    targetNames = Lists.newArrayListWithCapacity(attributeArray.size());
                    final Iterator<JsonElement> iterator = attributeArray.iterator();
                    while (iterator.hasNext()) {
                        try {
                            targetNames.add(JsonHelper.toStringValue(iterator.next(), LiteralStrings.strings[1014]));
                        }
                        catch (Exception ex) {
                            final CrashException wrap = CrashException.wrap(ex);
                            wrap.setDetail(LiteralStrings.strings[1015] + attributeIndex + LiteralStrings.strings[826]);
                            throw wrap;
                        }
                        ++attributeIndex;
                    }
                }
                else {
                    targetNames = (targetIds = null);
                }
                final JsonArray uniformArray = JsonHelper.getJsonArrayOrDefault(asJsonObject, LiteralStrings.strings[1016], null);
                if (uniformArray != null) {
                    int uniformIndex = 0;
                    final Iterator<JsonElement> iterator = uniformArray.iterator();
                    while (iterator.hasNext()) {
                        try {
                            parsePass(iterator.next());
                        }
                        catch (Exception ex) {
                            final CrashException wrap = CrashException.wrap(ex);
                            wrap.setDetail(LiteralStrings.strings[1017] + uniformIndex + LiteralStrings.strings[826]);
                            throw wrap;
                        }
                        ++uniformIndex;
                    }
                }
                // A missing blend object is passed to BlendState.parse as null, and cull defaults
                // to true.
                blendSettings = BlendState.parse(JsonHelper.getJsonObjectOrDefault(asJsonObject, LiteralStrings.strings[1018], null));
                cullEnabled = JsonHelper.getBooleanOrDefault(asJsonObject, LiteralStrings.strings[1019], true);
                vertexShader = CachedResource.load(packSource, ShaderType.vertex, vertexName);
                fragmentShader = CachedResource.load(packSource, ShaderType.fragment, fragmentName);
                // The program id must be set before resolveIds and the attribute lookups below,
                // which both query it.
                programId = SafeStateHolder.getInstance().fetchPositiveCount();
                SafeStateHolder.getInstance().validateAndLog(this);
                resolveIds();
                if (targetNames != null) {
                    final Iterator<String> iterator = targetNames.iterator();
                    while (iterator.hasNext()) {
                        // Locations are appended in name order, and each returned value is stored
                        // without a check.
                        final int attribLocation = GlCapabilities.getAttribLocation(programId, iterator.next());
                        targetIds.add(attribLocation);
                    }
                }
            }
            catch (Exception ex) {
                final CrashException wrap = CrashException.wrap(ex);
                wrap.addSection(location.path);
                throw wrap;
            }
            finally {
                // closeQuietly also copes with the null stream left when getResource fails.
                IOUtils.closeQuietly(inputStream);
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    /**
     * Turns names into locations in the program: samplers the program lacks are dropped, and
     * uniforms the program has are registered for lookup by name.
     */
    private void resolveIds() {
        int index = 0;
        for (int i = 0; i < samplerNames.size(); ++i) {
            final String s = (String)samplerNames.get(i);
            final int uniformLocation = GlCapabilities.getUniformLocation(programId, s);
            // A missing sampler is removed from samplerNames and samplerValues, and i and index
            // step back so the element shifted into this slot is checked next. For example, names
            // [A, B, C] with B missing give names [A, C] and samplerTextureIds [locA, locC], so C
            // moves to unit 1.
            if (uniformLocation == -1) {
                ShaderEffect.logger.warn(LiteralStrings.strings[1020] + effectName + LiteralStrings.strings[1021] + s + LiteralStrings.strings[1022]);
                samplerValues.remove(s);
                samplerNames.remove(index);
                --index;
                --i;
            }
            else {
                samplerTextureIds.add(uniformLocation);
            }
            ++index;
        }
        // Uniforms with no location stay in passes but are left out of passesByName and
        // passTextureIds, so getPass returns the placeholder for them.
        for (final UniformBuffer uniformBuffer : (List<UniformBuffer>)passes) {
            final String uniformName = uniformBuffer.uniformName;
            final int uniformLocation = GlCapabilities.getUniformLocation(programId, uniformName);
            if (uniformLocation == -1) {
                ShaderEffect.logger.warn(LiteralStrings.strings[1023] + uniformName + LiteralStrings.strings[1022]);
            }
            else {
                passTextureIds.add(uniformLocation);
                // label holds the location that apply's upload calls pass.
                uniformBuffer.label = uniformLocation;
                passesByName.put(uniformName, uniformBuffer);
            }
        }
    }
    
    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        // lastProgramId starts at -1, so the first apply calls useProgram for any other id.
        ShaderEffect.noOpSampler = new MatrixState();
        ShaderEffect.logger = LogManager.getLogger();
        ShaderEffect.lastProgramId = -1;
        ShaderEffect.lastCullEnabled = true;
    }
}
