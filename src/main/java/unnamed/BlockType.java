package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A key binding as the controls screen lists it: a KeyBinding, so the game presses it and the
 * options file keeps it, with its default key, its category and whether the client's profile
 * saves it.
 */
public class BlockType extends KeyBinding implements Comparable<BlockType> {

    private static final Set<String> categories = new HashSet<>();

    /**
     * The key code in use, kept in step with keyCode.
     */
    public int value;

    public int defaultValue;

    /**
     * Set for bindings that the client's profile saves; the game's own are kept by its options file.
     */
    public boolean enabled;

    public BlockType(String name, int value, String category, boolean enabled) {
        super(name, value, category);
        this.value = value;
        this.defaultValue = value;
        this.enabled = enabled;
        categories.add(category);
    }

    /** By category alone, so that the controls list's sort keeps each category's bindings together and in order. */
    @Override
    public int compareTo(BlockType other) {
        return this.category.compareTo(other.category);
    }

    public static Set<String> getCategories() {
        return categories;
    }

    public void setId(int value) {
        setValue(value);
    }

    public void setValue(int value) {
        this.setKeyCode(value);
    }

    @Override
    public void setKeyCode(int keyCode) {
        super.setKeyCode(keyCode);
        this.value = keyCode;
    }

    /**
     * Indexes every binding by its current key code; where two share a code, the later one wins.
     */
    public static void commitAll() {
        KeyBinding.resetMapping();
    }
}
