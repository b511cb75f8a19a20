/*
 * A mutable box holding one String in a public field.
 */
package unnamed;

public final class StringHolder {
	public String value;
	
	public StringHolder() {
		
	}
}
