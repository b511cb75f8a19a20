/*
 * Declares fields for a pattern, arguments, context and cause, reachable only through private
 * constructors; the static block creates one instance when the class loads.
 */
package unnamed;

public final class FormattedMessage {
    private String pattern;
    private Object[] args;
    private ZipResourcePack context;
    private Throwable cause;

    static {
        new FormattedMessage((String) null);
    }

    private FormattedMessage(String l) {
        this(l, null, null);
    }

    private FormattedMessage(String l, Object[] o, Throwable t) {
    }

    private static FormattedMessage EMPTY;
}
