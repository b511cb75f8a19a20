package unnamed;

/**
 * The rich-presence details for the server the player is on.
 */
public final class PresenceInfo {

	/**
	 * Returns the large image key, its text, the detail line and a state that replaces the given
	 * one (null keeps it). The detail line names the server; with no server it is the same as the
	 * generic presence.
	 */
	public static String[] forServer(final String address) {
		return new String[] { StringConstants3.stringTable[120], StringConstants3.stringTable[121],
				address != null ? address : StringConstants3.stringTable[120], null };
	}
}
