package unnamed;

/**
 * Both fields are private and are never read or written here.
 */
public class SettingsHolder
{
    private StatusTableModel primaryStyle;
    private StatusWindow secondaryStyle;
}
