/*
 * Holds a setting's label, enabled flag and index, extending ParsedSpec.
 */
package unnamed;

public class SettingsEntry extends ParsedSpec {

    public String label;
    public boolean enabled;
    public int index;
    private MetadataItem parentEntry;
    private boolean pinned;

}
