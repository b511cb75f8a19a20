package unnamed;

/**
 * Holds only a private ColorEntry field, with no constructor logic or accessors.
 */
public class ModelHolder5 {

    private ColorEntry entry;
}
