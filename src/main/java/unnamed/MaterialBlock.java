package unnamed;

/**
 * The plain storage block of one map colour under the name the powered one uses: OptionsHolder.
 */
public class MaterialBlock extends OptionsHolder {

    public MaterialBlock(MapColor color) {
        super(color);
    }
}
