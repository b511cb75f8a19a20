package unnamed;

/**
 * Base of the dialog classes, with the escaping of text put into markup.
 */
public class TextEscaper {
    /**
     * The text with the markup characters &amp;, &lt; and &gt; written as entities.
     */
    public static String escape(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            switch (c) {
                case '&': builder.append(StringConstants3.stringTable[1021]); break;
                case '<': builder.append(StringConstants3.stringTable[1018]); break;
                case '>': builder.append(StringConstants3.stringTable[1019]); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }
}
