package unnamed;

public final class NoiseSource extends NamedEntryBase {
    private ValueList settings;
    private static NoiseSource instance;
    private FlyingMoveController options;
    private ClassResourceLoader layout;
    private StubEntityAttribute palette;
    private CooldownEntity locale;

    static {
        // Constructed once on class load; the result is not stored.
        new NoiseSource();
    }

    /**
     * Every instance gets the same two fixed table entries as its base arguments.
     */
    public NoiseSource() {
        super(LiteralStrings.strings[25], LangStrings.strings[521]);
    }
}
