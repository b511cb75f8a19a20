package unnamed;

/**
 * Groups one reference per buffer type, primary through quinary.
 */
public class DataHolder2 {
    private QuaternaryBuffer quaternaryBuffer;
    private PrimaryBuffer primaryBuffer;
    private QuinaryBuffer quinaryBuffer;
    private SecondaryBuffer secondaryBuffer;
    private TertiaryBuffer tertiaryBuffer;
}
