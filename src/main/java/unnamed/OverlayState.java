/*
 * Widget subclass that only declares three private fields: a font location, a NearestTargetGoal
 * and a label.
 */
package unnamed;

public final class OverlayState extends Widget
{
    private ResourceLocation cachedFont;
    private NearestTargetGoal texture;
    private String label;
}
