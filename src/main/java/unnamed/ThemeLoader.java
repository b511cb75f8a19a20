/*
 * Rebuilds the colour state of the PaletteTextureLoader passed to the constructor each time it
 * runs, and that object is its only shared state. It first resets both pixel arrays to a marker
 * colour and writes a few computed colours. It then clears the colour maps and, if custom colours
 * or the enabled flag are set, loads theme properties and colour resources. Last, it writes
 * status, re-adds a fixed set of entries built from ConfigValues when enabled, and calls
 * writeConfig on the window title. Each phase catches its own exceptions and prints them, so a
 * failure never stops later phases.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

public final class ThemeLoader implements Runnable {
	
	/**
	 * Target whose arrays and maps run() changes; it must be non-null before run() is called.
	 */
	private PaletteTextureLoader palette;
	
	@Override
	public final void run() {
		
		// Every slot not written later keeps opaque 0xffff00ff, which the alpha pass below leaves
		// alone.
		Arrays.fill(this.palette.pixels, 0xffff00ff);
		Arrays.fill(this.palette.secondaryPixels, 0xffff00ff);
		
		// step is 0 here, so the index on the next line is just boltGreen.
		int color = this.palette.computeColor(ConfigValues.boltGreen, 0), step = 0;
		
		// The index keeps the base in the low 12 bits and puts step from bit 12 up. For example,
		// step 3 adds 0x3000.
		this.palette.pixels[ConfigValues.boltGreen | step << 12] = this.palette.blend(color, 0xffffffff);
		
		// The 16 steps fill boltDecay | 0x0000 through boltDecay | 0xF000, and OR-ing 0xff000000
		// makes each one fully opaque.
		for (step = 0; step < 16; step++) {
			
			color = this.palette.computeColor(ConfigValues.boltDecay, step);
			
			this.palette.pixels[ConfigValues.boltDecay | step << 12] = 0xff000000 | color;
		}
		
		AccessPatcher.patch(Block.getByNameOrId(LiteralStrings.strings[293]), 1);
		AccessPatcher.patch(Block.getByNameOrId(LiteralStrings.strings[294]), 1);
		
		// Clearing the maps first means nothing from an earlier run survives the reload.
		this.palette.cachedColors.clear();
		this.palette.namedColors.clear();
		this.palette.paletteEntries.clear();
		if (this.palette.hasCustomColors || this.palette.enabled) {
			try {
				// This default stays if the stream is null or reading fails. A missing property
				// key sets themeName to null.
				this.palette.themeName = LiteralStrings.strings[297];
				Properties properties = new Properties();
				ResourceLocation key = new ResourceLocation(LiteralStrings.strings[298], LiteralStrings.strings[299]);
				try {
					InputStream stream = this.palette.client.profiler.lookup(key).openStream();
					if (stream != null) {
						try {
							properties.load(stream);
						}
						finally {
							stream.close();
						}
						this.palette.themeName = properties.getProperty(LiteralStrings.strings[300]);
					} 
				}
				catch (IOException exception) {
					this.palette.themeName = LiteralStrings.strings[297];
				}
				// NumberFormatException is an IllegalArgumentException, so both catches skip only
				// the failing resource and loading goes on.
				for (ResourceLocation resource : this.palette.listResources(LiteralStrings.strings[298], LiteralStrings.strings[301], LiteralStrings.strings[302], true, false, true)) {
					try {
						this.palette.loadResource(resource);
					}
					catch (NumberFormatException numberFormatException) {
						continue;
					}
					catch (IllegalArgumentException illegalArgumentException) {
						continue;
					} 
				} 
				// raise the alpha of every loaded colour to at least 0x1b
				for (int i = 0; i < this.palette.pixels.length; i++) {
					// >>> 24 reads the alpha as unsigned. For example, 0x05123456 has alpha 5 <
					// 0x1b, and OR-ing gives 0x1f123456.
					if (this.palette.pixels[i] != 0xffff01ff && this.palette.pixels[i] != 0xffff00ff && this.palette.pixels[i] >>> 24 < 0x1b)
						this.palette.pixels[i] = this.palette.pixels[i] | 0x1b000000; 
				} 
			}
			catch (Exception e) {
				System.err.println(StringTable8.strings[199] + e.getLocalizedMessage());
				e.printStackTrace();
			} 
		}

		// This call runs whatever the flags are; a failure here is only printed.
		try {
			PaletteTextureLoader.writeStatus(this.palette, this.palette.client.busy);
		}
		catch (Exception e) {
			System.err.println(StringTable8.strings[200] + e.getLocalizedMessage());
		} 
		if (this.palette.hasCustomColors || this.palette.enabled) {

			// The entries are emptied so the applyEntry calls below don't add them a second time.
			this.palette.entries.clear();
			try {
				PaletteTextureLoader.writeStatus(this.palette);
				if (this.palette.enabled) {
					// The first three entries share one value built from renderDistance and
					// lightLevel. The later ones pair up on bolt settings.
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(LiteralStrings.strings[295]), LiteralStrings.strings[139] + ConfigValues.renderDistance + LiteralStrings.strings[179] + ConfigValues.lightLevel);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[201]), LiteralStrings.strings[139] + ConfigValues.renderDistance + LiteralStrings.strings[179] + ConfigValues.lightLevel);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[202]), LiteralStrings.strings[139] + ConfigValues.renderDistance + LiteralStrings.strings[179] + ConfigValues.lightLevel);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[203]), LiteralStrings.strings[139] + ConfigValues.boltStart + LiteralStrings.strings[179] + ConfigValues.boltGreen + StringTable8.strings[204] + ConfigValues.boltFade + StringTable8.strings[205]);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[206]), LiteralStrings.strings[139] + ConfigValues.boltStart + LiteralStrings.strings[179] + ConfigValues.boltGreen + StringTable8.strings[204] + ConfigValues.boltFade + StringTable8.strings[205]);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[207]), LiteralStrings.strings[139] + ConfigValues.boltSegments + StringTable8.strings[208] + ConfigValues.boltAlpha);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[209]), LiteralStrings.strings[139] + ConfigValues.boltSegments + StringTable8.strings[208] + ConfigValues.boltAlpha);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[210]), LiteralStrings.strings[139] + ConfigValues.boltSegments + StringTable8.strings[211]);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[212]), LiteralStrings.strings[139] + ConfigValues.boltSegments + StringTable8.strings[211]);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[213]), LiteralStrings.strings[139] + ConfigValues.boltSegments + StringTable8.strings[214]);
					PaletteTextureLoader.applyEntry(this.palette, new ResourceLocation(StringTable8.strings[215]), LiteralStrings.strings[139] + ConfigValues.boltSegments + StringTable8.strings[214]);
				} 
			}
			catch (Exception e) {
				System.err.println(StringTable8.strings[216] + e.getLocalizedMessage());
				e.printStackTrace();
			} 
		} 
		// This call is reached even when earlier phases threw, because each phase catches its own
		// exceptions.
		this.palette.window.getWindowTitle().writeConfig(true);
	}
	
	public ThemeLoader(PaletteTextureLoader palette) {
		this.palette = palette;
	}
}
