/*
 * Passes the given map to the ResourceLoader4 constructor and wraps the version string in a
 * one-element ImmutableSet.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

public final class SetCache extends ResourceLoader4 {

	private static Set EMPTY_SET;
	private Map cache;
	private CommandTell command;
	private CooldownEntity cooldown;
	private FileDownloader downloader;

	public SetCache(final Map addr, final String mcVersion) {
		super(addr);
		ImmutableSet.of(mcVersion);
	}

}
