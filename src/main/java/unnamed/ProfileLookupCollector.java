/*
 * Receives authlib profile lookup results. Each found profile goes into the server's user cache
 * and into the given list, and each failure is logged as a warning with its exception.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.ArrayList;

public final class ProfileLookupCollector implements ProfileLookupCallback {

	private MinecraftServer owner;
	private ArrayList profiles;

	public final void onProfileLookupFailed(GameProfile gameProfile, Exception exception) {
		ProfileIdResolver.getLogger().warn(StringTable7.strings[296] + gameProfile.getName(), exception);
	}

	@Override
	public final void onProfileLookupSucceeded(GameProfile gameProfile) {
		this.owner.userCache.cacheProfile(gameProfile, null);
		this.profiles.add(gameProfile);
	}

	/**
	 * The list is kept, not copied, so results land in the caller's own list.
	 */
	public ProfileLookupCollector(MinecraftServer server, ArrayList objList) {
		this.owner = server;
		this.profiles = objList;
	}

}
