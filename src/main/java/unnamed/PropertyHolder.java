package unnamed;

/**
 * One named group of settings read by ConfigLoader, with the number of columns to show them in.
 */
public final class PropertyHolder
{
    public String name;
    public CraftSetting[] settings;
    public int columns;

    public PropertyHolder(String name, CraftSetting[] settings, int columns)
    {
        this.name = name;
        this.settings = settings;
        this.columns = columns;
    }
}
