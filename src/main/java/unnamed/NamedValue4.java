/*
 * Pairs a name with a long value, and equality and hashing rest on the value alone. Two entries
 * with different names but the same value therefore compare equal and collide in hash-based
 * collections.
 */
package unnamed;

public final class NamedValue4 {

	private ProgressScreen parent;
	private NamedEntry kind;
	private String name;
    private long value;
    private LazyState location;
    private FloatRecord source;
    private String path;
    private String description;
	
    public NamedValue4(String name, String detail, long value, String note) {
        this.name = name;
        this.value = value;
    }
   
	@Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof NamedValue4))
            return false;
        NamedValue4 other = (NamedValue4)obj;
        if(this == other || value == other.value) {
            return true;
        } else {
            return false;
        }
    }
     
	@Override
    public final int hashCode() {
        // This matches equals, which compares only value.
        return Long.hashCode(value);
    }

	@Override
    public final String toString() {
        // The name is followed by the value in parentheses, so a name x with value 5 gives x(5)
        // after the table prefix.
        return StringConstants3.stringTable[490] + name + '(' + value + ')';
    }
}
