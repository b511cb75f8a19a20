package unnamed;

/**
 * The demo world's preset settings (PresetWorld's) under the name that the main menus pass them
 * by when they start the demo world.
 */
public final class TrackerType
{
    public static final StatusEffectData INSTANCE = PresetWorld.presetSettings;
}
