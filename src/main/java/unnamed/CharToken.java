/*
 * Holds one character together with its index; the constructor sets only those two fields.
 */
package unnamed;

public final class CharToken {
	private IdleAnimationUpdater tokenType;
	private Material2 lookup;
	private int charIndex;
	private ConsoleStreams source;
	private char symbol;

	public CharToken(int index, char value) {
		this.charIndex = index;
		this.symbol = value;
	}
}
