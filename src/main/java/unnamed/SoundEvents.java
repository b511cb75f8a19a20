package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed set of entries, each built from two strings, two ints, an object and an earlier entry as
 * parent. The entries form a single tree rooted at ambientSound.
 */
public final class SoundEvents
{
	private AbstractObjectSet soundSet;
	public static List allSounds;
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

	// Calling this forces the static initializer below to run.
	public static void noOp() {}

	static {
		// Assigned before any entry is constructed.
		allSounds = new ArrayList();
		// The flag is set on the new object before register2 runs. The same pattern is used below
		// for isRequired.
		TextComponent var0;
		(var0 = new TextComponent(ErrorMessages2.codes[562], ErrorMessages2.codes[563], 0, 0, Blocks2.glassSound, null)).marked = true;
		// This is the only entry built with a null parent. Every other entry reaches it by
		// following parents.
		ambientSound = var0.register2();
		// Each entry's parent must be assigned above it, because a static field read before its
		// assignment in this block is still null. The parent would then silently be null.
		lavaSound = (new TextComponent(ErrorMessages2.codes[564], ErrorMessages2.codes[565], 2, 1, Blocks.dirtSound, ambientSound)).register2();
		drumSound = (new TextComponent(ErrorMessages2.codes[566], ErrorMessages2.codes[567], 4, -1, Blocks.gravelSound, lavaSound)).register2();
		leftFootSound = (new TextComponent(ErrorMessages2.codes[568], ErrorMessages2.codes[569], 4, 2, Blocks2.hatSound, drumSound)).register2();
		metalSound = (new TextComponent(ErrorMessages2.codes[570], ErrorMessages2.codes[571], 3, 4, Blocks.metalSound, leftFootSound)).register2();
		lavaSound2 = (new TextComponent(ErrorMessages2.codes[572], ErrorMessages2.codes[573], 1, 4, Blocks2.stepSound, metalSound)).register2();
		// A parent need not be the entry just above. For example, drumSound is the parent of
		// leftFootSound, hoofSound and skySound.
		hoofSound = (new TextComponent(ErrorMessages2.codes[574], ErrorMessages2.codes[575], 2, -3, Blocks2.bellSound, drumSound)).register2();
		bossSound = (new TextComponent(ErrorMessages2.codes[576], ErrorMessages2.codes[577], -1, -3, Blocks2.ropeSound, hoofSound)).register2();
		fluteSound = (new TextComponent(ErrorMessages2.codes[578], ErrorMessages2.codes[579], 0, -5, Blocks2.burnSound, hoofSound)).register2();
		rareSound = (new TextComponent(ErrorMessages2.codes[580], ErrorMessages2.codes[581], 6, 2, Blocks2.rainSound, leftFootSound)).register2();
		splashSound = (new TextComponent(ErrorMessages2.codes[582], ErrorMessages2.codes[583], 2, 6, Blocks2.chimeSound, metalSound)).register2();
		TextComponent var1;
		(var1 = new TextComponent(ErrorMessages2.codes[584], ErrorMessages2.codes[585], 2, 3, Blocks.oakSound, lavaSound2)).isRequired = true;
		dirtSoundSet = var1.register2();
		skySound = (new TextComponent(ErrorMessages2.codes[586], ErrorMessages2.codes[587], 6, -1, Blocks2.sheetSound, drumSound)).register2();
		mooSound = (new TextComponent(ErrorMessages2.codes[588], ErrorMessages2.codes[589], 8, -1, Blocks2.pumpSound, skySound)).register2();
		waterSound = (new TextComponent(ErrorMessages2.codes[590], ErrorMessages2.codes[591], 7, -3, Blocks2.wireSound, skySound)).register2();
		TextComponent var2;
		(var2 = new TextComponent(ErrorMessages2.codes[592], ErrorMessages2.codes[593], 9, -3, Blocks2.clothSound, waterSound)).isRequired = true;
		burnSound = var2.register2();
		TextComponent var3;
		(var3 = new TextComponent(ErrorMessages2.codes[594], ErrorMessages2.codes[595], 7, 0, Blocks2.tinSound, mooSound)).isRequired = true;
		stepSound = var3.register2();
		tickSound = (new TextComponent(ErrorMessages2.codes[596], ErrorMessages2.codes[597], -1, 5, Blocks.ironSound, lavaSound2)).register2();
		buttonSound = (new TextComponent(ErrorMessages2.codes[598], ErrorMessages2.codes[599], -1, 2, Blocks2.leafSound, tickSound)).register2();
		// The second string comes from StringTable here, so the ErrorMessages2 index advances by
		// one (600, then 601) instead of two.
		hitSound = (new TextComponent(ErrorMessages2.codes[600], StringTable.strings[862], -1, 7, Blocks.stoneSound, tickSound)).register2();
		TextComponent var4;
		(var4 = new TextComponent(ErrorMessages2.codes[601], ErrorMessages2.codes[602], -4, 8, Blocks2.grassSound, hitSound)).isRequired = true;
		ghostSound = var4.register2();
		// Both here and in the next entry, the second string comes from MessageTable.
		slimeSound = (new TextComponent(ErrorMessages2.codes[603], MessageTable.codes[655], 0, 9, Blocks2.pistonSound, hitSound)).register2();
		harpSound = (new TextComponent(ErrorMessages2.codes[604], MessageTable.codes[663], 2, 8, Blocks2.pingSound, slimeSound)).register2();
		TextComponent var5;
		(var5 = new TextComponent(ErrorMessages2.codes[605], ErrorMessages2.codes[606], 3, 10, Blocks2.cowbellSound, slimeSound)).isRequired = true;
		itemSound = var5.register2();
		TextComponent var6;
		(var6 = new TextComponent(ErrorMessages2.codes[607], ErrorMessages2.codes[608], 4, 13, Blocks.woodSound, itemSound)).isRequired = true;
		wolfSound = var6.register2();
		doorSound = (new TextComponent(ErrorMessages2.codes[609], ErrorMessages2.codes[610], -4, 4, Blocks.sandSound, tickSound)).register2();
		TextComponent var7;
		(var7 = new TextComponent(ErrorMessages2.codes[611], ErrorMessages2.codes[612], -4, 1, Blocks2.ladderSound, doorSound)).isRequired = true;
		drumSound2 = var7.register2();
		chestSound = (new TextComponent(ErrorMessages2.codes[613], ErrorMessages2.codes[614], -3, 6, Blocks.snowSound, doorSound)).register2();
		bubbleSound = (new TextComponent(ErrorMessages2.codes[615], ErrorMessages2.codes[616], 7, -5, Blocks2.clickSound, waterSound)).register2();
		// This is the only entry passing an ItemStack rather than a Blocks or Blocks2 field.
		bowSound = (new TextComponent(ErrorMessages2.codes[617], ErrorMessages2.codes[618], 7, 12, new ItemStack(Blocks2.goldSound, 1, 1), wolfSound)).register2();
		displayHandle = (new TextComponent(ErrorMessages2.codes[619], ErrorMessages2.codes[620], 7, 10, Blocks2.ghostSound, bowSound)).register2();
		TextComponent var8;
		(var8 = new TextComponent(ErrorMessages2.codes[621], ErrorMessages2.codes[622], 7, 8, Blocks.anvilSound, displayHandle)).isRequired = true;
		anvilSound = var8.register2();
		TextComponent var9;
		(var9 = new TextComponent(ErrorMessages2.codes[623], ErrorMessages2.codes[624], 4, 8, Blocks2.gemSound, itemSound).withClass(JsonStringSet.class)).isRequired = true;
		shellSound = var9.register2();
	}
}
