package unnamed;

import java.util.Objects;

/**
 * The groups that sounds are sorted into, each with its own volume. NONE is the master group,
 * whose volume scales every other group.
 */
public enum BlockCategory {
    NONE(0),
    NOTE_BLOCK_CATEGORY(1);

    public static final BlockCategory DEFAULT = NONE;

    public static final BlockCategory DEFAULT_CATEGORY = NONE;

    /** The master group, which a sound list that names no group falls back to. */
    public static final BlockCategory INSTANCE = NONE;

    /**
     * The id of the group's volume control.
     */
    public final int label;

    /**
     * The group's name in its translation key; the code pins no value for it.
     */
    public String name;

    /** The name that the sound lists' reader takes for the master group; the code pins no value for it. */
    public String defaultValue;

    BlockCategory(int label) {
        this.label = label;
    }

    /** The group with this name, or null when none has it. */
    public static BlockCategory lookup(String name) {
        for (BlockCategory category : values()) {
            if (Objects.equals(category.name, name)) {
                return category;
            }
        }
        return null;
    }
}
