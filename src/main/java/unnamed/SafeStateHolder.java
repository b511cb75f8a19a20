/*
 * Wraps shader program calls on GlCapabilities. fetchPositiveCount gets a new program id,
 * validateAndLog attaches a ShaderEffect's two shaders to its programId and links it, and
 * updateState unbinds them and deletes that program. The static instance stays null until
 * initInstance runs.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class SafeStateHolder {
    private static Logger logger = LogManager.getLogger();
    private static SafeStateHolder instance;

    /**
     * Returns a new program id, always above zero; zero or a negative id raises CrashException.
     */
    public static int fetchPositiveCount() {
        try {
            int i;
            if((i = GlCapabilities.createProgram()) <= 0)
                throw new CrashException(StringTable7.strings[347] + i + LiteralStrings.strings[56]);
            return i;
        } catch (Throwable thrown) {
            // Any failure, including the CrashException above, goes up unwrapped. The throw
            // keyword only tells the compiler that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    public static SafeStateHolder getInstance() {
        return instance;
    }

    public static void updateState(ShaderEffect shaderGroup) {
        shaderGroup.fragmentShader.unbind();
        shaderGroup.vertexShader.unbind();
        GlCapabilities.deleteProgram(shaderGroup.programId);
    }

    public static void validateAndLog(ShaderEffect shaderGroup) {
        shaderGroup.fragmentShader.acquire(shaderGroup);
        shaderGroup.vertexShader.acquire(shaderGroup);
        GlCapabilities.linkProgram(shaderGroup.programId);
        int i;
        // A link status of zero counts as failure. It is logged with both shader keys and with the
        // info log, read up to 32768 characters, and nothing is thrown.
        if((i = GlCapabilities.getProgrami(shaderGroup.programId, GlCapabilities.linkStatusParam)) == 0) {
            logger.warn(StringTable7.strings[348] + shaderGroup.vertexShader.key + StringTable7.strings[349] + shaderGroup.fragmentShader.key + StringTable7.strings[350]);
            logger.warn(GlCapabilities.getProgramInfoLog(shaderGroup.programId, 32768));
        }

    }

    public static void initInstance() {
        instance = new SafeStateHolder();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
