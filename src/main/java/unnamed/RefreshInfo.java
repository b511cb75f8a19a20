package unnamed;

/**
 * The cache text that a session profile is made with, read into its own value.
 */
public final class RefreshInfo
{
    public final String text;

    private RefreshInfo(String text)
    {
        this.text = text;
    }

    public static RefreshInfo parse(String text)
    {
        return new RefreshInfo(text);
    }
}
