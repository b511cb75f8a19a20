package unnamed;

/**
 * The demo world under the name the server's world setup uses: a ServerWorld built with
 * PresetWorld's shared preset settings, as PresetWorld is.
 */
public final class TrackerType extends ServerWorld
{
    // the settings that the demo world is made with, under the name that the main menu passes
    public static final StatusEffectData INSTANCE = PresetWorld.presetSettings;

    public TrackerType(final MinecraftServer parent, final FileSystemAccess chunkList, final String path, final int dimension, final Profiler profiler)
    {
        super(parent, chunkList, path, dimension, PresetWorld.presetSettings, profiler);
    }
}
