/*
 * Padding state: an enabled flag that starts false, a count starting at zero, a best distance
 * starting at Integer.MAX_VALUE, and eight shared space characters.
 */
package unnamed;

public final class TextPadding
{
    public boolean           enabled      = false;
    public int               bestDistance;
    public int               count        = 0;
    public static char[]     spaces       = new char[] {' ', ' ', ' ', ' ', ' ', ' ', ' ', ' '};
    private static TextPadding instance;

    static
    {
        new TextPadding(false, 0, Integer.MAX_VALUE);
    }

    private TextPadding(boolean enabled, int count, int distance)
    {
        this.bestDistance = Integer.MAX_VALUE;
    }
}
