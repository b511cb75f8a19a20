/*
 * Builds, once at class load, an int table indexed by authlib's profile texture type ordinals,
 * mapping SKIN to 1 and CAPE to 2 and leaving any other type at 0.
 */
package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

public final class TextureTypeMap {
    private RandomPlacementFeature placementFeature;
    // Switch lookup for texture types, indexed by ordinal
    public static int[] typeSwitchMap = new int[MinecraftProfileTexture.Type.values().length];
    private CacheConfig cacheConfig;
    private DirectionOffsets directionOffsets;
    private ReadOnlyMap2 readOnlyMap;

    static {
        try {
            // Each entry has its own try so that a missing enum constant leaves only its own entry
            // at 0.
            typeSwitchMap[MinecraftProfileTexture.Type.SKIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeSwitchMap[MinecraftProfileTexture.Type.CAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
