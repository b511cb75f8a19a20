package unnamed;

/** The table screen whose scale the clickable region tests the mouse against; the code sets the scale nowhere. */
public class GuiTable {
    public static float scale5;
}
