/*
 * Builds and serves a static lookup table of ArgumentFlags, indexed by each block-atlas sprite's
 * currentFrame. load() reads a text resource whose lines pair a sprite name with flag data, and
 * keeps only entries that pass a level filter. If that resource is absent, it falls back to
 * buildEntries(), which registers a fixed set of pairs through addEntry(). getEntry() then maps a
 * sprite to its slot. Until load() has filled the table, the table is empty and every lookup
 * returns null.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class EntryLoader {
  /**
   * Slot i holds the flags for the sprite whose currentFrame is i, and gaps hold null; load()
   * replaces the whole array rather than editing it in place.
   */
  private static ArgumentFlags[] entries;
  private ColorVariant context;
  private NamedSerializable source;

  static {
    EntryLoader.entries = new ArgumentFlags[0];
  }

  public static void load() {
    // The reset comes first, so an early return on an unready config, or an unexpected exception
    // further down, leaves an empty table rather than stale entries.
    EntryLoader.entries = new ArgumentFlags[0];
    if (!DisplayConfig.isReady()) {
      return;
    }
    final String path = StringTable4.strings[129];
    try {
      ResourceLocation loc;
      // A missing resource is not an error here: it is reported as a message and the built-in
      // defaults are used instead.
      if (!DisplayConfig.resourceExists(loc = new ResourceLocation(path))) {
        DisplayConfig.printMessage(String.valueOf(StringTable4.strings[130]) + path + StringTable9.strings[790]);
        EntryLoader.entries = buildEntries();
        return;
      }
      final InputStream in = DisplayConfig.openStream(loc);
      // The 256 is only an initial capacity, and the list grows as higher frame indices appear.
      final List<ArgumentFlags> found = new ArrayList<ArgumentFlags>(256);
      final String data = DisplayConfig.readAll(in);
      in.close();
      final String[] lines = DisplayConfig.split(data, StringTable4.strings[131]);
      DisplayConfig.printMessage(String.valueOf(StringTable4.strings[132]) + path + LiteralStrings.strings[87]);
      for (int i = 0; i < lines.length; ++i) {
        final String line = lines[i].trim();
        // Lines that start with this prefix are skipped without any report.
        if (!line.startsWith(LiteralStrings.strings[830])) {
          final String[] parts = DisplayConfig.split(line, LiteralStrings.strings[828]);
          // A line must split into exactly two parts, sprite name then flag data; a line giving
          // one or three parts is reported and ignored.
          if (parts.length != 2) {
            DisplayConfig.printError(String.valueOf(StringTable4.strings[133]) + path + StringTable4.strings[134] + line);
          } else {
            final String tex = parts[0].trim();
            final String data2 = parts[1].trim();
            TextureSprite icon;
            // Names the block atlas does not know are reported and produce no entry.
            if ((icon = TextureAtlas.blockAtlas.getSprite(tex)) == null) {
              DisplayConfig.printError(String.valueOf(StringTable4.strings[135]) + path + StringTable4.strings[134] + line);
            } else {
              // A negative frame has no slot in the table, so the entry is rejected.
              if (icon.currentFrame < 0) {
                DisplayConfig.printError(String.valueOf(StringTable4.strings[133]) + path + StringTable4.strings[134] + line);
              } else {
                final ArgumentFlags a = new ArgumentFlags(data2);
                // levels 2 and 4 are always kept, other levels only when the flag is set
                if (a.level == 2 || a.level == 4 || a.quiet) {
                  while (found.size() <= icon.currentFrame) {
                    found.add(null);
                  }
                  // If two lines resolve to the same frame, the later line wins.
                  found.set(icon.currentFrame, a);
                  DisplayConfig.printMessage(String.valueOf(StringTable4.strings[136]) + tex + LangStrings.strings[489] + data2);
                }
              }
            }
          }
        }
      }
      // The resulting array length is the highest accepted frame plus one.
      EntryLoader.entries = found.toArray(new ArgumentFlags[found.size()]);
    } catch (FileNotFoundException e2) {
      // A FileNotFoundException raised after the existence check takes the same fallback, but it
      // is logged as an error.
      DisplayConfig.printError(String.valueOf(StringTable4.strings[130]) + path + StringTable9.strings[790]);
      EntryLoader.entries = buildEntries();
    } catch (Exception ex2) {
      // Any other failure is only printed, so the table stays the empty array set at the start.
      ex2.printStackTrace();
    }
  }

  /**
   * Registers one default entry into the frame-indexed list. Unlike load(), it applies no level
   * filter, but it requires that a resource whose path is built around the sprite name exists.
   */
  private static void addEntry(final List<ArgumentFlags> found, final String name, final String data) {
    final TextureAtlas atlas;
    TextureSprite icon;
    if ((icon = (atlas = TextureAtlas.blockAtlas).getSprite(name)) == null) {
      DisplayConfig.printError(String.valueOf(StringTable4.strings[159]) + name + StringTable4.strings[160]);
      return;
    }
    if (!(icon instanceof TextureSprite)) {
      DisplayConfig.printError(String.valueOf(StringTable4.strings[161]) + name + LangStrings.strings[386] + icon.getClass().getName() + StringTable4.strings[160]);
      return;
    }
    // A negative frame cannot index the list, so it is reported along with its value.
    if (icon.currentFrame < 0) {
      DisplayConfig.printError(String.valueOf(StringTable4.strings[162]) + name + LangStrings.strings[386] + icon.currentFrame + StringTable4.strings[160]);
      return;
    }
    // Without that resource the sprite is skipped silently, with no error message.
    if (DisplayConfig.hasResource(new ResourceLocation(String.valueOf(LiteralStrings.strings[189]) + name + LiteralStrings.strings[180]))) {
      while (icon.currentFrame >= found.size()) {
        found.add(null);
      }
      found.set(icon.currentFrame, new ArgumentFlags(data));
      DisplayConfig.printMessage(String.valueOf(StringTable4.strings[136]) + name + LangStrings.strings[489] + data);
    }
  }

  /**
   * Supplies defaults when the resource file is missing, by feeding fixed name/data pairs through
   * addEntry(). Names that fail a check are skipped, and if two names share a frame, the later
   * call overwrites the earlier one.
   */
  private static ArgumentFlags[] buildEntries() {
    DisplayConfig.printMessage(StringTable4.strings[137]);
    final List<ArgumentFlags> found = new ArrayList<ArgumentFlags>();
    addEntry(found, ConstantStrings.stringPool[419], StringTable4.strings[138]);
    addEntry(found, StringTable9.strings[578], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[579], StringTable4.strings[138]);
    addEntry(found, ConstantStrings.stringPool[420], LangStrings.strings[513]);
    addEntry(found, ConstantStrings.stringPool[421], LangStrings.strings[513]);
    addEntry(found, StringTable4.strings[140], LangStrings.strings[513]);
    addEntry(found, StringTable9.strings[583], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[587], StringTable4.strings[138]);
    addEntry(found, StringTable9.strings[588], StringTable4.strings[141]);
    addEntry(found, StringTable4.strings[142], StringTable4.strings[139]);
    addEntry(found, StringTable4.strings[143], StringTable4.strings[138]);
    addEntry(found, StringTable9.strings[589], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[590], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[591], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[628], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[645], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[596], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[549], StringTable4.strings[138]);
    addEntry(found, StringTable4.strings[144], StringTable4.strings[139]);
    addEntry(found, StringTable4.strings[145], StringTable4.strings[139]);
    addEntry(found, StringTable4.strings[146], StringTable4.strings[141]);
    addEntry(found, StringTable4.strings[147], StringTable4.strings[141]);
    addEntry(found, ConstantStrings.stringPool[422], StringTable4.strings[138]);
    addEntry(found, ConstantStrings.stringPool[423], LangStrings.strings[513]);
    addEntry(found, StringTable4.strings[148], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[653], StringTable4.strings[138]);
    addEntry(found, ConstantStrings.stringPool[424], LangStrings.strings[513]);
    addEntry(found, ConstantStrings.stringPool[425], StringTable4.strings[138]);
    addEntry(found, StringTable4.strings[149], StringTable4.strings[139]);
    addEntry(found, StringTable4.strings[150], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[658], StringTable4.strings[138]);
    addEntry(found, StringTable9.strings[659], StringTable4.strings[138]);
    addEntry(found, StringTable9.strings[660], StringTable4.strings[151]);
    addEntry(found, StringTable4.strings[152], StringTable4.strings[139]);
    addEntry(found, StringTable4.strings[153], LangStrings.strings[513]);
    addEntry(found, StringTable4.strings[154], StringTable4.strings[139]);
    addEntry(found, StringTable4.strings[155], StringTable4.strings[139]);
    addEntry(found, StringTable4.strings[156], StringTable4.strings[139]);
    addEntry(found, StringTable9.strings[690], StringTable4.strings[151]);
    addEntry(found, StringTable4.strings[157], StringTable4.strings[151]);
    addEntry(found, StringTable4.strings[158], StringTable4.strings[138]);
    addEntry(found, StringTable9.strings[886], StringTable4.strings[138]);
    return found.toArray(new ArgumentFlags[found.size()]);
  }

  /**
   * Returns null for an argument that is not a TextureSprite, for a frame outside the table, or
   * for a slot that load() left empty.
   */
  public static ArgumentFlags getEntry(final ShaderParams arg) {
    if (!(arg instanceof TextureSprite)) {
      return null;
    }
    final TextureSprite icon = (TextureSprite) arg;
    // Bounds check against the current table: with a table of length 4, frame 4 or frame -1 both
    // give null.
    if (icon.currentFrame < 0 || icon.currentFrame >= EntryLoader.entries.length) {
      return null;
    }
    return EntryLoader.entries[icon.currentFrame];
  }
}
