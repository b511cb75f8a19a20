/*
 * Exception with a numeric code: the int constructor appends the code in hex to a table prefix and
 * stores it, while the string constructor leaves 256.
 */
package unnamed;

public final class ErrorCodeException2 extends PlayerException
{
    public int code = 256;
    
    public ErrorCodeException2(final int code, final Throwable t) {
        this(StringTable7.strings[976] + Integer.toHexString(code), t);
        this.code = code;
    }
    
    public ErrorCodeException2(final String s, final Throwable t) {
        super(s, t);
    }
}
