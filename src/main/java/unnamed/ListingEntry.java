/*
 * Holds one listed player's details and derives two display values from them: an RGB colour for a
 * status, and a status or last-seen line. getTimeText uses serverName and status while online.
 * Otherwise it treats lastSeenMillis as an elapsed time and shows days if any, else hours if any,
 * else minutes.
 */
package unnamed;

import java.awt.Color;
import java.util.Objects;

public final class ListingEntry {

	/**
	 * A null kind becomes a null status, which the overload below maps to the same value ONLINE
	 * gets.
	 */
	public static int getColor(final ButtonKind kind) {
		return getColor(kind == null ? null : kind.status);
	}

	public static int getColor(final ServerStatus status) {
		if (status == null) {
			return -13158601;
		} else {
			switch (status) {
			case FAILED:
				return (new Color(-1722581)).getRGB();
			case OFFLINE:
				return (new Color(-1758421)).getRGB();
			case ONLINE:
				return (new Color(-13158601)).getRGB();
			// Any other status, such as UNKNOWN, falls here.
			default:
				return -13369549;
			}
		}
	}

	private String address;
	public String playerName;
	public String version;
	public String serverName;
	public boolean online;
	public long lastSeenMillis;
	public ServerStatus status = ServerStatus.UNKNOWN;
	private RuntimeInfo runtimeInfo;
	/** The player name, under the names that the list widgets read it by. */
	public String name;
	public String fontRenderer;

	public ListingEntry(final String playerName, final String version, final String connectStr, final String serverName, final boolean online,
			final long lastSeenMillis, final ServerStatus status) {
		this.playerName = playerName;
		this.name = playerName;
		this.fontRenderer = playerName;
		this.version = version;
		this.serverName = serverName;
		this.online = online;
		this.lastSeenMillis = lastSeenMillis;
		this.status = status;
	}

	public final String getTimeText() {
		String s1;

		if (this.online) {
			// A null server name, or one equal to this literal, picks text by status. Any other
			// name is appended after a colour code.
			if (this.serverName == null || Objects.equals(this.serverName, LiteralStrings.strings[139])) {
				switch (this.status) {
				case FAILED:
					s1 = StringConstants3.stringTable[127];
					break;
				case OFFLINE:
					s1 = StringConstants3.stringTable[128];
					break;
				default:
					s1 = StringConstants3.stringTable[130];
				}
			} else {
				s1 = StringTable11.strings[643] + ChatColor.formatCode + LiteralStrings.strings[179] + this.serverName;
			}
		} else {
			// Example: 90,000,000 ms gives l2 = 1 day and l3 = 3,600,000, so l4 = 1 and l5 = 0.
			// The days branch wins and shows 1 with the singular suffix.
			final long l1 = this.lastSeenMillis;
			final long l2 = l1 / 86400000L;
			final long l3 = l1 % 86400000L;
			final long l4 = l3 / 3600000L;
			final long l5 = l3 % 3600000L / 60000L;

			if (l2 > 0L) {
				s1 = StringTable11.strings[644] + l2 + (l2 == 1L ? StringTable11.strings[645] : StringTable11.strings[646]);
			} else if (l4 > 0L) {
				s1 = StringTable11.strings[644] + l4 + (l4 == 1L ? StringTable11.strings[647] : StringTable11.strings[648]);
			} else {
				s1 = StringTable11.strings[644] + l5 + (l5 == 1L ? StringTable11.strings[649] : StringTable11.strings[650]);
			}
		}

		return s1;
	}

}
