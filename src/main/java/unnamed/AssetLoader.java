package unnamed;

/**
 * The name the texture loader uses for Config2; the resource helpers are inherited from it.
 */
public class AssetLoader extends Config2 {
}
