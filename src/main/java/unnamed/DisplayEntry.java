/*
 * Holds a public name plus private widget and hud references, with no behavior.
 */
package unnamed;

public final class DisplayEntry {
	public String name;
	private Widget2 widget;
	public DisplayEntry() {
	}

	private InGameHud hud;
}
