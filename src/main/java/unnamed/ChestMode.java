/*
 * A three-entry choice option whose label for entries 0, 1 and 2 comes from TranslationLoader,
 * with any other index using the parent's label.
 */
package unnamed;

public final class ChestMode extends ChoiceOption {

    private ContentHolder kind;

    private static String[] displayNames= new String[]{
            LiteralStrings.strings[802], LiteralStrings.strings[191], StringConstants3.stringTable[844]
    };

    public final boolean isFirst(){
        return index == 0;
    }

    @Override
    public final String getDisplayName() {
        // Index 0 shows the default language path, 1 the language extension, 2 the language
        // directory.
        return !isFirst() ? (!isSecond() ? (!isThird() ? super.getDisplayName() : TranslationLoader.getLangDirectory()) : TranslationLoader.getLangExtension()) : TranslationLoader.getDefaultLangPath();
    }

    public final boolean isThird(){
        return index == 2;
    }


    public ChestMode( String n, String description, int maxBits  ) {
        super(n, displayNames, description, altNames, 0 );
    }

    public final boolean isSecond(){
        return index == 1;
    }

    /**
     * Static fields initialize before any constructor runs, so altNames is already set when passed
     * to super.
     */
    private static String[] altNames = new String[]{
            LiteralStrings.strings[754], LiteralStrings.strings[689], LiteralStrings.strings[688]
    };
}
