package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The custom-colour palette that ThemeLoader fills from the resource packs, on the start and on
 * every reload of the packs (the resource manager hands them in as the loader's client.profiler).
 * The code gives only the loader's side and none of the palette's colour rules, so this placeholder
 * keeps the tables that the loader writes, mixes no colours and finds no palette resources.
 */
public final class PaletteTextureLoader implements Handler {
	public final int[] pixels = new int[65536];
	public final int[] secondaryPixels = new int[65536];
	public final Map<String, Integer> cachedColors = new HashMap<>();
	public final Map<String, Integer> namedColors = new HashMap<>();
	public final List<ResourceLocation> paletteEntries = new ArrayList<>();
	public final Map<ResourceLocation, String> entries = new HashMap<>();
	public boolean hasCustomColors;
	public boolean enabled;
	public String themeName;
	public Client client = new Client();
	public Window window = new Window();

	/** The resources that the palette reads and whether a reload is running. */
	public static final class Client {
		public PackSource profiler;
		public boolean busy;
	}

	/** The window whose title line the loader refreshes when it is done. */
	public static final class Window {
		private final Title title = new Title();

		public Title getWindowTitle() {
			return this.title;
		}
	}

	public static final class Title {
		public boolean written;

		public void writeConfig(boolean written) {
			this.written = written;
		}
	}

	@Override
	public void handle(PackSource pack) {
		this.client.profiler = pack;
		new ThemeLoader(this).run();
	}

	public int computeColor(int blockId, int step) {
		return 0xffffffff;
	}

	public int blend(int color, int tint) {
		return color & tint;
	}

	public List<ResourceLocation> listResources(String domain, String folder, String suffix, boolean recursive, boolean sorted, boolean unique) {
		return new ArrayList<>();
	}

	public void loadResource(ResourceLocation resource) {
		this.paletteEntries.add(resource);
	}

	public static void writeStatus(PaletteTextureLoader palette, boolean busy) {
		palette.client.busy = busy;
	}

	public static void writeStatus(PaletteTextureLoader palette) {
		palette.client.busy = false;
	}

	public static void applyEntry(PaletteTextureLoader palette, ResourceLocation location, String value) {
		palette.entries.put(location, value);
	}
}
