/*
 * CDATA delimiters and their escaped forms are held as string constants, and the start length is
 * measured from a string table entry at class load.
 */
package unnamed;

public final class CDataEscaper {
	private BigTreeGenerator writer;
	private OptionsScreen8 buffer;

	private static String CDATA_END = "]]>";
	private static int CDATA_START_LENGTH;
	private static String CDATA_START = "<![CDATA[";
	private static String CDATA_END_ESCAPED = "]]&gt;";
	private static String CDATA_END_SPLIT = "]]>]]&gt;<![CDATA[";

	static {
		CDATA_START_LENGTH = StringTable7.strings[0].length();
	}
}
