package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A named control bound to one key code, listed under a category. Every instance is kept, and
 * commitAll indexes them by their current key code again after a change.
 */
public class BlockType implements Comparable<BlockType> {

    private static final List<BlockType> all = new ArrayList<>();

    private static final Set<String> categories = new HashSet<>();

    private static final Map<Integer, BlockType> byValue = new HashMap<>();

    public String name;

    public String category;

    /**
     * The key code in use.
     */
    public int value;

    public int defaultValue;

    /**
     * Set while the key is held down.
     */
    public boolean solid;

    /**
     * Set for bindings that are saved with the settings.
     */
    public boolean enabled;

    public BlockType(String name, int value, String category, boolean enabled) {
        this.name = name;
        this.value = value;
        this.defaultValue = value;
        this.category = category;
        this.enabled = enabled;
        all.add(this);
        byValue.put(value, this);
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
        this.value = value;
    }

    /**
     * Indexes every binding by its current key code; where two share a code, the later one wins.
     */
    public static void commitAll() {
        byValue.clear();
        for (BlockType type : all) {
            byValue.put(type.value, type);
        }
    }
}
