package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.ArrayList;

/**
 * The id resolver's name for ProfileLookupCollector: hands each lookup result on to one.
 */
public final class ProfileCollectingCallback implements ProfileLookupCallback {

	private ProfileLookupCollector collector;

	public ProfileCollectingCallback(MinecraftServer server, ArrayList profiles) {
		this.collector = new ProfileLookupCollector(server, profiles);
	}

	@Override
	public final void onProfileLookupSucceeded(GameProfile profile) {
		this.collector.onProfileLookupSucceeded(profile);
	}

	@Override
	public final void onProfileLookupFailed(GameProfile profile, Exception exception) {
		this.collector.onProfileLookupFailed(profile, exception);
	}
}
