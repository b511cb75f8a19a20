package unnamed;

/**
 * The difficulty of a world, by id 0 to 3.
 */
public enum Difficulty
{
    PEACEFUL(0),
    EASY(1),
    NORMAL(2),
    HARD(3);

    public final int id;
    public final int value;
    public final int level;
    public final int lightScale;
    public final int difficulty;
    public final String name;
    // the two difficulties the swimming mob's hit effect lasts longer on; the code does not say which
    public static Difficulty LEVEL_A, LEVEL_B;

    private Difficulty(int id)
    {
        this.id = id;
        this.value = id;
        this.level = id;
        this.lightScale = id;
        this.difficulty = id;
        this.name = name();
    }

    public static Difficulty byId(int id)
    {
        return values()[id % values().length];
    }

    public static Difficulty fromId(int id)
    {
        return byId(id);
    }
}
