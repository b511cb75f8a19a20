/*
 * Collects entry fields and turns them into a RecordEntry; name, version and startTime are public
 * and set directly, while key and label go through a chaining setter.
 */
package unnamed;

import java.time.OffsetDateTime;

public final class EntryBuilder {

	public String name;
	public String version;
	public OffsetDateTime startTime;
	private OffsetDateTime endTime;
	private String key;
	private String label;
	private String comment;
	private String suffix;
	private String tooltip;
	private int maxCount;
	private int priority;
	private String category;
	private String location;
	private String description;
	private ScrollableList kind;
	private LowerCaseEnumAdapterFactory mode;
	private ItemListError flags;
	private boolean hidden;
	private TreeFeature2 owner;
	private PatternSpec parent;

	public final EntryBuilder setKeyAndLabel(String key, String label) {
		this.key = key;
		this.label = label;
		return this;
	}

	public final RecordEntry build() {
		// Three arguments are the constants 0, 0 and false rather than any field.
		return new RecordEntry(
			name, version, startTime, endTime,
			key, label, comment,
			suffix, tooltip, 0, 0, category, location, description, false
		);
	}
}
