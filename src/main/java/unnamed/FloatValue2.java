/*
 * Holds a public float set at construction, alongside five object fields that this class does not
 * assign.
 */
package unnamed;

public class FloatValue2 extends ModelHolder5
{

    private BuildLabelTask color;
    private TargetFilter shape;
    private VisitorAdapter bounds;
    private RegionEntry effect;
    private ColorTooltipProvider anchor;
    public float value;

    public FloatValue2(float f)
    {
        this.value = f;
    }
}
