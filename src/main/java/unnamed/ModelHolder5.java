package unnamed;

/**
 * Holds only a private ColorEntry field, with no constructor logic or accessors.
 */
public class ModelHolder5 {

    private ColorEntry entry;
    /** The material that the slowdown block is made of; the code pins none. */
    public static Material3 material;
}
