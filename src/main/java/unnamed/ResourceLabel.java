/*
 * Formats its name between two fixed table strings for toString.
 */
package unnamed;

public final class ResourceLabel {
	private ClassResolver source;
	private String name;

	public final String toString() {
		 return new StringBuffer().append(StringTable6.strings[75]).append(this.name).append(LiteralStrings.strings[826]).toString();
	}
}
