/*
 * Converts a text value to an integer code from 0 to 8 by matching it, once lowercased and
 * trimmed, against fixed entries in shared string tables.
 */
package unnamed;

public class FacingParser {
	private GsonRegistry gsonRegistry;
	private LoaderPanel loaderPanel;
	private static int sevenValue = 7;
	private static int sixValue = 6;
	private static int oneValue = 1;
	private static int zeroValue = 0;
	private static int fiveValue = 5;
	private static int oneValue2 = 1;
	private static int fourValue = 4;
	private static int threeValue = 3;
	private IndexedBlockFormat indexedBlockFormat;
	private EndTag endTag;
	private static int eightValue = 8;
	private HotbarWidget hotbarWidget;
	private static int twoValue = 2;
	private CubeBlockRenderer cubeRenderer;

	/**
	 * Returns 1 for null and for any text that matches none of the nine entries, so the result is
	 * always in 0..8. Checks run in order and the first match wins, so if two entries were equal,
	 * the lower code would be returned.
	 */
	public static int parseFacing(String string) {
	    if(string == null) {
	          return 1;
	    } else {
	          // Normalising first makes " Foo " and "foo" match the same entry. The table entries
	          // must themselves be lowercase with no surrounding spaces, or they can never match.
	          string = string.toLowerCase().trim();
	          if (string.equals(LiteralStrings.strings[297])) return 0;
	          if (string.equals(LangStrings.strings[563])) return 1;
	          if (string.equals(LangStrings.strings[564])) return 2;
	          if (string.equals(StringConstants2.strings[157])) return 3;
	          if (string.equals(StringConstants2.strings[158])) return 4;
	          if (string.equals(StringConstants2.strings[159])) return 5;
	          if (string.equals(StringConstants.strings[556])) return 6;
	          if (string.equals(LiteralStrings.strings[314])) return 7;
	          if (string.equals(LiteralStrings.strings[808])) return 8;
	          // Unmatched text is reported with its normalised form appended, then falls back to
	          // the same code as null.
	          DisplayConfig.warn(StringConstants2.strings[160] + string);
	          return 1;
	    }
   }
}
