package unnamed;

/**
 * The piston base block; the renderer draws the moving head with the base's headIcon.
 */
public class PistonBaseBlock extends Block {
    public ShaderParams headIcon;

    public PistonBaseBlock(Material3 material) {
        super(material);
    }
}
