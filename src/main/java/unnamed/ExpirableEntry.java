/*
 * Holds an entry keyed by an object together with a creation date, an owner, an optional expiry
 * date and a label. It is built either from explicit values or from a JSON object, and readJson
 * writes the same four properties back through one shared date format. Missing or unparseable
 * dates fall back: the creation date becomes the current time and the expiry becomes null.
 * isLocked treats a null expiry as never expiring.
 */
package unnamed;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ExpirableEntry extends JsonPayload {

	private String owner;
	public Date expiresAt;
	public String label;
	/** expiresAt and label under the names the player list reads. */
	public Date expires;
	public String reason;
	private Date createdAt;
	/**
	 * One formatter shared by every instance, used both to parse dates in the JSON constructor and
	 * to format them in readJson.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringTable7.strings[646]);

	public ExpirableEntry(final Object keyIn, final Date addedDate, final String entryCreator, final Date expiryDate, final String reason) {
		super(keyIn);
		// A null added date or creator is replaced here, so createdAt and owner are never null
		// after construction.
		createdAt = addedDate == null ? new Date() : addedDate;
		owner = entryCreator == null ? StringTable7.strings[317] : entryCreator;
		expiresAt = expiryDate;
		label = reason == null ? StringTable7.strings[318] : reason;
		// These are copies taken once at construction; later changes to expiresAt or label do not
		// reach expires or reason.
		this.expires = expiresAt;
		this.reason = label;
	}

	public ExpirableEntry(final Object keyIn, final JsonObject jsonFile) {
		super(keyIn, jsonFile);
		Date date;

		try {
			// If the key is absent or its text does not parse, the entry counts as created now.
			date = jsonFile.has(StringTable7.strings[319]) ? dateFormat.parse(jsonFile.get(StringTable7.strings[319]).getAsString()) : new Date();
		} catch (ParseException parseexception) {
			date = new Date();
		}

		createdAt = date;
		owner = jsonFile.has(LangStrings.strings[603]) ? jsonFile.get(LangStrings.strings[603]).getAsString() : StringTable7.strings[317];
		Date dateParsed;

		try {
			// An absent or unparseable expiry leaves the entry with no expiry, so isLocked returns
			// false for it.
			dateParsed = jsonFile.has(StringTable7.strings[320]) ? dateFormat.parse(jsonFile.get(StringTable7.strings[320]).getAsString()) : null;
		} catch (ParseException parseexception1) {
			dateParsed = null;
		}

		expiresAt = dateParsed;
		label = jsonFile.has(StringTable7.strings[321]) ? jsonFile.get(StringTable7.strings[321]).getAsString() : StringTable7.strings[318];
		this.expires = expiresAt;
		this.reason = label;
	}

	@Override
	public void readJson(final JsonObject jsonRead) {
		jsonRead.addProperty(StringTable7.strings[319], dateFormat.format(createdAt));
		jsonRead.addProperty(LangStrings.strings[603], owner);
		// A null expiry is written as a fixed placeholder string rather than a formatted date.
		jsonRead.addProperty(StringTable7.strings[320], expiresAt == null ? StringTable7.strings[322] : dateFormat.format(expiresAt));
		jsonRead.addProperty(StringTable7.strings[321], label);
	}

	@Override
	public final boolean isLocked() {
		// True only once the expiry instant lies before the current time; for example, an expiry
		// one second in the past gives true.
		return expiresAt == null ? false : expiresAt.before(new Date());
	}
}
