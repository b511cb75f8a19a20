package unnamed;

/**
 * The groups that sounds are sorted into, each with its own volume. NONE is the master group,
 * whose volume scales every other group.
 */
public enum BlockCategory {
    NONE(0),
    NOTE_BLOCK_CATEGORY(1);

    public static final BlockCategory DEFAULT = NONE;

    public static final BlockCategory DEFAULT_CATEGORY = NONE;

    /**
     * The id of the group's volume control.
     */
    public final int label;

    /**
     * The group's name in its translation key; the code pins no value for it.
     */
    public String name;

    BlockCategory(int label) {
        this.label = label;
    }
}
