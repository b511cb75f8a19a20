/*
 * Holds nine private settings fields; the constructor sets only enabled to true and leaves the
 * rest at Java defaults.
 */
package unnamed;

public final class SettingsHolder3 {

	private boolean enabled;
	private ItemHolder2 itemHolder;
	private SlotHolder holder;
	private String text;
	private ScrollingTextScreen scrollingScreen;
	private ClickGuiSettings guiSettings;
	private String name;
	private StubEntityAttribute attribute;
	private PositionPacket5 packet;

	public SettingsHolder3() {
		String[] pool = StringConstants2.strings;
		String[] pool1 = StringConstants2.strings;
		enabled = true;
	}
}
