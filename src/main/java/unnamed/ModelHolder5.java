package unnamed;

/**
 * Holds only a private ColorEntry field, with no constructor logic or accessors.
 */
public class ModelHolder5 {

    private ColorEntry entry;
    /** The material that the slowdown block (Blocks.web) is made of: the web. */
    public static Material3 material = Material3.web;
}
