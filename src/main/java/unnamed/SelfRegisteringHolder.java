package unnamed;

public final class SelfRegisteringHolder extends NamedEntryBase {

    public SelfRegisteringHolder() {
        super(StringTable12.strings[25], LangStrings.strings[530]);
    }

    static {
        // The new instance is not stored in any field here.
        new SelfRegisteringHolder(); // one instance is built when the class loads
    }
}
