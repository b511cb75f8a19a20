/*
 * Declares a final BaseWidget2 subclass with fields for text, options, a result mode and an
 * enabled flag, and no methods.
 */
package unnamed;

public final class StringMatchFilter extends BaseWidget2 {

	private PartModel context;
	private static String acceptOnMatchName = "AcceptOnMatch";
	private ModeConstants matchResult;
	private String text;
	private MatchOptions options;
	private static String stringToMatchName = "StringToMatch";
	private OwnerClassNameSupplier logInfo;
	private boolean enabled;

}
