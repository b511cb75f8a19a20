package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChatSession extends LayoutElement {
	public List<Long> timestamps;
	public int messageCount;
	private String title = LiteralStrings.strings[139];
	public List<ConfigOption> options;
	/** Every option addMessage has made, kept across managers so a rebuilt session starts with them. */
	private static final List<ConfigOption> allOptions = new ArrayList<>();

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Whether one of this module's options has the key, ignoring case, as addMessage checks. */
	public boolean hasOption(String key) {
		return this.options.stream().anyMatch(option -> option.getKey().equalsIgnoreCase(key));
	}

	public void addMessage() {
		// messageCount starts at 1, so at most 49 options are added before the cap.
		if (messageCount >= 50) {
			// Limit reached: show a notice instead of adding another option
			ClientMain client = ClientMain.getInstance();
			client.moduleManager.notifications.addToast(StringConstants3.stringTable[51],
					ChatColor.prefix + StringConstants3.stringTable[52], 5000L);
		} else {
			ConfigOption option = (new ConfigOption(this, StringConstants3.stringTable[53]
					+ messageCount)).setValue((Object) StringConstants3.stringTable[54])
					.setIntValue(0).clearDirty(false);
			// Count advances even when the key turns out to be a duplicate, so suffixes are never
			// reused.
			++messageCount;

			// Skip registering when an option with the same key already exists
			for (ConfigOption existing : allOptions) {
				if (existing.getKey().equalsIgnoreCase(option.getKey())) {
					return;
				}
			}

			options.add(option);
			allOptions.add(option);
			ClientMain client = ClientMain.getInstance();
			client.chatManager.refresh();
		}

	}

	public ChatSession() {
		super(StringConstants3.stringTable[50]);
		this.timestamps = new ArrayList();
		this.options = new ArrayList();
		this.messageCount = 1;
		this.setActive(false);
		this.setCaption(StringConstants3.stringTable[50], 1.0F);
		// Takes the entries allOptions holds at construction time.
		this.options.addAll(allOptions);
	}
}
