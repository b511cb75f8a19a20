package unnamed;

public final class TitleHolder extends TextLayout {
    private static String locationKey = "LocationInfo";
    private int position;
    private String text;
    private boolean ready;
    private int lineCount;
    private static String titleKey = "Title";
    /**
     * Read once when the class loads, so StringTable8.strings must already be filled by then.
     */
    private static String fallbackString = StringTable8.strings[700];
    private StringBuffer buffer;
}
