/*
 * Builds a fixed tree of TextComponent entries once, when the class loads, and keeps each entry in
 * a public static field for other code to read. The static initializer first makes one list and
 * points allSounds, activeTicks and textComponents at it. It then constructs the entries in order:
 * a root with no parent, then entries that each name an already-built entry as their parent, with
 * two string-table texts, two ints and an icon. Every entry passes through register2, and the
 * field keeps what register2 returns. Calling noOp makes sure this initializer has run before the
 * fields are read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SoundEvents
{
	private AbstractObjectSet soundSet;
	/**
	 * Raw list created in the static initializer, which also points activeTicks and textComponents
	 * at this same object.
	 */
	public static List allSounds;
	/** The entries under the name that the map screen reads them by. */
	public static List<TextComponent> activeTicks;
	/** The bounds of the entries' places, widened as each entry is made. */
	public static int minX;
	public static int minY;
	public static int maxX;
	public static int maxY;
	public static int mobIndex;
	public static TextComponent ambientSound;
	public static TextComponent lavaSound;
	public static int arrowIndex;
	public static TextComponent itemSound;
	public static TextComponent displayHandle;
	public static TextComponent chestSound;
	public static TextComponent tickSound;
	public static TextComponent bubbleSound;
	public static TextComponent fluteSound;
	public static TextComponent doorSound;
	public static TextComponent drumSound;
	public static TextComponent splashSound;
	public static TextComponent mooSound;
	public static TextComponent burnSound;
	public static TextComponent slimeSound;
	public static TextComponent leftFootSound;
	public static TextComponent skySound;
	public static TextComponent harpSound;
	public static TextComponent metalSound;
	public static TextComponent hitSound;
	public static TextComponent lavaSound2;
	public static TextComponent stepSound;
	public static TextComponent ghostSound;
	public static TextComponent bowSound;
	public static TextComponent bossSound;
	public static TextComponent hoofSound;
	public static int spawnIndex;
	public static TextComponent buttonSound;
	public static TextComponent waterSound;
	public static TextComponent anvilSound;
	public static TextComponent rareSound;
	public static TextComponent wolfSound;
	public static TextComponent drumSound2;
	public static int dripIndex;
	public static TextComponent shellSound;
	public static TextComponent dirtSoundSet;
	/** The entries under the name that the command that grants them all reads. */
	public static List<TextComponent> textComponents;
	/** The entry that the map screen opens on: the root of the tree. */
	public static TextComponent spawnTile;
	/** Entries that the game's events award; the code names them but never builds them. */
	public static TextComponent soundEffect;
	public static TextComponent damageSource;
	public static TextComponent noOp;
	public static TextComponent hurtEffect;
	public static TextComponent fall;
	public static TextComponent component;
	public static TextComponent orbSound;
	public static TextComponent cookSound;
	public static TextComponent openInventory;
	public static TextComponent buildWorkbench;
	public static TextComponent buildPickaxe;
	public static TextComponent buildFurnace;
	public static TextComponent buildHoe;
	public static TextComponent makeBread;
	public static TextComponent bakeCake;
	public static TextComponent buildBetterPickaxe;
	public static TextComponent buildSword;
	public static TextComponent enchantments;
	public static TextComponent bookcase;
	public static TextComponent NONE;

	// Calling this forces the static initializer below to run.
	public static void noOp() {}

	static {
		// One list object backs all three names, so anything added through one name shows through
		// the others; assigning a new list to just one of the fields would split them.
		allSounds = new ArrayList();
		activeTicks = allSounds;
		textComponents = allSounds;
		TextComponent ambientEntry;
		(ambientEntry = new TextComponent(StringTable7.strings[562], StringTable7.strings[563], 0, 0, GameItems.glassSound, null)).marked = true;
		// The field stores the value register2 returns, and later lines pass that stored value on
		// as a parent.
		ambientSound = ambientEntry.register2();
		// spawnTile and ambientSound refer to one object; no copy is made.
		spawnTile = ambientSound;
		lavaSound = (new TextComponent(StringTable7.strings[564], StringTable7.strings[565], 2, 1, Blocks.dirtSound, ambientSound)).register2();
		drumSound = (new TextComponent(StringTable7.strings[566], StringTable7.strings[567], 4, -1, Blocks.gravelSound, lavaSound)).register2();
		leftFootSound = (new TextComponent(StringTable7.strings[568], StringTable7.strings[569], 4, 2, GameItems.hatSound, drumSound)).register2();
		metalSound = (new TextComponent(StringTable7.strings[570], StringTable7.strings[571], 3, 4, Blocks.metalSound, leftFootSound)).register2();
		lavaSound2 = (new TextComponent(StringTable7.strings[572], StringTable7.strings[573], 1, 4, GameItems.stepSound, metalSound)).register2();
		// Parents are shared. drumSound is the parent of leftFootSound, hoofSound and skySound, so
		// the entries form a branching tree, not a chain.
		hoofSound = (new TextComponent(StringTable7.strings[574], StringTable7.strings[575], 2, -3, GameItems.bellSound, drumSound)).register2();
		bossSound = (new TextComponent(StringTable7.strings[576], StringTable7.strings[577], -1, -3, GameItems.ropeSound, hoofSound)).register2();
		fluteSound = (new TextComponent(StringTable7.strings[578], StringTable7.strings[579], 0, -5, GameItems.burnSound, hoofSound)).register2();
		rareSound = (new TextComponent(StringTable7.strings[580], StringTable7.strings[581], 6, 2, GameItems.rainSound, leftFootSound)).register2();
		splashSound = (new TextComponent(StringTable7.strings[582], StringTable7.strings[583], 2, 6, GameItems.chimeSound, metalSound)).register2();
		// When an entry needs required set, it is held in a local so that the flag is assigned
		// before register2 runs. Entries without the flag are constructed and registered in a
		// single expression.
		TextComponent dirtEntry;
		(dirtEntry = new TextComponent(StringTable7.strings[584], StringTable7.strings[585], 2, 3, Blocks.oakSound, lavaSound2)).required = true;
		dirtSoundSet = dirtEntry.register2();
		skySound = (new TextComponent(StringTable7.strings[586], StringTable7.strings[587], 6, -1, GameItems.sheetSound, drumSound)).register2();
		mooSound = (new TextComponent(StringTable7.strings[588], StringTable7.strings[589], 8, -1, GameItems.pumpSound, skySound)).register2();
		waterSound = (new TextComponent(StringTable7.strings[590], StringTable7.strings[591], 7, -3, GameItems.wireSound, skySound)).register2();
		TextComponent burnEntry;
		(burnEntry = new TextComponent(StringTable7.strings[592], StringTable7.strings[593], 9, -3, GameItems.clothSound, waterSound)).required = true;
		burnSound = burnEntry.register2();
		TextComponent stepEntry;
		(stepEntry = new TextComponent(StringTable7.strings[594], StringTable7.strings[595], 7, 0, GameItems.tinSound, mooSound)).required = true;
		stepSound = stepEntry.register2();
		// Starts another branch under lavaSound2. buttonSound, hitSound and doorSound all hang off
		// tickSound, so tickSound must be assigned before the lines that use it.
		tickSound = (new TextComponent(StringTable7.strings[596], StringTable7.strings[597], -1, 5, Blocks.ironSound, lavaSound2)).register2();
		buttonSound = (new TextComponent(StringTable7.strings[598], StringTable7.strings[599], -1, 2, GameItems.leafSound, tickSound)).register2();
		// The second text comes from StringTable10 instead of StringTable7. From here on the
		// StringTable7 indices stay consecutive only for the first text (600, 601, 603, ...).
		hitSound = (new TextComponent(StringTable7.strings[600], StringTable10.strings[862], -1, 7, Blocks.stoneSound, tickSound)).register2();
		TextComponent ghostEntry;
		(ghostEntry = new TextComponent(StringTable7.strings[601], StringTable7.strings[602], -4, 8, GameItems.grassSound, hitSound)).required = true;
		ghostSound = ghostEntry.register2();
		// slimeSound and harpSound also take their second text from another table, StringTable8.
		slimeSound = (new TextComponent(StringTable7.strings[603], StringTable8.strings[655], 0, 9, GameItems.pistonSound, hitSound)).register2();
		harpSound = (new TextComponent(StringTable7.strings[604], StringTable8.strings[663], 2, 8, GameItems.pingSound, slimeSound)).register2();
		TextComponent itemEntry;
		(itemEntry = new TextComponent(StringTable7.strings[605], StringTable7.strings[606], 3, 10, GameItems.cowbellSound, slimeSound)).required = true;
		itemSound = itemEntry.register2();
		TextComponent wolfEntry;
		(wolfEntry = new TextComponent(StringTable7.strings[607], StringTable7.strings[608], 4, 13, Blocks.woodSound, itemSound)).required = true;
		wolfSound = wolfEntry.register2();
		doorSound = (new TextComponent(StringTable7.strings[609], StringTable7.strings[610], -4, 4, Blocks.sandSound, tickSound)).register2();
		TextComponent drum2Entry;
		(drum2Entry = new TextComponent(StringTable7.strings[611], StringTable7.strings[612], -4, 1, GameItems.ladderSound, doorSound)).required = true;
		drumSound2 = drum2Entry.register2();
		chestSound = (new TextComponent(StringTable7.strings[613], StringTable7.strings[614], -3, 6, Blocks.snowSound, doorSound)).register2();
		bubbleSound = (new TextComponent(StringTable7.strings[615], StringTable7.strings[616], 7, -5, GameItems.clickSound, waterSound)).register2();
		// The icon here is a stack built from goldSound with the arguments 1, 1 instead of the
		// bare item or block used everywhere else. TextComponent therefore accepts this stack form
		// as its icon argument as well.
		bowSound = (new TextComponent(StringTable7.strings[617], StringTable7.strings[618], 7, 12, new ItemStack(GameItems.goldSound, 1, 1), wolfSound)).register2();
		displayHandle = (new TextComponent(StringTable7.strings[619], StringTable7.strings[620], 7, 10, GameItems.ghostSound, bowSound)).register2();
		TextComponent anvilEntry;
		(anvilEntry = new TextComponent(StringTable7.strings[621], StringTable7.strings[622], 7, 8, Blocks.anvilSound, displayHandle)).required = true;
		anvilSound = anvilEntry.register2();
		TextComponent shellEntry;
		(shellEntry = new TextComponent(StringTable7.strings[623], StringTable7.strings[624], 4, 8, GameItems.gemSound, itemSound).findTextChild(JsonStringSet.class)).required = true;
		// The last entry built, hanging off itemSound. Any entry added after it must name a parent
		// whose field is already assigned above it.
		shellSound = shellEntry.register2();
	}
}
