/*
 * FormatException subtype whose no-argument constructor supplies a fixed message from
 * StringTable8.
 */
package unnamed;

public class FormattedException2 extends FormatException {
    public FormattedException2() {
        this(StringTable8.strings[878]);
    }

    public FormattedException2(String message, Object... args) {
        super(message, args);
    }
}
