/*
 * Holds a private model and vector field and has no methods.
 */
package unnamed;

public final class ComponentHolder2 {

    private TrunkTreeFeature model;

    private Vec3 renderer;

}
