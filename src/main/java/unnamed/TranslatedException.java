/*
 * Command syntax exception whose message and format values go unchanged to its parent.
 */
package unnamed;

public final class TranslatedException extends CommandSyntaxException {

    public TranslatedException(final String string, final Object... values) {
        super(string, values);
    }
}
