package unnamed;

/**
 * The shader-pack stand-in's render hooks (see FrameRecorder): the stand-in draws with no shader
 * program, so a glowing layer needs no pass of its own.
 */
public final class ShaderHooks {

   public static void beginGlowPass() {
   }
}
