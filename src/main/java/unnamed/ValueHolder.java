/*
 * Wraps one MipLevelSize in a public field set by the constructor.
 */
package unnamed;

public class ValueHolder extends ModelHolder5 {
	public MipLevelSize value;
	private SpecialRenderer origin;
	private Options source;

	public ValueHolder(MipLevelSize value) {
		this.value = value;
	}
}
