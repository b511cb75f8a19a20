/*
 * Plain holder of five fields, two of them public, with no methods of its own.
 */
package unnamed;

public class ParsedSpec extends SpecBase {
	private EntryList2 registry;
	private String rawText;
	private MapResultListener schema;
	public QuietFilterWriter handler;
	public boolean strict;
}
