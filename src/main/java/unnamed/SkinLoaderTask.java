/*
 * Fetches a game profile's textures through a TextureDownloader's session service, then hands them
 * to the client as a ProfileTextureLoader task. InsecureTextureException is ignored, leaving the
 * map empty.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.InsecureTextureException;

import java.util.HashMap;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.Validate;

public class SkinLoaderTask implements Runnable {

	public TextureDownloader sessionService;
	private GameProfile profile;
	private boolean requireSecure;
	public TextureLoadListener callback;

	@Override
	public void run() {
		HashMap hashtable = Maps.newHashMap();
		try {
			hashtable.putAll(TextureDownloader.getSessionService(sessionService).getTextures(profile, requireSecure));
		} catch (InsecureTextureException e) {
		}
		GameClient client;
		// Only for the signed-in player's own profile, an empty result is retried after filling
		// the profile's properties, with the secure requirement off.
		if (hashtable.isEmpty()
			&& profile.getId().equals((client = GameClient.getInstance()).session.getProfile().getId())) {
			hashtable.putAll(TextureDownloader.getSessionService(sessionService)
				.getTextures(TextureDownloader.getSessionService(sessionService).fillProfileProperties(profile, false), false));
		}
		GameClient instance = GameClient.getInstance();
		ProfileTextureLoader textureLoader = new ProfileTextureLoader(this, hashtable);
		GameClient client2 = instance;
		Validate.notNull(textureLoader);
		// Executors.callable wraps the loader in a Callable that returns null so submitTask can
		// accept it.
		client2.submitTask(Executors.callable(textureLoader));
	}

	public SkinLoaderTask(
		TextureDownloader sessionService,
		GameProfile gameProfile, boolean requireSecure,
		TextureLoadListener callback) {
		this.sessionService = sessionService;
		this.profile = gameProfile;
		this.requireSecure = requireSecure;
		this.callback = callback;
	}
}
