package unnamed;

/**
 * Holds only a private ColorEntry field, with no constructor logic or accessors.
 */
public class ModelHolder5 {

    private ColorEntry entry;
    /** The material that the slowdown block (Blocks.soulSand) is made of: sand. */
    public static Material3 material = Material3.sand;
}
