package unnamed;

/**
 * The object type that SnowLayerBlock2 files itself under; the code names it but pins no value.
 */
public final class SoundType {
    public static GameObjectType WOOD;
}
