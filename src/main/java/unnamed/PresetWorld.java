/*
 * A ServerWorld whose instances all share one static settings object, built once with a fixed
 * seed, normal game type and the enabled flag set.
 */
package unnamed;

final public class PresetWorld extends ServerWorld
{
    private static long seed = StringTable6.strings[974].hashCode();
    public static StatusEffectData presetSettings;

    static {
        StatusEffectData settings;
        (settings = new StatusEffectData(seed, GameType.NORMAL, true, false, WorldKind.DEFAULT)).enabled = true;
        presetSettings = settings;
    }

    public PresetWorld(final MinecraftServer parent, final FileSystemAccess chunkList, final String path, final int clientPort, final Profiler properties)
    {
        super(parent, chunkList, path, clientPort, presetSettings, properties);
    }
}
