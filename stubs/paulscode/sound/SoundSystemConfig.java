// Stand-in for the sound library, which no package registry serves: only the members the client
// calls. It accepts every call and plays nothing.
package paulscode.sound;

public class SoundSystemConfig {
    public static final Object THREAD_SYNC = new Object();

    public static void addLibrary(Class<?> library) throws SoundSystemException {
    }

    public static void setCodec(String extension, Class<?> codec) throws SoundSystemException {
    }

    public static float getDefaultRolloff() {
        return 0.03F;
    }
}
