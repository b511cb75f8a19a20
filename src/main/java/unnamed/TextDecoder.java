package unnamed;

/**
 * Turns a translation key into the text of the current language, through ButtonFactory.
 */
public final class TextDecoder {

    public static String decode(String key) {
        return ButtonFactory.translate(key);
    }
}
