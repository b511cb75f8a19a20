/*
 * Holds names for three date formats and their date-time patterns as string constants, plus
 * references to several collaborators; it defines no methods.
 */
package unnamed;

public final class DateFormatOptions extends NamedEntryBase {

	private static String ABSOLUTE_NAME = "ABSOLUTE";

	private static String DATE_NAME = "DATE";

	private static String ISO8601_NAME = "ISO8601";

	private SplashEffectSpawner context;

	private DateFormatStub clock;

	private PassiveCreature zone;


	private ServerWorld parser2;

	private GameOptions2 renderer;

	private static String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss,SSS";

	private static String TIME_PATTERN = "HH:mm:ss,SSS";
	private static String DATE_PATTERN = "dd MMM yyyy HH:mm:ss,SSS";
}
