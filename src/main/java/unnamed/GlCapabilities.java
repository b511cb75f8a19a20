/*
 * Probes the current OpenGL context once, then sends multitexture, blending, framebuffer-object
 * and shader calls to core GL or to the ARB or EXT extension entry points. initGlCapabilities
 * fills the static flags, the backend index and the enum fields that every other method reads, so
 * it must run first, on a thread with a current context. Until then the flags keep their false
 * defaults: framebuffer calls do nothing or return -1, and shader calls go to GL20. Each probe
 * step also appends text to a log that getCapabilitiesLog returns.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.ARBFramebufferObject;
import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.EXTBlendFuncSeparate;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;

/**
 * Every method here is static and depends on the flags set by initGlCapabilities, so the class
 * works as a process-wide switchboard rather than per instance.
 */
public class GlCapabilities {
   /**
    * True only after initGlCapabilities has found both a framebuffer path and GLSL; it is public
    * and is also read through isShadersAvailableFlag.
    */
   public static boolean shadersAvailable = false;
   /**
    * Parameter name to pass to getProgrami after linking; the core and ARB paths set the same
    * value, and it stays 0 when no GLSL was found.
    */
   public static int linkStatusParam;
   private ResourceDownloadCache downloadCache;
   public static int colorAttachment0;
   public static int depthAttachment;
   // 0 = GL30, 1 = ARB_framebuffer_object, 2 = EXT_framebuffer_object
   private static int framebufferBackend;
   private RenderState3 rendererHandle;
   public static int fragmentShaderType;
   public static boolean anisotropicSupported;
   /**
    * Needs separate blending as well as an FBO path; while it is false, every framebuffer and
    * renderbuffer wrapper does nothing and the gen and status calls return -1.
    */
   private static boolean fboSupported;
   private SpriteIndexLoader deviceState;
   /**
    * Set to the same value on both multitexture paths, as is texture0Unit.
    */
   public static int texture1Unit;
   /** The lightmap's texture unit, the second unit, under the name the entity and hand renderers pass. */
   public static int lightmapTexture;
   private static float savedFloat;
   private ItemSlotRenderer shaderState;
   /**
    * True with OpenGL 1.4 or the EXT blend extension, and a precondition of fboSupported.
    */
   private static boolean blendSeparateCapable;
   public static int renderbufferTarget;
   /**
    * Set only when ARB_multitexture exists but OpenGL 1.3 does not; otherwise the GL13 entry
    * points are used.
    */
   private static boolean useArbMultitexture;
   public static int framebufferIncompleteAttachment;
   public static int texture0Unit;
   private static float spareFloat;
   private static boolean spareFlagA;
   public static int framebufferTarget;
   public static int framebufferIncompleteDrawBuffer;
   /**
    * True only when the EXT blend extension exists and core 1.4 does not.
    */
   private static boolean useExtBlendSeparate;
   public static int vertexShaderType;
   private ValueNotifier textureState;
   public static int compileStatusParam;
   /**
    * True only when GLSL comes from the ARB extensions without OpenGL 2.1; every shader wrapper
    * tests it on each call.
    */
   private static boolean useArbShaders;
   /**
    * True with OpenGL 2.1 or with all three ARB shader extensions together.
    */
   private static boolean glslCapable;
   public static int framebufferIncompleteReadBuffer;
   /**
    * Built by appending to this starting entry; initGlCapabilities never resets it, so a second
    * call appends a second report.
    */
   private static String capabilitiesLog = LiteralStrings.strings[139];
   public static int framebufferCompleteValue;
   /**
    * Driver maximum truncated to int, or 0 when the anisotropic extension is missing.
    */
   private static int maxAnisotropy;
   private static boolean openGl21Flag;
   public static int framebufferIncompleteMissingAttachment;
   /** The values that the GL state cache copies when it loads; the code pins none of them. */
   public static int clearBits;
   public static int secondaryBinding;
   public static int textureBinding;
   public static int secondaryBits;

   /**
    * Returns -1 when FBOs are unsupported or the backend index matches no case; otherwise it
    * returns the backend's status, which callers compare with framebufferCompleteValue and the
    * incomplete codes.
    */
   public static int checkFramebufferStatus(int target) {
      if (!fboSupported) {
         return -1;
      } else {
         switch (framebufferBackend) {
            case 0:
               return GL30.glCheckFramebufferStatus(target);
            case 1:
               return ARBFramebufferObject.glCheckFramebufferStatus(target);
            case 2:
               return EXTFramebufferObject.glCheckFramebufferStatusEXT(target);
            default:
               return -1;
         }
      }
   }

   /**
    * LWJGL takes the number of vectors from the buffer's remaining elements, so position and limit
    * must frame exactly the values to upload. The same holds for every buffer-based uniform
    * wrapper, and GL applies the values to the program bound by useProgram.
    */
   public static void uniform2iv(int location, IntBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform2ARB(location, values);
      } else {
         GL20.glUniform2(location, values);
      }
   }

   /**
    * Does nothing when FBOs are unsupported, and there is no default case, so an unknown backend
    * index also results in no call.
    */
   public static void bindRenderbuffer(int target, int renderbuffer) {
      if (fboSupported) {
         switch (framebufferBackend) {
            case 0:
               GL30.glBindRenderbuffer(target, renderbuffer);
               return;
            case 1:
               ARBFramebufferObject.glBindRenderbuffer(target, renderbuffer);
               return;
            case 2:
               EXTFramebufferObject.glBindRenderbufferEXT(target, renderbuffer);
         }
      }
   }

   /**
    * The ARB path has a single delete for all objects, so this method and deleteShader end in the
    * same call there.
    */
   public static void deleteProgram(int program) {
      if (useArbShaders) {
         ARBShaderObjects.glDeleteObjectARB(program);
      } else {
         GL20.glDeleteProgram(program);
      }
   }

   public static void uniform3iv(int location, IntBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform3ARB(location, values);
      } else {
         GL20.glUniform3(location, values);
      }
   }

   public static void uniform1i(int location, int value) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform1iARB(location, value);
      } else {
         GL20.glUniform1i(location, value);
      }
   }

   public static int createProgram() {
      return useArbShaders ? ARBShaderObjects.glCreateProgramObjectARB() : GL20.glCreateProgram();
   }

   public static boolean isExtendedFboSupported() {
      // Also needs GameClient's gameSettings.decoder flag, so this can be false while
      // fboSupported is true.
      return fboSupported && GameClient.getInstance().gameSettings.decoder;
   }

   public static void uniform3fv(int location, FloatBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform3ARB(location, values);
      } else {
         GL20.glUniform3(location, values);
      }
   }

   /**
    * On the ARB path, shader and program logs both come from glGetInfoLogARB, as getProgramInfoLog
    * shows.
    */
   public static String getShaderInfoLog(int shader, int maxLength) {
      return useArbShaders ? ARBShaderObjects.glGetInfoLogARB(shader, 32768) : GL20.glGetShaderInfoLog(shader, 32768);
   }

   /**
    * Does nothing without FBO support, like the other framebuffer wrappers that return no value.
    */
   public static void deleteRenderbuffers(int renderbuffer) {
      if (fboSupported) {
         switch (framebufferBackend) {
            case 0:
               GL30.glDeleteRenderbuffers(renderbuffer);
               return;
            case 1:
               ARBFramebufferObject.glDeleteRenderbuffers(renderbuffer);
               return;
            case 2:
               EXTFramebufferObject.glDeleteRenderbuffersEXT(renderbuffer);
         }
      }
   }

   // the lightmap coordinates, under the name that the renderers call
   public static void setLightmapCoords(int textureUnit, float s, float t) {
      multiTexCoord2f(textureUnit, s, t);
   }

   /**
    * Second alias: it forwards through setLightmapCoords to multiTexCoord2f, so all three names
    * end in one GL call.
    */
   public static void lightmapCoords(int textureUnit, float s, float t) {
      setLightmapCoords(textureUnit, s, t);
   }

   /**
    * textureUnit is a GL unit enum such as texture0Unit or texture1Unit, not a zero-based index.
    */
   public static void multiTexCoord2f(int textureUnit, float s, float t) {
      if (useArbMultitexture) {
         ARBMultitexture.glMultiTexCoord2fARB(textureUnit, s, t);
      } else {
         GL13.glMultiTexCoord2f(textureUnit, s, t);
      }
   }

   /**
    * In GL, program 0 unbinds any program and returns drawing to the fixed-function pipeline.
    */
   public static void useProgram(int program) {
      if (useArbShaders) {
         ARBShaderObjects.glUseProgramObjectARB(program);
      } else {
         GL20.glUseProgram(program);
      }
   }

   /**
    * Stores the unit in GlStates.stackDepth before switching, so that field follows every unit
    * change made through this method; calls made straight to GL bypass it.
    */
   public static void activeTexture(int textureUnit) {
      GlStates.stackDepth = textureUnit;
      if (useArbMultitexture) {
         ARBMultitexture.glActiveTextureARB(textureUnit);
      } else {
         GL13.glActiveTexture(textureUnit);
      }
   }

   public static void uniform1iv(int location, IntBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform1ARB(location, values);
      } else {
         GL20.glUniform1(location, values);
      }
   }

   /**
    * Reads GLContext capabilities and queries GL, so a context must be current on the calling
    * thread. It runs Config2.initialize first, then decides multitexture, blending and
    * framebuffers, anisotropy and shaders in that order, and each step appends to capabilitiesLog.
    */
   public static void initGlCapabilities() {
      Config2.initialize();
      ContextCapabilities capabilities;
      // The assignment sits inside the condition, so ARB is chosen only when core 1.3 is absent.
      // Both branches set the same unit values; only the flag and the log text differ.
      if (useArbMultitexture = (capabilities = GLContext.getCapabilities()).GL_ARB_multitexture && !capabilities.OpenGL13) {
         capabilitiesLog = capabilitiesLog + StringTable7.strings[217];
         texture0Unit = 33984;
         texture1Unit = 33985;
      } else {
         capabilitiesLog = capabilitiesLog + StringTable7.strings[218];
         texture0Unit = 33984;
         texture1Unit = 33985;
      }
      // Must come after texture1Unit is set; copied any earlier, it would still hold 0.
      lightmapTexture = texture1Unit;

      // A context with both core 1.4 and the EXT extension gets false here, so blendFuncSeparate
      // goes to GL14.
      useExtBlendSeparate = capabilities.GL_EXT_blend_func_separate && !capabilities.OpenGL14;
      // blendSeparateCapable is assigned inside the condition, and fboSupported then needs it plus
      // any one FBO path. For example, EXT_framebuffer_object alone, without 1.4 or
      // EXT_blend_func_separate, leaves fboSupported false.
      if (fboSupported = (blendSeparateCapable = capabilities.OpenGL14 || capabilities.GL_EXT_blend_func_separate)
         && (capabilities.GL_ARB_framebuffer_object || capabilities.GL_EXT_framebuffer_object || capabilities.OpenGL30)) {
         capabilitiesLog = capabilitiesLog + StringTable7.strings[219];
         // Backends are tried from core 3.0 down to EXT. The enum values written are the same in
         // all three branches, so only framebufferBackend decides which entry points the wrappers
         // call.
         if (capabilities.OpenGL30) {
            capabilitiesLog = capabilitiesLog + StringTable7.strings[220];
            framebufferBackend = 0;
            framebufferTarget = 36160;
            renderbufferTarget = 36161;
            colorAttachment0 = 36064;
            depthAttachment = 36096;
            framebufferCompleteValue = 36053;
            framebufferIncompleteAttachment = 36054;
            framebufferIncompleteMissingAttachment = 36055;
            framebufferIncompleteDrawBuffer = 36059;
            framebufferIncompleteReadBuffer = 36060;
         } else if (capabilities.GL_ARB_framebuffer_object) {
            capabilitiesLog = capabilitiesLog + StringTable7.strings[221];
            framebufferBackend = 1;
            framebufferTarget = 36160;
            renderbufferTarget = 36161;
            colorAttachment0 = 36064;
            depthAttachment = 36096;
            framebufferCompleteValue = 36053;
            framebufferIncompleteMissingAttachment = 36055;
            framebufferIncompleteAttachment = 36054;
            framebufferIncompleteDrawBuffer = 36059;
            framebufferIncompleteReadBuffer = 36060;
         } else if (capabilities.GL_EXT_framebuffer_object) {
            capabilitiesLog = capabilitiesLog + StringTable7.strings[222];
            framebufferBackend = 2;
            framebufferTarget = 36160;
            renderbufferTarget = 36161;
            colorAttachment0 = 36064;
            depthAttachment = 36096;
            framebufferCompleteValue = 36053;
            framebufferIncompleteMissingAttachment = 36055;
            framebufferIncompleteAttachment = 36054;
            framebufferIncompleteDrawBuffer = 36059;
            framebufferIncompleteReadBuffer = 36060;
         }
      } else {
         // Appends one entry for each requirement, with the marker chosen by whether that
         // capability is present. framebufferBackend keeps its current value, but fboSupported
         // guards every use of it.
         capabilitiesLog = capabilitiesLog + StringTable7.strings[223];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[224]
            + (capabilities.OpenGL14 ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[226];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[227]
            + (capabilities.GL_EXT_blend_func_separate ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[226];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[228]
            + (capabilities.OpenGL30 ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[226];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[229]
            + (capabilities.GL_ARB_framebuffer_object ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[230];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[231]
            + (capabilities.GL_EXT_framebuffer_object ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[232];
      }

      // anisotropicSupported is assigned inside the condition, and the driver's float maximum is
      // truncated to int, so a reported 16.0 becomes 16.
      maxAnisotropy = (int)((anisotropicSupported = capabilities.GL_EXT_texture_filter_anisotropic) ? GL11.glGetFloat(34047) : 0.0F);
      capabilitiesLog = capabilitiesLog
         + StringTable7.strings[233]
         + (anisotropicSupported ? LiteralStrings.strings[139] : StringTable7.strings[225])
         + StringTable9.strings[174];
      // The maximum value is logged only when the extension is present; both branches end with the
      // same closing entry.
      if (anisotropicSupported) {
         capabilitiesLog = capabilitiesLog + StringTable7.strings[234] + maxAnisotropy + StringTable7.strings[235];
      } else {
         capabilitiesLog = capabilitiesLog + StringTable7.strings[235];
      }

      FlagKind handler = FlagKind.connectionHandler;
      float anisotropy = (float)maxAnisotropy;
      FlagKind handlerCopy = handler;
      // Writes the truncated maximum, as a float, into the value field of
      // FlagKind.connectionHandler.
      handler.value = anisotropy;
      // openGl21Flag is always assigned because it is the left operand of the OR. ARB vertex and
      // fragment shaders without ARB_shader_objects give false.
      glslCapable = (openGl21Flag = capabilities.OpenGL21) || capabilities.GL_ARB_vertex_shader && capabilities.GL_ARB_fragment_shader && capabilities.GL_ARB_shader_objects;
      capabilitiesLog = capabilitiesLog
         + StringTable7.strings[236]
         + (glslCapable ? LiteralStrings.strings[139] : StringTable7.strings[225])
         + StringTable7.strings[237];
      if (glslCapable) {
         // Core 2.1 takes priority over the ARB extensions. Both paths set the same parameter and
         // shader-type values, so only useArbShaders changes which entry points run.
         if (capabilities.OpenGL21) {
            capabilitiesLog = capabilitiesLog + StringTable7.strings[238];
            useArbShaders = false;
            linkStatusParam = 35714;
            compileStatusParam = 35713;
            vertexShaderType = 35633;
            fragmentShaderType = 35632;
         } else {
            capabilitiesLog = capabilitiesLog + StringTable7.strings[239];
            useArbShaders = true;
            linkStatusParam = 35714;
            compileStatusParam = 35713;
            vertexShaderType = 35633;
            fragmentShaderType = 35632;
         }
      } else {
         // Logs each shader requirement and whether the context has it, so the report shows which
         // one was missing.
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[240]
            + (capabilities.OpenGL21 ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[226];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[241]
            + (capabilities.GL_ARB_shader_objects ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[226];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[242]
            + (capabilities.GL_ARB_vertex_shader ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[230];
         capabilitiesLog = capabilitiesLog
            + StringTable7.strings[243]
            + (capabilities.GL_ARB_fragment_shader ? LiteralStrings.strings[139] : StringTable7.strings[225])
            + StringTable7.strings[232];
      }

      // Both features must be present: GLSL without an FBO path still leaves this false.
      shadersAvailable = fboSupported && glslCapable;
      GL11.glGetString(GL11.GL_VENDOR).toLowerCase().contains(StringTable7.strings[244]);
   }

   public static void uniform4fv(int location, FloatBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform4ARB(location, values);
      } else {
         GL20.glUniform4(location, values);
      }
   }

   /**
    * After linkProgram, pass linkStatusParam here; on the ARB path the same query serves both
    * programs and shaders.
    */
   public static int getProgrami(int program, int parameter) {
      return useArbShaders ? ARBShaderObjects.glGetObjectParameteriARB(program, parameter) : GL20.glGetProgrami(program, parameter);
   }

   /**
    * Shader handles come from createShader; attach them all before calling linkProgram.
    */
   public static void attachShader(int program, int shader) {
      if (useArbShaders) {
         ARBShaderObjects.glAttachObjectARB(program, shader);
      } else {
         GL20.glAttachShader(program, shader);
      }
   }

   public static void uniform1fv(int location, FloatBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform1ARB(location, values);
      } else {
         GL20.glUniform1(location, values);
      }
   }

   /**
    * In GL, binding 0 returns drawing to the default framebuffer. Without FBO support this call
    * does nothing.
    */
   public static void bindFramebuffer(int target, int framebuffer) {
      if (fboSupported) {
         switch (framebufferBackend) {
            case 0:
               GL30.glBindFramebuffer(target, framebuffer);
               return;
            case 1:
               ARBFramebufferObject.glBindFramebuffer(target, framebuffer);
               return;
            case 2:
               EXTFramebufferObject.glBindFramebufferEXT(target, framebuffer);
         }
      }
   }

   public static void deleteShader(int shader) {
      if (useArbShaders) {
         ARBShaderObjects.glDeleteObjectARB(shader);
      } else {
         GL20.glDeleteShader(shader);
      }
   }

   public static void uniform4iv(int location, IntBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform4ARB(location, values);
      } else {
         GL20.glUniform4(location, values);
      }
   }

   /**
    * GL returns -1 for a name that is not an active uniform, and it ignores uniform calls made at
    * location -1.
    */
   public static int getUniformLocation(int program, CharSequence name) {
      return useArbShaders ? ARBShaderObjects.glGetUniformLocationARB(program, name) : GL20.glGetUniformLocation(program, name);
   }

   public static int getAttribLocation(int program, CharSequence name) {
      return useArbShaders ? ARBVertexShader.glGetAttribLocationARB(program, name) : GL20.glGetAttribLocation(program, name);
   }

   public static void uniform2fv(int location, FloatBuffer values) {
      if (useArbShaders) {
         ARBShaderObjects.glUniform2ARB(location, values);
      } else {
         GL20.glUniform2(location, values);
      }
   }

   /**
    * Afterwards, read getShaderi(shader, compileStatusParam), and read getShaderInfoLog if it
    * reports failure.
    */
   public static void compileShader(int shader) {
      if (useArbShaders) {
         ARBShaderObjects.glCompileShaderARB(shader);
      } else {
         GL20.glCompileShader(shader);
      }
   }

   public static String getProgramInfoLog(int program, int maxLength) {
      return useArbShaders ? ARBShaderObjects.glGetInfoLogARB(program, 32768) : GL20.glGetProgramInfoLog(program, 32768);
   }

   /**
    * Takes compileStatusParam for compile results; on the ARB path it shares one query with
    * getProgrami.
    */
   public static int getShaderi(int shader, int parameter) {
      return useArbShaders ? ARBShaderObjects.glGetObjectParameteriARB(shader, parameter) : GL20.glGetShaderi(shader, parameter);
   }

   /**
    * Returns -1 when FBOs are unsupported or the backend index is unknown; otherwise it returns a
    * new renderbuffer name from the chosen backend.
    */
   public static int genRenderbuffers() {
      if (!fboSupported) {
         return -1;
      } else {
         switch (framebufferBackend) {
            case 0:
               return GL30.glGenRenderbuffers();
            case 1:
               return ARBFramebufferObject.glGenRenderbuffers();
            case 2:
               return EXTFramebufferObject.glGenRenderbuffersEXT();
            default:
               return -1;
         }
      }
   }

   /**
    * Returns the report as built so far; before initGlCapabilities has run, that is only the
    * starting entry.
    */
   public static String getCapabilitiesLog() {
      return capabilitiesLog;
   }

   /**
    * Pass vertexShaderType or fragmentShaderType, which both stay 0 if initialization found no
    * GLSL.
    */
   public static int createShader(int type) {
      return useArbShaders ? ARBShaderObjects.glCreateShaderObjectARB(type) : GL20.glCreateShader(type);
   }

   public static void uniformMatrix2fv(int location, boolean transpose, FloatBuffer matrix) {
      if (useArbShaders) {
         ARBShaderObjects.glUniformMatrix2ARB(location, true, matrix);
      } else {
         GL20.glUniformMatrix2(location, true, matrix);
      }
   }

   /**
    * Allocates storage for the renderbuffer bound at target, so bindRenderbuffer must come first.
    */
   public static void renderbufferStorage(int target, int internalFormat, int width, int height) {
      if (fboSupported) {
         switch (framebufferBackend) {
            case 0:
               GL30.glRenderbufferStorage(target, GL14.GL_DEPTH_COMPONENT24, width, height);
               return;
            case 1:
               ARBFramebufferObject.glRenderbufferStorage(target, GL14.GL_DEPTH_COMPONENT24, width, height);
               return;
            case 2:
               EXTFramebufferObject.glRenderbufferStorageEXT(target, GL14.GL_DEPTH_COMPONENT24, width, height);
         }
      }
   }

   /**
    * Selects the unit for client-side texture coordinate arrays, separately from activeTexture,
    * and it leaves GlStates.stackDepth unchanged.
    */
   public static void clientActiveTexture(int textureUnit) {
      if (useArbMultitexture) {
         ARBMultitexture.glClientActiveTextureARB(textureUnit);
      } else {
         GL13.glClientActiveTexture(textureUnit);
      }
   }

   /**
    * Does nothing without FBO support, and the missing default case makes an unknown backend do
    * nothing as well.
    */
   public static void deleteFramebuffers(int framebuffer) {
      if (fboSupported) {
         switch (framebufferBackend) {
            case 0:
               GL30.glDeleteFramebuffers(framebuffer);
               return;
            case 1:
               ARBFramebufferObject.glDeleteFramebuffers(framebuffer);
               return;
            case 2:
               EXTFramebufferObject.glDeleteFramebuffersEXT(framebuffer);
         }
      }
   }

   /**
    * LWJGL reads the buffer's remaining bytes as the shader text, so position and limit must frame
    * the source.
    */
   public static void shaderSource(int shader, ByteBuffer source) {
      if (useArbShaders) {
         ARBShaderObjects.glShaderSourceARB(shader, source);
      } else {
         GL20.glShaderSource(shader, source);
      }
   }

   /**
    * Without separate blending, this falls back to glBlendFunc with only the RGB factors, so
    * srcAlpha and dstAlpha have no effect on that path.
    */
   public static void blendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
      if (blendSeparateCapable) {
         if (useExtBlendSeparate) {
            EXTBlendFuncSeparate.glBlendFuncSeparateEXT(srcRgb, dstRgb, srcAlpha, dstAlpha);
         } else {
            GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
         }
      } else {
         GL11.glBlendFunc(srcRgb, dstRgb);
      }
   }

   /**
    * Returns -1 under the same conditions as genRenderbuffers; otherwise it returns a new
    * framebuffer name.
    */
   public static int genFramebuffers() {
      if (!fboSupported) {
         return -1;
      } else {
         switch (framebufferBackend) {
            case 0:
               return GL30.glGenFramebuffers();
            case 1:
               return ARBFramebufferObject.glGenFramebuffers();
            case 2:
               return EXTFramebufferObject.glGenFramebuffersEXT();
            default:
               return -1;
         }
      }
   }

   public static void uniformMatrix3fv(int location, boolean transpose, FloatBuffer matrix) {
      if (useArbShaders) {
         ARBShaderObjects.glUniformMatrix3ARB(location, true, matrix);
      } else {
         GL20.glUniformMatrix3(location, true, matrix);
      }
   }

   public static void uniformMatrix4fv(int location, boolean transpose, FloatBuffer matrix) {
      if (useArbShaders) {
         ARBShaderObjects.glUniformMatrix4ARB(location, true, matrix);
      } else {
         GL20.glUniformMatrix4(location, true, matrix);
      }
   }

   /**
    * All shaders must be attached and compiled first; afterwards, check getProgrami(program,
    * linkStatusParam) and getProgramInfoLog.
    */
   public static void linkProgram(int program) {
      if (useArbShaders) {
         ARBShaderObjects.glLinkProgramARB(program);
      } else {
         GL20.glLinkProgram(program);
      }
   }

   /**
    * Attaches to the framebuffer currently bound at target, so bindFramebuffer must come first.
    */
   public static void framebufferTexture2D(int target, int attachment, int textureTarget, int texture, int level) {
      if (fboSupported) {
         switch (framebufferBackend) {
            case 0:
               GL30.glFramebufferTexture2D(target, attachment, GL11.GL_TEXTURE_2D, texture, 0);
               return;
            case 1:
               ARBFramebufferObject.glFramebufferTexture2D(target, attachment, GL11.GL_TEXTURE_2D, texture, 0);
               return;
            case 2:
               EXTFramebufferObject.glFramebufferTexture2DEXT(target, attachment, GL11.GL_TEXTURE_2D, texture, 0);
         }
      }
   }

   /**
    * The renderbufferTarget parameter shadows the static field of the same name, so this method
    * uses the caller's value.
    */
   public static void framebufferRenderbuffer(int target, int attachment, int renderbufferTarget, int renderbuffer) {
      if (fboSupported) {
         switch (framebufferBackend) {
            case 0:
               GL30.glFramebufferRenderbuffer(target, attachment, renderbufferTarget, renderbuffer);
               return;
            case 1:
               ARBFramebufferObject.glFramebufferRenderbuffer(target, attachment, renderbufferTarget, renderbuffer);
               return;
            case 2:
               EXTFramebufferObject.glFramebufferRenderbufferEXT(target, attachment, renderbufferTarget, renderbuffer);
         }
      }
   }

   /**
    * Returns the same value as the public field, which stays false until initGlCapabilities has
    * run.
    */
   public static boolean isShadersAvailableFlag() {
      return shadersAvailable;
   }
}
