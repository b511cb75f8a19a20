/*
 * Collects sub-tags in one CompoundTag under keys built from x and y, and saves or loads that
 * whole tag under a single fixed key of the tag passed in.
 */
package unnamed;

public class KeyedProperty extends NamedAction {

    private ModelHolder5               sound;
    private StringMatchFilter          model;
    private AnimatedKeyButton          texture;
    private PressurePlateBlock         renderer;
    public  CompoundTag                value = new CompoundTag();
    private StringEnum                 listener;


    public final void writeAt(CompoundTag tag, int x, int y) {
        this.value.put(buildKey(x, y), tag);
    }


    public KeyedProperty(String name) {
        super(name);
    }


    @Override
    public final void writeToNbt(CompoundTag tag) {
        tag.put(StringTable6.strings[277], this.value);
    }


    @Override
    public final void readFromNbt(CompoundTag tag) {
        // Replaces the whole map instead of merging into the one already held.
        this.value = tag.getCompound(StringTable6.strings[277]);
    }


    /**
     * Places x and y between three fixed strings, so each coordinate pair maps to its own key.
     */
    private static String buildKey(int x, int y) {
        return LiteralStrings.strings[136] + x + LiteralStrings.strings[444] + y + LiteralStrings.strings[826];
    }
}
