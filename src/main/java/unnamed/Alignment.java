package unnamed;

/**
 * How a piece of text or a module lines up against its anchor.
 */
public enum Alignment
{
    LEFT,
    CENTER,
    RIGHT,
    TOP;

    public final String label;

    private Alignment()
    {
        this.label = name();
    }

    /**
     * The alignment with the given label, ignoring case, or null if none has it.
     */
    public static Alignment fromName(String name)
    {
        for (Alignment alignment : values()) {
            if (alignment.label.equalsIgnoreCase(name)) {
                return alignment;
            }
        }
        return null;
    }
}
