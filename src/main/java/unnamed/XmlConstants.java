/*
 * Declares static fields for XML punctuation characters and for the names of the xsi:nil and
 * xsi:type attributes, and its static block calls Character.valueOf for each of the nine
 * punctuation characters.
 */
package unnamed;

public final class XmlConstants {
    private static Character AMPERSAND;
    private static Character APOSTROPHE;
    private static Character BANG;
    private static Character EQUALS;
    private static Character GREATER;
    private static Character LESS;
    private static Character QUESTION;
    private static Character QUOTE;
    private static Character SLASH;
    /**
     * These are attribute names in the XML Schema instance namespace, under the usual xsi prefix,
     * that mark nil elements and explicit types.
     */
    private static String NIL_ATTRIBUTE = "xsi:nil";
    private static String TYPE_ATTRIBUTE = "xsi:type";
    private NamedBlobPacket namedBlob;
    
    static {
        Character.valueOf('&');
        Character.valueOf('\'');
        Character.valueOf('!');
        Character.valueOf('=');
        Character.valueOf('>');
        Character.valueOf('<');
        Character.valueOf('?');
        Character.valueOf('"');
        Character.valueOf('/');
    }

}
