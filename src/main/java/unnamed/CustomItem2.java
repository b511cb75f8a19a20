/*
 * Its static block builds one instance at class load, passing two fixed table strings to the
 * NamedEntryBase constructor.
 */
package unnamed;

public final class CustomItem2 extends NamedEntryBase {
    private static CustomItem2 instance;
    private MapParameterizedType mapType;

    static {
        new CustomItem2();
    }

    public CustomItem2() {
        super(StringTable4.strings[530],
                LangStrings.strings[518]);
    }
}
