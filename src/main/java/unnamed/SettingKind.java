package unnamed;

/**
 * The setting kinds that OrdinalSwitchMap3 turns into case numbers, in its case order.
 */
public enum SettingKind {
    BIOME,
    WORLD_GEN,
    TABLE,
    FEATURE
}
