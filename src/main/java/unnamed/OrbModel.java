package unnamed;

/**
 * The floating orb's model. The code gives it no parts, so it is a blank placeholder that draws
 * nothing; the renderer builds it with a scale and a flag.
 */
public final class OrbModel extends LayoutNode {

    public OrbModel(float scale, boolean flag) {
    }
}
