/*
 * Holds a fixed set of two UUIDs, built once in the static initializer, and answers membership
 * checks against it. initialize separately prints three colored chat lines through the HUD's name
 * tag renderer.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;
import java.util.UUID;

public final class UuidWhitelist
{
	private static Set<UUID> uuids;
	private BrightnessLookup lookup;
	private EntryLoader loader;

	public static void initialize() {
		final NamedTag header = new NamedTag(ChatColor.PRIMARY + StringTable8.strings[890] + ChatColor.SECONDARY + LangStrings.strings[777] + ChatColor.PRIMARY + StringConstants3.stringTable[841] + ChatColor.ACCENT + ChatColor.STYLE + StringTable8.strings[891]);
		final String prefix = ChatColor.PRIMARY + LangStrings.strings[390] + ChatColor.SECONDARY;
		GameClient.getInstance().hud.nameTagRenderer.printMessageWithId(header, 0);
		GameClient.getInstance().hud.nameTagRenderer.printMessageWithId(new NamedTag(prefix + StringTable8.strings[892]), 0);
		GameClient.getInstance().hud.nameTagRenderer.printMessageWithId(new NamedTag(prefix + StringTable8.strings[893]), 0);
	}

	public static boolean isWhitelisted(final UUID uuid) {
		// Prints a line to standard output on every lookup, before the set is checked.
		System.out.println(StringTable8.strings[889]);
		return UuidWhitelist.uuids.contains(uuid);
	}

	static {
		// UUID.fromString throws on a malformed string, which would make class initialization
		// fail.
		UuidWhitelist.uuids = Sets.newHashSet(new UUID[] { UUID.fromString(StringTable8.strings[894]), UUID.fromString(StringTable8.strings[895]) });
	}
}
