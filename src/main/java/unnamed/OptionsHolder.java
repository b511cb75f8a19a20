/*
 * A block whose map color is fixed at construction; getMapColor ignores its argument and always
 * returns that color.
 */
package unnamed;

public class OptionsHolder extends Block {
    private ObjectCache cache;
    private ValidationStep step;
    private LakeGenerator lake;
    private HudElement hud;
    private MapColor color;
    public OptionsHolder(MapColor color) {
        super(Material3.material);
        this.color = color;
        this.blockPathway = GameObjectType.DEFAULT;
    }
    @Override
    public final MapColor getMapColor(int i) {
        return this.color;
    }
}
