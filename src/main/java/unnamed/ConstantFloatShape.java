/*
 * A renderer that returns one shared resource location for every entity; the location is built
 * once in the static initializer from a pooled string.
 */
package unnamed;

public final class ConstantFloatShape extends AbstractCableRenderer {

    private static ResourceLocation DEFAULT_VALUE;

    public ConstantFloatShape(final LayoutNode connectionState, final float glRef) {
        super(connectionState, glRef);
    }

    @Override
    public final ResourceLocation getTextColor(final Entity entity) {
        return ConstantFloatShape.DEFAULT_VALUE;
    }

    static {
        ConstantFloatShape.DEFAULT_VALUE = new ResourceLocation(ConstantStrings.stringPool[190]);
    }

}
