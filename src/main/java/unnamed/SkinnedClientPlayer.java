/*
 * Creates a client-side player entity and decides which skin texture to draw for it. The
 * constructor may queue a profile skin download. It then searches two lists for a visible entry
 * whose title equals the uuid string, and sets skinLocation from the first list's match or, if a
 * setting allows, from an image fetched by player name. Profile textures arrive later through
 * onTextureLoaded, which stores the skin and cape. getSkinLocation checks the stored skin against
 * the current options on every call.
 */
package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

import java.io.File;
import java.util.Iterator;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

public abstract class SkinnedClientPlayer extends AbstractLivingEntity implements TextureLoadListener {
	private ConnectionHandler skinCache;
	/**
	 * Returned by getSkinLocation when no downloaded skin is stored or when the options hide it.
	 */
	public static ResourceLocation defaultTexture = new ResourceLocation(LiteralStrings.strings[824]);
	/**
	 * Set only in the constructor. It stays null when no entry matches and the name fallback is
	 * off or not yet ready.
	 */
	public ResourceLocation skinLocation = null;
	public String playerName;
	/**
	 * Filled by onTextureLoaded once the profile download reports back, and null until then.
	 */
	public ResourceLocation skinTexture;
	public ResourceLocation capeTexture;
	/** The entity's uuid, which the player takes from its profile, under the names that the skin lookups read. */
	public UUID uuid = this.entityUniqueId, profileId = this.entityUniqueId;
	/** The extra cosmetic entry listed for this player's uuid. */
	public ErrorReport2 DataOutput2;

	public SkinnedClientPlayer(World world, GameProfile profile) {
		super(world, profile);
		String label = this.getLabel();

		// The profile download is queued only for a non-empty label, and the task reports back to
		// this object as its listener.
		if (!label.isEmpty()) {
			TextureDownloader downloader = GameClient.getInstance().soundEngine;
			TextureDownloader.downloadExecutor.submit(new SkinLoaderTask(downloader, profile, true, this));
		}

		this.playerName = profile.getName();

		// Null or empty names are kept unconverted.
		if (this.playerName != null && !this.playerName.isEmpty()) {
			this.playerName = RomanNumerals.convert(this.playerName);
		}

		ErrorReport2 skinEntry = null;
		NamedEntryList entryList = ClientMain.getInstance().namedEntries;
		UUID playerUuid = this.uuid;
		Iterator<ErrorReport2> iterator = entryList.items.iterator();

		// The first visible entry whose title equals the uuid string wins, and any later
		// duplicates are ignored.
		while (iterator.hasNext()) {
			ErrorReport2 entry;
			if ((entry = iterator.next()).isVisible() && playerUuid.toString().equals(entry.getTitle())) {
				skinEntry = entry;
				break;
			}
		}

		ErrorReport2 extraEntry = null;
		entryList = ClientMain.getInstance().namedEntries;
		playerUuid = this.uuid;
		iterator = entryList.extraItems.iterator();

		// The same search runs over the second list, and its match is stored only at the end of
		// the constructor.
		while (iterator.hasNext()) {
			ErrorReport2 entry;
			if ((entry = iterator.next()).isVisible() && playerUuid.toString().equals(entry.getTitle())) {
				extraEntry = entry;
				break;
			}
		}

		ClientMain.getInstance().placeholderRenderer.attach(this);
		ResourceLocation nameSkinLocation;
		String name;

		// A matched entry takes precedence, but only while the enabled option is on. Otherwise the
		// name-based image is tried.
		if (skinEntry != null && ClientMain.getInstance().settings.enabledOption.isEnabled()) {
			this.skinLocation = skinEntry.getLabel();
		} else if (ClientMain.getInstance().settings.otherOption.isSet()) {
			this.gameProfile.getId();
			ImageDownloader imageDownloader;

			// Fall back to a skin image fetched by player name
			if ((name = this.playerName) != null && !name.isEmpty() && !name.contains(StringTable4.strings[474])) {
				String skinUrl = StringTable4.strings[475] + name + LiteralStrings.strings[180];
				String baseName = FilenameUtils.getBaseName(skinUrl);
				nameSkinLocation = new ResourceLocation(StringTable4.strings[476] + baseName);
				ItemRenderEngine textureManager = GameClient.getInstance().textureManager;
				Object texture;

				// An already registered downloader is reused only when its ready flag is known,
				// and the skin is set only when that flag is true. A null flag falls through and
				// registers a fresh request.
				if ((texture = textureManager.getHandle(nameSkinLocation)) != null && texture instanceof ImageDownloader && (imageDownloader = (ImageDownloader) texture).imageReady != null) {
					if (imageDownloader.imageReady) {
						this.skinLocation = nameSkinLocation;
					}
				} else {
					// The URL wraps the name in two table strings, and the texture location is
					// built from the URL's base name.
					PowerOfTwoImageCopier imageCopier = new PowerOfTwoImageCopier(this, nameSkinLocation);
					imageDownloader = new ImageDownloader((File) null, skinUrl, (ResourceLocation) null, imageCopier);
					imageDownloader.active = true;
					textureManager.loadTexture(nameSkinLocation, imageDownloader);
				}
			}
		}

		if (extraEntry != null) {
			DataOutput2 = extraEntry;
		}
	}

	public final ResourceLocation getSkinLocation() {
		GameOptions options = ClientMain.getInstance().moduleManager.gameOptions;

		// Example: with skins enabled, the FPS option off, vsync on and a name matching the
		// session, the second branch returns the default. With FPS on, only the local player with
		// vsync off keeps its downloaded skin.
		if (options.skinEnabled && options.showFpsOption.isEnabled()) {
			if (!options.vsyncOption.isEnabled() && GameClient.getInstance().session.playerName.equals(this.playerName)) {
				return this.skinTexture == null ? defaultTexture : this.skinTexture;
			} else {
				return defaultTexture;
			}
		} else if (options.skinEnabled && options.vsyncOption.isEnabled() && GameClient.getInstance().session.playerName.equals(this.playerName)) {
			return defaultTexture;
		} else {
			return this.skinTexture == null ? defaultTexture : this.skinTexture;
		}
	}

	/** The skin, under the name that the first-person arm binds it by. */
	public final ResourceLocation getTimer() {
		return this.getSkinLocation();
	}

	/** The skin, under the name the cosmetic model binds it by. */
	public final ResourceLocation fetchResult() {
		return this.getSkinLocation();
	}

	/** The figure that the map labels append after the name when it is not 1; the code sets none, so it stays 1. */
	public float getLabelScale() {
		return 1.0F;
	}

	@Override
	public final void onTextureLoaded(Type type, ResourceLocation location) {
		// Any texture type other than skin or cape is ignored.
		switch (type) {
		case SKIN:
			this.skinTexture = location;
			break;
		case CAPE:
			this.capeTexture = location;
			break;
		default:
			break;
		}
	}
}
