package unnamed;

/**
 * The built-in entries of the language list, found by name. The code names none of its
 * constants.
 */
public enum LanguageEntry {
    ;

    public String name;
    public boolean enabledFlag;
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;

    public static LanguageEntry findByName(String name) {
        for (LanguageEntry entry : values()) {
            if (entry.name.equals(name)) {
                return entry;
            }
        }
        return null;
    }
}
