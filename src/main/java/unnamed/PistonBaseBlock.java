package unnamed;

/**
 * The piston base under the name the renderer casts it to: RedstoneWire5 is the piston and
 * registers headIcon, the face its head shows, which the renderer draws the moving head with.
 */
public class PistonBaseBlock extends Block {
    public ShaderParams headIcon;

    public PistonBaseBlock(Material3 material) {
        super(material);
    }
}
