package unnamed;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.Map;

/**
 * Runs on the game thread once a skin task has read a profile's textures: each texture is loaded
 * through the task's downloader, which tells the task's listener when it is ready.
 */
public class ProfileTextureLoader implements Runnable {

	private SkinLoaderTask task;
	private Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures;

	public ProfileTextureLoader(SkinLoaderTask task, Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> textures) {
		this.task = task;
		this.textures = textures;
	}

	@Override
	public void run() {
		for (Map.Entry<MinecraftProfileTexture.Type, MinecraftProfileTexture> entry : this.textures.entrySet()) {
			this.task.sessionService.getTexture(entry.getValue(), entry.getKey(), this.task.callback);
		}
	}
}
