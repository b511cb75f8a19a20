/*
 * Constructs one profile at class load, passing two table strings and a null name array upward.
 */
package unnamed;

public final class ProfileDefaults extends AbstractNamedProfile {
    private static ProfileDefaults instance;

    static {
        new ProfileDefaults(null);
    }

    private ProfileDefaults(String[] name) {
        super(StringTable7.strings[3], LangStrings.strings[225], name);
    }
}
