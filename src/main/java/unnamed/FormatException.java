/*
 * An unchecked exception that keeps its message together with its accompanying arguments.
 */
package unnamed;

public class FormatException extends RuntimeException
{
    public Object[] args;
    
    public FormatException(final String s, final Object... args) {
        super(s);
        this.args = args;
    }
}
